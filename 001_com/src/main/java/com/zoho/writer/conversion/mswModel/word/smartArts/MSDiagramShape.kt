/*
 * Maps the DrawingML diagram `dgm:shape` element to a Kotlin value through kotlinx.serialization
 * with xmlutil names. `adjLst` and `extLst` take the diagram namespace, `blip` takes the
 * relationships namespace, and the remaining properties carry unprefixed names.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable with a null default, so a shape that lacks any of them still decodes,
 * and null means the value was absent.
 */
@Serializable
@XmlSerialName(value = "shape", prefix = "dgm", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram")
data class MSDiagramShape(@XmlSerialName(value = "adjLst", prefix = "dgm", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram") val msAdjLst:MSAdjLst?=null,@XmlSerialName(value = "extLst", prefix = "dgm", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram") val msExtLst:String?=null,@XmlSerialName(value = "rot") val rot:Double?=null, @XmlSerialName(value = "type") val type:String?=null,@XmlSerialName(value = "blip", prefix = "r", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships") val blip:String?=null,@XmlSerialName(value = "zOrderOff") val zOrderOff:Int?=null,@XmlSerialName(value = "hideGeom") val hideGeom:Boolean?=null,@XmlSerialName(value = "lkTxEntry") val lkTxEntry:Boolean?=null,@XmlSerialName(value = "blipPhldr") val blipPhldr:Boolean?=null) {
}
