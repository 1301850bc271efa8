/*
 * A serializable paragraph style for operations that adds list data, a custom-serialized text
 * style and optional flags to the paragraph style, while excluding the node id from serialized
 * output.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.ZWNewTextStyleSerializer
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWParaOpStyle : PStyle(), ZWOpStyle {

    // Always written, even when it holds the default value
    @EncodeDefault
    override val type: String = "paragraph"
    override var tc: ZWArrayList<TCStyle>? = null
    /**
     * Encoded and decoded through ZWNewTextStyleSerializer, not the default generated serializer.
     */
    @Serializable(with = ZWNewTextStyleSerializer::class)
    var ts: ZWTextStyle? = null
    var ls_data: ZWListStyleData? = null
    var ps_type : String? = null
    var ps_null : Boolean? = null
    var ts_null: Boolean? = null

    /**
     * Transient, so it is never serialized and is null after decoding.
     */
    @Transient
    override var nodeId : String? = null
}
