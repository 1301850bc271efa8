/*
 * Writes four non-breaking space entities raw, so they are not escaped.
 */
package com.zoho.writer

import kotlinx.html.Unsafe

internal object FourNonBreakingSpaces : (Unsafe) -> Unit {
    override fun invoke(unsafe: Unsafe) {
        unsafe.raw("&#160;&#160;&#160;&#160;")
    }
}
