/*
 * Maps a WordprocessingML anchored (floating) drawing, the wp:anchor element, to a Kotlin data
 * class that kotlinx.serialization with the xmlutil XML format can read and write. Each
 * constructor property is tied to a qualified name in the wp, a or mc namespace. Under xmlutil's
 * defaults, the scalar properties such as the dist values, relativeHeight and the flag strings map
 * to attributes, while class-typed properties map to child elements. The properties marked
 * override satisfy members declared through MSDrawingChild, so code working on that interface can
 * reach the extent, graphic, docPr and spacing values without knowing the drawing is anchored.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("anchor", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSAnchor(
    @XmlSerialName("extent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msExtent: MSExtent,
    @XmlSerialName("effectExtent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override val msEffectExtent: MSEffectExtent? = null,
    @XmlSerialName("docPr", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override val msDocProp: MSDocProp,
    @XmlSerialName("graphic", "http://schemas.openxmlformats.org/drawingml/2006/main","a")
    override var msGraphic: MSGraphic,
    @XmlSerialName("cNvGraphicFramePr", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override val msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty? = null,
    @XmlSerialName("distT", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msDistT: Long? = null,
    @XmlSerialName("distR", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msDistR: Long? = null,
    @XmlSerialName("distB", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msDistB: Long? = null,
    @XmlSerialName("distL", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    override var msDistL: Long? = null,

    @XmlSerialName("positionH", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msPositionH : MSImagePosition? = null,
    @XmlSerialName("positionV", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msPositionV : MSImagePosition? = null,
    @XmlSerialName("wrapNone", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapNone : MSValue? = null,
    @XmlSerialName("wrapSquare", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapSquare : MSWrapSquare? = null,
    @XmlSerialName("wrapThrough", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapThrough : MSWrapTight? = null,
    @XmlSerialName("wrapTight", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapTight : MSWrapTight? = null,
    @XmlSerialName("wrapTopAndBottom", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msWrapTopAndBottom : MSWrapTopAndBottom? = null,
    @XmlSerialName("relativeHeight", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val relativeZIndex : Int? = null,
    @XmlSerialName("behindDoc", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val behindDoc : String? = null,
    @XmlSerialName("locked", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val locked : String? = null,
    @XmlSerialName("layoutInCell", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val layoutInCell : String? = null,
    @XmlSerialName("hidden", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val hidden : String? = null,
    @XmlSerialName("allowOverlap", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val allowOverLap : String? = null,
    @XmlElement(true)
    @XmlSerialName("simplePos", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val simplePosition : MSSimplePosition? = null,

    @XmlSerialName("AlternateContent", "http://schemas.openxmlformats.org/markup-compatibility/2006","mc")
    override val msAlternateContent: List<MSAlternateContent>? = null

    ) : MSDrawingChild
