/*
 * A serializable image-form signer field style sized by ht and wid. It forwards name, signService,
 * tc, signType and cloning to a ZWSignerFieldInlineStyle built from the same sfInfo and size.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWSignerFieldImageCharStyle(override var ht: Float, override var wid: Float, override val sfInfo: SfInfo, val src: String? = null, val cls: String, override var render_type:String? = "inline"): ZWFloatObjectFieldStyle(), ZWSignerFieldStyle {

    // Signer-field behaviour is forwarded to an inline style built from the same info and size
    @Transient
    private val inlineStyle:ZWSignerFieldInlineStyle = ZWSignerFieldInlineStyle(sfInfo, ht, wid)

    override val id = Utils.getRandomString(6)

    /**
     * The setter writes through to the inline style, so the name is held there and not in this
     * object.
     */
    override var name:String?
        get() = inlineStyle.name
        set(value) { inlineStyle.name = value }

    /**
     * With the default render_type "inline" this is null; only "float" exposes the parent's fid.
     */
    override val fid: String?
        get() = if (render_type=="float") super.fid else null

    override val signService:String?
        get() = inlineStyle.signService

    override val tc: ZWArrayList<TCAction>?
        get() = inlineStyle.tc

    override val signType:String?
        get() = inlineStyle.signType

    /**
     * Returns a clone of the inline style, not of this image style.
     */
    override fun clone(): ZWStyle {
        return inlineStyle.clone()
    }

    /**
     * EncodeDefault writes "image" into the output even when type keeps its default.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override var type = "image"
}
