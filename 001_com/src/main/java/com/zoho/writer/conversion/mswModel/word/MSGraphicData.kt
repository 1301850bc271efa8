/*
 * Maps a DrawingML graphicData element to optional picture, uri, shape, group, chart and diagram
 * children, and isUnsupported decides from the shape's text-box flag or the picture's embed.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("graphicData", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSGraphicData(
    @XmlSerialName("pic", "http://schemas.openxmlformats.org/drawingml/2006/picture", "pic")
    var msPic: MSPic? = null,
    @XmlSerialName("uri", "", "")
    var msUri: String? = null,
    val msWps: MSWps? = null,
    val msWgp: MSWgp? = null,
    @XmlSerialName("chart", "http://schemas.openxmlformats.org/drawingml/2006/chart", "c")
    val msChartRelation: MSChart? = null,

    @XmlSerialName("relIds", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msDrawing: MSDiagramRelIds? = null
) {
    // Supported when the shape is a text box or the picture has an embedded blip.
    fun isUnsupported(): Boolean {
        // A text box wins first; a null chain or a false flag falls through to the picture check.
        msWps?.cNvSpPr?.txBox?.let {
            if (it.convertToBooleanValue()) return false
        }
        // Any non-null embed counts, whatever its value.
        msPic?.msBlipFillValue?.msBlip?.msEmbed?.let {
            return false
        }
        // Charts, diagrams, groups and pictures without an embed all end here.
        return true
    }
}
