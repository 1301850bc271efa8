/*
 * Models an inline drawing object for Word documents as a data class that kotlinx.serialization
 * reads and writes through xmlutil, with each property mapped by its annotation to a namespaced
 * XML element or attribute. It implements MSDrawingChild by overriding that interface's drawing
 * properties, and adds two of its own, anchorId and editId, in the wp14 namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Callers must pass msExtent, msDocProp and msGraphic, though each may be null. The four distance
 * values default to 0L, use an empty namespace and prefix, and can still be set to null.
 * msAlternateContent holds a list of alternate-content entries and is null when none are given.
 */
@Serializable
@XmlSerialName("inline", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSInline(
    @XmlSerialName("extent", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msExtent: MSExtent?,

    @XmlSerialName("effectExtent", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msEffectExtent: MSEffectExtent? = null,

    @XmlSerialName("docPr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msDocProp: MSDocProp?,

    @XmlSerialName("cNvGraphicFramePr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
    override var msNonVisualGraphicProperty: MSDrawingMLNonVisualGraphicProperty? = null,
    @XmlSerialName("graphic", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    override var msGraphic: MSGraphic?,

    @XmlSerialName("distT", namespace = "", prefix = "")
    override var msDistT: Long? = 0L,

    @XmlSerialName("distR", namespace = "", prefix = "")
    override var msDistR: Long? = 0L,

    @XmlSerialName("distB", namespace = "", prefix = "")
    override var msDistB: Long? = 0L,

    @XmlSerialName("distL", namespace = "", prefix = "")
    override var msDistL: Long? = 0L,

    //  The anchor ID to be used with this inline object
    @XmlSerialName("anchorId", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", prefix = "wp14")
    val anchorId: String? = null,

    //  The edit ID to be used with this inline object.
    @XmlSerialName("editId", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingDrawing", prefix = "wp14")
    val editId: String? = null,

    @XmlSerialName("AlternateContent", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", prefix = "mc")
    override var msAlternateContent: List<MSAlternateContent>? = null
) : MSDrawingChild
