package com.zoho.writer

import kotlinx.html.Unsafe

internal object NonBreakingSpace : (Unsafe) -> Unit {
    override fun invoke(unsafe: Unsafe) {
        // Written raw so the entity is not escaped into literal "&amp;#160;".
        unsafe.raw("&#160;")
    }
}
