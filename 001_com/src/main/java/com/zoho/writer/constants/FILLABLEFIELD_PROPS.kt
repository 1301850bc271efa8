/*
 * Holds fillable-field property keys, symbol strings and a date display pattern.
 */
package com.zoho.writer.constants

object FILLABLEFIELD_PROPS {
    const val CHECKED: String = "checked"
    const val SIZE: String = "size"
    const val NAME: String = "name"
    const val FFINFO: String = "ffInfo"
    const val FFTYPE: String = "ffType"
    const val CHECKED_SYMBOL: String = ""
    const val UNCHECKED_SYMBOL: String = ""
    const val CIRCLE_SYMBOL: String = ""
    const val DISC_SYMBOL: String = ""
    /**
     * Day, month, four-digit year, then a comma and 24-hour hours and minutes.
     */
    const val DATE_FORMAT: String = "dd/MM/yyyy, HH:mm"
}
