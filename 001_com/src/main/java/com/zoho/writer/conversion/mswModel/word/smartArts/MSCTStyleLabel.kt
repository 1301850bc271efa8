/*
 * Models one dgm:styleLbl entry of a DrawingML diagram definition for XML mapping through xmlutil
 * and kotlinx.serialization. Its six optional MSColors lists cover the fill, line and effect
 * colors for the shape and for its text. The extLst content is kept only as a String.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Any list that is absent decodes as null. name has no default, so decoding fails when it is
 * missing. Its empty namespace keeps it out of the dgm namespace.
 */
@Serializable
@XmlSerialName(value = "styleLbl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSCTStyleLabel(
    @XmlSerialName(value="fillClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msFillClrLst:MSColors?= null,
    @XmlSerialName(value="linClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msLinClrLst:MSColors?= null,
    @XmlSerialName(value="effectClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msEffectClrLst:MSColors?= null,
    @XmlSerialName(value="txLinClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msTxLinClrLst:MSColors?= null,
    @XmlSerialName(value="txFillClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msTxFillClrLst:MSColors?= null,
    @XmlSerialName(value="txEffectClrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msTxEffectClrLst:MSColors?= null,
    @XmlSerialName(value="extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msExtLst:String?= null,
    @XmlSerialName(value="name", namespace = "", prefix = "") val name:String
)
