/*
 * Gives the default time zone from the ICU wrapper and reads it again on every access.
 */
package com.zoho.writer

import com.zoho.writerkmpthirdparty.icu.TimeZone

object EditorProps {
    val timeZone: String
        get() = TimeZone.getDefault()
}
