/*
 * Holds fallback values, among them the IANA timezone ID America/Los_Angeles.
 */
package com.zoho.writer.constants

object DEFAULTS {
    const val BACKGROUND_COLOR: String = ""
    const val TIMEZONE: String = "America/Los_Angeles"
}
