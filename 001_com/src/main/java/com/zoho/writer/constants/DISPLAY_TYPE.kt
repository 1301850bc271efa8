/*
 * Holds the single display-type value, the string button.
 */
package com.zoho.writer.constants

object DISPLAY_TYPE {
    const val BUTTON = "button"
}
