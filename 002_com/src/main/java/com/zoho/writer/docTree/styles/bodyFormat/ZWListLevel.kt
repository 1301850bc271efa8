/*
 * Holds one list level's settings as serializable data: list type, an optional second type,
 * starting number, paragraph format and other optional fields, plus a shared unordered-list
 * default.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.ZWStyleInsideParaStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required because EncodeDefault is experimental; it makes startsWith always
 * written, even at its default of 1, which would otherwise be left out.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWListLevel(
    var type: ZWListType,
    val ltype: ZWListType? = null,
    @EncodeDefault var startsWith: Int = 1,
    var paraFormat: ZWStyleInsideParaStyle? = null,
    var c: String? = null,
    var bullet_id: Int? = null,
    var htype: Int? = null
) : ZWListLevelStyle {
    companion object {
        /**
         * Sets both type and ltype to the default unordered list; startsWith stays 1 and all other
         * fields stay null.
         */
        val default = ZWListLevel(
            type = ZWListType.defaultUnorderedList,
            ltype = ZWListType.defaultUnorderedList
        )
    }
}
