package com.zoho.writer.constants

/**
 * Holds the capitalized orientation names Portrait and Landscape.
 */
object PAGE_ORIENTATION {
    const val PORTRAIT = "Portrait"
    const val LANDSCAPE = "Landscape"
}
