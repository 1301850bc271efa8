/*
 * Maps a diagram drawing group element in the "dsp" namespace to and from XML through kotlinx
 * serialization with xmlutil, nesting further groups of the same type recursively.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSGrpSpPr
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The non-visual and group properties have no default, so both must be present to decode. Repeated
 * child shapes and child groups are collected into lists, which stay null when absent, as does the
 * extension list.
 */
@Serializable
@XmlSerialName("grpSp", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
data class MSDspGroupShape(
    @XmlElement(true)
    @XmlSerialName("nvGrpSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val nvGrpSpPr: MSDspGroupShapeNonVisual,

    @XmlElement(true)
    @XmlSerialName("grpSpPr", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val grpSpPr: MSGrpSpPr,

    @XmlElement(true)
    @XmlSerialName("sp", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val shapes: List<MSDspShape>? = null,

    @XmlElement(true)
    @XmlSerialName("grpSp", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val groupShapes: List<MSDspGroupShape>? = null,

    @XmlElement(true)
    @XmlSerialName("extLst", "http://schemas.microsoft.com/office/drawing/2008/diagram", "dsp")
    val extLst: MSExtLst? = null
)
