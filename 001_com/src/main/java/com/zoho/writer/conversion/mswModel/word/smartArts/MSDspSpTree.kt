/*
 * Maps the dsp:spTree element of a SmartArt drawing to a Kotlin value through xmlutil
 * serialization, placing every child element in the same diagram namespace under the dsp prefix.
 * Non-visual group properties and group shape properties must be present, while shapes, nested
 * group shapes and the extension list may be absent.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSGrpSpPr
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Absent optional children deserialize as null rather than empty lists. Since shapes and group
 * shapes are held in separate lists, output writes every sp element before any grpSp element.
 */
@Serializable
@XmlSerialName("spTree", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspSpTree(
    // 1. Group shape non-visual properties (mandatory)
    @XmlElement(true)
    @XmlSerialName("nvGrpSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val nvGrpSpPr: MSDspGroupShapeNonVisual,

    // 2. Group Shape Properties (mandatory)
    @XmlElement(true)
    @XmlSerialName("grpSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val grpSpPr: MSGrpSpPr,

    // 3. Shape - 0..unbounded
    @XmlElement(true)
    @XmlSerialName("sp", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val shapes: List<MSDspShape>? = null,

    // 4. Group Shape - 0..unbounded
    @XmlElement(true)
    @XmlSerialName("grpSp", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val groupShapes: List<MSDspGroupShape>? = null,

    // 5. Extension List - 0...1
    @XmlElement(true)
    @XmlSerialName("extLst", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val extLst: MSExtLst? = null
)
