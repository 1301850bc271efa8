/*
 * Describes a serializable signer-field image style whose signer-field members come from an inline
 * style built from the same info, height and width.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWSignerFieldImageCharStyle(
    override var ht: Float,
    override var wid: Float,
    override val sfInfo: SfInfo,
    val src: String? = null,
    val cls: String
) :
    ZWFloatObjectFieldStyle(),
    ZWSignerFieldStyle by ZWSignerFieldInlineStyle(sfInfo, ht, wid) {

        /**
         * Computed once at construction from this instance; EncodeDefault writes it to the
         * serialized output even when it equals the default.
         */
        @EncodeDefault
        override var render_type: String? = ZWFloatObjStyle.getRenderType(this)

        override var id = Utils.getRandomString(6)

        @EncodeDefault
        override var type: String="image"

        /**
         * Inherited fid only when render_type is exactly "float"; any other value, including null,
         * yields null.
         */
        override val fid: String?
        get() = if (render_type=="float") super.fid else null


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getSrc_") fun getSrc() = src
}
