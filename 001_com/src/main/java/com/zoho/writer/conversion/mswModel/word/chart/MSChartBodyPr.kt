/*
 * Maps one XML element, carrying many optional attributes and up to three autofit child elements,
 * to and from an immutable data class through kotlinx.serialization and xmlutil. The scalar
 * settings are read as attributes with no namespace. The autofit choices are child elements in the
 * DrawingML main namespace with the prefix "a". Every property is nullable and defaults to null,
 * so a missing attribute or child leaves its field null.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * spAutoFit and noAutofit share the type MSTextAutoFitStub, so only the element name tells them
 * apart. Nothing here stops more than one of the three autofit fields from being set at once.
 */
@Serializable
data class MSChartBodyPr(
    @XmlElement(false) @XmlSerialName("rot", "", "") val rot: Int? = null,
    @XmlElement(false) @XmlSerialName("spcFirstLastPara", "", "") val spcFirstLastPara: Boolean? = null,
    @XmlElement(false) @XmlSerialName("vertOverflow", "", "") val vertOverflow: String? = null,
    @XmlElement(false) @XmlSerialName("horzOverflow", "", "") val horzOverflow: String? = null,
    @XmlElement(false) @XmlSerialName("vert", "", "") val vert: String? = null,
    @XmlElement(false) @XmlSerialName("wrap", "", "") val wrap: String? = null,
    @XmlElement(false) @XmlSerialName("lIns", "", "") val lIns: Int? = null,
    @XmlElement(false) @XmlSerialName("tIns", "", "") val tIns: Int? = null,
    @XmlElement(false) @XmlSerialName("rIns", "", "") val rIns: Int? = null,
    @XmlElement(false) @XmlSerialName("bIns", "", "") val bIns: Int? = null,
    @XmlElement(false) @XmlSerialName("anchor", "", "") val anchor: String? = null,
    @XmlElement(false) @XmlSerialName("anchorCtr", "", "") val anchorCtr: Boolean? = null,
    @XmlElement(false) @XmlSerialName("numCol", "", "") val numCol: Int? = null,
    @XmlElement(false) @XmlSerialName("spcCol", "", "") val spcCol: Int? = null,
    @XmlElement(false) @XmlSerialName("rtlCol", "", "") val rtlCol: Boolean? = null,
    @XmlElement(false) @XmlSerialName("fromWordArt", "", "") val fromWordArt: Boolean? = null,
    @XmlElement(false) @XmlSerialName("forceAA", "", "") val forceAA: Boolean? = null,
    @XmlElement(false) @XmlSerialName("upright", "", "") val upright: Boolean? = null,
    @XmlElement(false) @XmlSerialName("compatLnSpc", "", "") val compatLnSpc: Boolean? = null,
    @XmlSerialName("spAutoFit", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val spAutoFit: MSTextAutoFitStub? = null,
    @XmlSerialName("noAutofit", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val noAutofit: MSTextAutoFitStub? = null,
    @XmlSerialName("normAutofit", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") val normAutofit: MSNormAutoFit? = null
)
