/*
 * String constants for page orientation, stored as the capitalized words Portrait and Landscape.
 */
package com.zoho.writer.docTree

object PAGE_ORIENTATION {
    const val PORTRAIT:String = "Portrait"
    const val LANDSCAPE:String = "Landscape"
}
