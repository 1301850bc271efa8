/*
 * Describes a serializable auto document sequence-number field style with size, sequence info and
 * a render type that defaults to inline, exposing fid only for floating rendering.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWAutoDocSequenceStyle @JvmOverloads constructor(
    override var ht: Float,
    override var wid: Float,
    @SerialName("sequence_info")
    val sequenceInfo: ZWSequenceInfo,
    override var render_type: String? = "inline",
    override var isauto: Int = 0,
    override var id: String = Utils.getRandomNumber(6).toString()
) : ZWAutoFieldFloatStyles() {
    /**
     * Returns the inherited fid only when render_type is exactly "float"; "inline", null or any
     * other value gives null.
     */
    override val fid: String?
        get() {
            return when (render_type) {
                "float" -> {
                    super.fid
                }

                else -> {
                    null
                }
            }
        }

    /**
     * EncodeDefault writes ftype into serialized output even though it always equals its default.
     */
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.doc_sequence_number
}
