/*
 * Holds a section style operation as a kotlinx.serialization model: every field starts null, so a
 * key missing from the input stays null, while the constructor's type is always required.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWGutterTransformer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWOpSectionStyle(override val type: String) : com.zoho.writer.ops.AbsZWOpStyle() {

    /**
     * Private setter: outside code can read st and sid, but only this class or the deserializer
     * can set them.
     */
    var st: String?= null
        private set
    var sid: String? = null
        private set
    var headerIds: MutableList<String>? = null
    var ps: String? = null
    var or : com.zoho.writer.docTree.styles.ZWPageOrientation? = null
    var mr : String? = null
    var breakType: Int? = null
    var mt : String? = null
    var pw : String? = null
    var ht : String? = null
    var footerIds: MutableList<String>? = null
    /**
     * ZWGutterTransformer replaces the default serializer when gutter is encoded or decoded.
     */
    @Serializable(with = ZWGutterTransformer::class)
    var gutter : com.zoho.writer.docTree.styles.ZWGutter? = null
    var mb : String? = null
    var ph : String? = null
    var fb : String? = null
    var cols : com.zoho.writer.docTree.styles.bodyFormat.ZWCols? = null
    var bgc : String? = null
    var borders : com.zoho.writer.docTree.styles.ZWPageBorders? = null

    var ml : String? = null

    var hf_type: Int? = null

    /**
     * Encoded under the key valign rather than the property name; the three SerialName fields
     * below work the same way.
     */
    @SerialName("valign")
    var verticalAlign: String? = null

    @SerialName("endnote")
    var endNoteProps: com.zoho.writer.docTree.styles.ZWNoteProps? = null

    @SerialName("footnote")
    var footNoteProps: com.zoho.writer.docTree.styles.ZWNoteProps? = null

    @SerialName("pagenumber")
    var pageNumber: com.zoho.writer.docTree.styles.ZWPageNumber? = null
    var hftype: Int?=null
    var content_type: String? = null

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
