/*
 * Models a Word drawing's graphicData content, where any of the picture, shape, group or chart
 * children may be absent, and reports whether it can be converted.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGraphicData(
    @XmlSerialName("pic", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    val msPic: MSPic? = null,
    @SerialName("uri")
    val msUri: String? = null,
    val msWps: MSWps? = null,
    val msWgp: MSWgp? = null,
    @XmlSerialName("chart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val msChartRelation: MSChart? = null,
) {

    // Only text boxes and pictures with an embedded image are supported.
    fun isUnsupported(): Boolean {
        // A shape passes only when its txBox value converts to true; false or null falls through
        // to the picture check.
        msWps?.cNvSpPr?.txBox?.let { if (it.convertToBooleanValue()) return false }
        // Any non-null embed reference is enough; its value is not inspected.
        msPic?.msBlipFillValue?.msBlip?.msEmbed?.let { return false }
        // Groups and charts always end up here.
        return true
    }
}
