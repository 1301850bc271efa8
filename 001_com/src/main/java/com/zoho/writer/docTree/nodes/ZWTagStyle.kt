/*
 * Serializable style for a tag, recording its display style and display type; the id defaults to a
 * random seven-character string.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWTagStyle(val display_style: TagDisplayStyle, val display_type: String, override var id: String = Utils.getRandomString(7)): AbsZWStyle(),ZWCommonFieldStyle {
    /**
     * EncodeDefault makes the constant type "tag" appear in serialized output even though it
     * equals its default.
     */
    @EncodeDefault
    override val type = "tag"
}
