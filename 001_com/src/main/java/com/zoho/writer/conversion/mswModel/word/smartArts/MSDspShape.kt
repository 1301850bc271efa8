/*
 * Maps one diagram-drawing shape element (dsp:sp) to a data class that xmlutil reads and writes.
 * The modelId and useBgFill fields are XML attributes with an empty namespace, and the remaining
 * fields are child elements. Every child except extLst is in the diagram namespace; extLst uses
 * the main DrawingML namespace with prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSSpPR
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element is matched by the local name "sp" in the diagram namespace, so an "sp" element in
 * any other namespace does not map to this class.
 */
@XmlSerialName(
    value = "sp",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp"
)
/**
 * The generated serializer requires modelId, nvSpPr and spPr, so decoding fails when any of them
 * is absent. Fields with a null default stay null when their attribute or element is missing.
 */
@Serializable
data class MSDspShape(

    @XmlElement(false)
    @XmlSerialName(value = "modelId", namespace = "", prefix = "")
    val modelId: String,

    @XmlElement(false)
    @XmlSerialName(value = "useBgFill", namespace = "", prefix = "")
    val useBgFill: Boolean? = null,

    @XmlElement(true)
    @XmlSerialName(
    value = "nvSpPr",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp")
    val nvSpPr: MSDspShapeNonVisual,

    @XmlElement(true)
    @XmlSerialName(
    value = "spPr",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp")
    val spPr: MSSpPR,

    @XmlElement(true)
    @XmlSerialName(
    value = "style",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp")
    val style: MSShapeStyle? = null,

    @XmlElement(true)
    @XmlSerialName(
    value = "txBody",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp")
    val txBody: MSTextBody? = null,

    @XmlElement(true)
    @XmlSerialName(
    value = "txXfrm",
    namespace = "http://schemas.microsoft.com/office/drawing/2008/diagram",
    prefix = "dsp")
    val txXfrm: MSXfrm? = null,

    @XmlElement(true)
    @XmlSerialName(
    value = "extLst",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a")
    val msExtLst: MSExtLst? = null
)
