/*
 * Describes a serializable, float-positioned signer field style. It builds a private inline style
 * from the same constructor values and delegates tc and clone to it, while id, type and
 * render_type are set here.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
internal class ZWSignerFieldFloatStyle(override val sfInfo: SfInfo, override var ht: Float,
                                       override var wid: Float, override val signType: String,
                                       override val signService: String, override var name: String? = null) : ZWFloatObjectFieldStyle(), ZWSignerFieldStyle {

    @Transient
    private val inlineStyle = ZWSignerFieldInlineStyle(sfInfo, ht, wid, signType, signService)
    override val tc: ZWArrayList<TCAction>?
        get() = inlineStyle.tc

    override fun clone(): ZWStyle {
        return inlineStyle.clone()
    }

    /**
     * Six random characters, generated when the object is created.
     */
    override val id: String=Utils.getRandomString(6)
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val type: String="signerfield"
    /**
     * The getter always yields "float", and any assignment is ignored.
     */
    override var render_type: String?
        get() = "float"
        set(value) {}
    override val fid: String?
        get() = super.fid
}
