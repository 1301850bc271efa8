package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Signer-field members not overridden here come from an inline style built from the constructor
 * values, so later changes to ht or wid do not reach it.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWSignerFieldFloatStyle(
    override val sfInfo: SfInfo,
    override var ht: Float,
    override var wid: Float,
    override val signType: String,
    override val signService: String,
    override var name: String? = null
) : ZWFloatObjectFieldStyle(),
    ZWSignerFieldStyle by ZWSignerFieldInlineStyle(sfInfo, ht, wid, signType, signService) {

    /**
     * Each new instance gets a fresh six-character random id.
     */
    override var id: String = Utils.getRandomString(6)

    // Always rendered as a floating object; assignments are ignored.
    override var render_type: String?
        get() = "float"
        set(value) {}

    // Resolves the inherited field id from the float object style rather than the delegate.
    override val fid: String?
        get() = super.fid

    /**
     * Written out even when the encoder omits default values, so the serialized form always
     * carries its type.
     */
    @EncodeDefault
    override val type: String = "signerfield"
}
