/*
 * Maps a DrawingML picture element to and from XML, with each child element optional and null when
 * absent. The blip fill may appear directly or inside an AlternateContent wrapper's Choice branch.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPic(
    @SerialName("nvPicPr")
    @XmlSerialName("nvPicPr", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    var msNvPicPR: MSNvPicPR? = null,
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    var msBlipFill: MSBlipFill? = null,
    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "ve")
    var msPicAlternativeContent: MSPicAlternativeContent? = null,
    @XmlSerialName("spPr", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    var msSpPR: MSSpPR? = null,
) : GroupChildren {
    /**
     * Prefers the directly nested blipFill and falls back to the one in the alternate content's
     * Choice branch only when it is absent; null if neither exists.
     */
    val msBlipFillValue: MSBlipFill? get() {
        if(msBlipFill!=null){
            return msBlipFill
        }
        if(msPicAlternativeContent?.msPicChoice?.msBlipFill!=null){
            return msPicAlternativeContent?.msPicChoice?.msBlipFill
        }
        return null
    }
}
