package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
* Floating drawing (wp:anchor): position, extent, wrapping mode and anchor attributes of a drawing.
* */
@Serializable
@XmlSerialName("anchor", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSAnchor(
    @XmlSerialName("simplePos", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val simplePosition: MSSimplePosition?,
    @XmlSerialName("positionH", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msPositionH: MSImagePosition? = null,
    @XmlSerialName("positionV", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msPositionV: MSImagePosition? = null,
    @XmlSerialName("extent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msExtent: MSExtent?,
    @XmlSerialName("effectExtent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msEffectExtent: MSEffectExtent? = null,
    @XmlSerialName("wrapNone","http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing","wp")
    var msWrapNone: MSValue? = null,
    @XmlSerialName("wrapSquare", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    var msWrapSquare: MSWrapSquare? = null,
    @XmlSerialName("docPr", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msDocProp: MSDocProp?,
    @XmlSerialName("cNvGraphicFramePr", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty? = null,
    @XmlSerialName("graphic", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    override var msGraphic: MSGraphic?,
    @XmlElement(false)
    @XmlSerialName("simplePos", "", "")
    val isSimplePosition: Boolean = false,
    @XmlSerialName("distT", "", "")
    override var msDistT: Long? = 0,
    @XmlSerialName("distR", "", "")
    override var msDistR: Long? = 0,
    @XmlSerialName("distB", "", "")
    override var msDistB: Long? = 0,
    @XmlSerialName("distL", "", "")
    override var msDistL: Long? = 0,
    @XmlSerialName("wrapThrough", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapThrough: MSWrapTight? = null,
    @XmlSerialName("wrapTight", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapTight: MSWrapTight? = null,
    @XmlSerialName("wrapTopAndBottom", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapTopAndBottom: MSWrapTopAndBottom? = null,
    @XmlSerialName("relativeHeight", "", "")
    val relativeZIndex: Long? = 251658240,
    @XmlSerialName("behindDoc", "", "")
    var behindDoc: String? = "false",
    @XmlSerialName("locked", "", "")
    val locked: String? = "false",
    @XmlSerialName("layoutInCell", "", "")
    val layoutInCell: String? = "true",
    @XmlSerialName("hidden", "", "")
    val hidden: String? = null,
    @XmlSerialName("allowOverlap", "", "")
    val allowOverLap: String? = "true",
    @XmlSerialName("anchorId", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14")
    val anchorId: String? = null,
    @XmlSerialName("editId", "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", "wp14")
    val editId: String? = null,
    @XmlElement(true)
    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    override val msAlternateContent: List<MSAlternateContent>? = null
): MSDrawingChild {
}
