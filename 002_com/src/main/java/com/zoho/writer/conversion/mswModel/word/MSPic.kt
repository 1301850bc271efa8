/*
 * Models a DrawingML picture element for XML deserialization, with each child element optional and
 * null when absent. getMsBlipFillValue finds the image fill either as a direct blipFill or nested
 * under a markup-compatibility AlternateContent Choice.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPic(
    @SerialName("nvPicPr")
    @XmlSerialName("nvPicPr", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    val msNvPicPR: MSNvPicPR? = null,
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    val msBlipFill: MSBlipFill? = null,
    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "ve")
    val msPicAlternativeContent: MSPicAlternativeContent? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    val msSpPR: MSSpPR? = null,
) {
    /**
     * A direct blipFill takes priority. Otherwise the blipFill inside AlternateContent's Choice is
     * returned, and null results when neither exists.
     */
    fun getMsBlipFillValue(): MSBlipFill? {
        return when {
            msBlipFill != null -> msBlipFill
            msPicAlternativeContent != null && msPicAlternativeContent?.msPicChoice != null && msPicAlternativeContent?.msPicChoice?.msBlipFill != null -> {
                msPicAlternativeContent?.msPicChoice?.msBlipFill
            }
            else -> null
        }
    }
}
