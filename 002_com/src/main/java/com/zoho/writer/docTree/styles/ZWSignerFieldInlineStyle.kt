/*
 * A serializable signer field style with non-null ht and wid, whose render_type starts as
 * "inline".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWSignerFieldInlineStyle (override val sfInfo: SfInfo, override var ht: Float, override var wid: Float, override val signType: String? = null, override val signService: String? = null, override var name: String? = null): ZWSignerFieldStyle {
    /**
     * Built from Utils.getRandomString(6) when no id is decoded.
     */
    override val id: String = Utils.getRandomString(6)
    override var render_type: String? = "inline"
    /**
     * Writes "type" even at its default, so decoding that picks a class by "type", such as
     * asOpStyle, can read it.
     */
    @EncodeDefault
    override var type: String = "signerfield"
    override val tc: ZWArrayList<TCAction>? = null
}
