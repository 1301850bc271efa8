/*
 * Maps the DrawingML connector-lock element in the "a" namespace to a Kotlin value for xmlutil
 * serialization: one optional nested extension-list child and ten optional boolean lock flags.
 * Decoding fills in only what the XML supplies and leaves everything else null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("cxnSpLocks","http://schemas.openxmlformats.org/drawingml/2006/main","a")
data class MSConnectorLocking(
    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    @XmlElement(true)
    val msExtLst: MSExtLst? = null,
    @XmlSerialName("noGrp","","")
    @XmlElement(false)
    val noGrp:Boolean? = null,
    @XmlSerialName("noSelect","","")
    @XmlElement(false)
    val noSelect:Boolean? = null,
    @XmlSerialName("noRot","","")
    @XmlElement(false)
    val noRot:Boolean? = null,
    @XmlSerialName("noChangeAspect","","")
    @XmlElement(false)
    val noChangeAspect:Boolean? = null,
    @XmlSerialName("noMove","","")
    @XmlElement(false)
    val noMove:Boolean? = null,
    @XmlSerialName("noResize","","")
    @XmlElement(false)
    val noResize:Boolean? = null,
    @XmlSerialName("noEditPoints","","")
    @XmlElement(false)
    val noEditPoints:Boolean? = null,
    @XmlSerialName("noAdjustHandles","","")
    @XmlElement(false)
    val noAdjustHandles:Boolean? = null,
    @XmlSerialName("noChangeArrowheads","","")
    @XmlElement(false)
    val noChangeArrowheads:Boolean? = null,
    @XmlSerialName("noChangeShapeType","","")
    @XmlElement(false)
    val noChangeShapeType:Boolean? = null,
)
