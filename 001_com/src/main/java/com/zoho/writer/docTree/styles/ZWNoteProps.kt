/*
 * Serializable note settings in which fmt and stnum are always encoded, even at their defaults of
 * num and 1, while the other fields stay unset until assigned.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWNoteProps(@EncodeDefault val fmt: ZWNoteFormat? = ZWNoteFormat.num, var pgrst: Int? = null, var position: String? = null, @EncodeDefault var stnum: Int = 1, var refchars: ZWArrayList<Char>? = null) {
    companion object {
        /**
         * Shared list of four fixed characters, starting with an asterisk.
         */
        val referenceChar: ZWArrayList<Char> = zwArrayListOf('*', '\u2020', '\u2021', '\u00a7')
    }
}
