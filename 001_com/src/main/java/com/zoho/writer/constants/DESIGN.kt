/*
 * Holds one slash-separated key signalling that design is initialized.
 */
package com.zoho.writer.constants

object DESIGN {
    const val INITIALIZED: String = "design/initialized"
}
