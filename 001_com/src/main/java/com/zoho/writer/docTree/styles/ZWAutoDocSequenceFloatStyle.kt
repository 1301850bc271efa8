/*
 * Serializable float style for an automatic document sequence number field that holds size,
 * sequence info and an id, derives its render type once at construction, and exposes a float id
 * only when that type is "float".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAutoDocSequenceFloatStyle @JvmOverloads constructor(
    override var ht: Float,
    override var wid: Float,
    @SerialName("sequence_info")
    val sequenceInfo: ZWSequenceInfo,
    override var isauto: Int = 0,
    override var id: String = Utils.getRandomNumber(6).toString()
) : ZWAutoFieldFloatStyles() {
    /**
     * Computed from this instance during initialization and always written to output, even when it
     * equals the computed default.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)
    /**
     * Always encoded, so serialized output records the doc sequence number field type.
     */
    @EncodeDefault
    override val ftype: ZWAutoFieldType = ZWAutoFieldType.doc_sequence_number
    // Only floating objects expose a float id
    override val fid: String?
        get() = if (render_type == "float") super.fid else null
}
