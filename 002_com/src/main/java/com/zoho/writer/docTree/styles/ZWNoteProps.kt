/*
 * Serializable note settings whose format and start number are written out even when they keep
 * their defaults of num and 1.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWNoteProps(
    @EncodeDefault
    val fmt: ZWNoteFormat? = ZWNoteFormat.num,
    var pgrst: Int? = null, // pageRestart
    var position: ZWNotePosition? = null,
    @EncodeDefault
    var stnum: Int = 1, // start number
    var refchars: List<Char>? = null, // referenceChars
) {
    companion object {
        /**
         * Shared across all instances; refchars defaults to null rather than to this list.
         */
        val referenceChar = listOf('*', '†', '‡', '§')
    }
}
