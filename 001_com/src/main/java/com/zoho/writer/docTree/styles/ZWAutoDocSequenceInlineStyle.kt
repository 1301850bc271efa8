/*
 * Serializable auto-field style for document sequence numbers, holding sequence info, an isauto
 * flag and an id defaulting to Utils.getRandomNumber(6) as a string.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWAutoDocSequenceInlineStyle @JvmOverloads constructor(
    @SerialName("sequence_info")
    val sequenceInfo: ZWSequenceInfo,
    override var isauto: Int = 0,
    override var id: String = Utils.getRandomNumber(6).toString()
) : ZWAutoFieldStyles() {
    @EncodeDefault
    override val ftype : ZWAutoFieldType = ZWAutoFieldType.doc_sequence_number
}
