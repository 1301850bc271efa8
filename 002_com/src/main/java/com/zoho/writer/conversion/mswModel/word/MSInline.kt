/*
 * Represents a Word drawing placed inline with text (`wp:inline`) so that xmlutil can read and
 * write it as XML. Each constructor property is bound by its annotation to a qualified name in the
 * wordprocessingDrawing, DrawingML main or markup-compatibility namespace. The class overrides the
 * shared properties of `MSDrawingChild`, so code that works through that interface also handles
 * inline drawings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * `msExtent`, `msDocProp` and `msGraphic` have no default, so decoding fails if they are missing.
 * Every other property is nullable, defaults to null and may be absent. The extent, graphic and
 * the four dist values are `var`, so they can be replaced after decoding.
 */
@Serializable
@XmlSerialName(value = "inline", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSInline(
    @XmlSerialName(value = "extent", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msExtent: MSExtent,
    @XmlSerialName(value = "effectExtent", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override val msEffectExtent: MSEffectExtent? = null,
    @XmlSerialName(value = "docPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override val msDocProp: MSDocProp,
    @XmlSerialName(value = "graphic", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    override var msGraphic: MSGraphic,
    @XmlSerialName(value = "cNvGraphicFramePr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override val msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty? = null,
    @XmlSerialName(value = "distT", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msDistT: Long? = null,
    @XmlSerialName(value = "distR", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msDistR: Long? = null,
    @XmlSerialName(value = "distB", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msDistB: Long? = null,
    @XmlSerialName(value = "distL", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msDistL: Long? = null,
    @XmlSerialName(value = "AlternateContent", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", prefix = "mc")
    override val msAlternateContent: MutableList<MSAlternateContent>? = null
) : MSDrawingChild
