/*
 * Utility object whose image-copy loader has no effect and whose selection start is always 0.
 */
package com.zoho.writer.docTree

object KUtil {
    fun loadImageForCopy(src: String) {

    }

    fun getSelectionStart(): Int? {
        return 0
    }
}
