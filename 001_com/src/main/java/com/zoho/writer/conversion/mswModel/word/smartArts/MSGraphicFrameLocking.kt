/*
 * Maps the DrawingML graphicFrameLocks element to and from a Kotlin value for xmlutil
 * serialization, keeping one optional extension-list child element and six optional boolean lock
 * flags.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The lock flags are read as attributes without a namespace, not child elements; each defaults to
 * null, so an attribute missing from the input stays null instead of becoming false.
 */
@XmlSerialName(value = "graphicFrameLocks", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
@Serializable
data class MSGraphicFrameLocking(
    @XmlElement(true)
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: MSExtLst?=null,

    @XmlElement(false)
    @XmlSerialName("noGrp","","")
    val noGrp: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("noDrilldown","","")
    val noDrilldown: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("noSelect","","")
    val noSelect: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("noChangeAspect","","")
    val noChangeAspect: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("noMove","","")
    val noMove: Boolean? = null,

    @XmlElement(false)
    @XmlSerialName("noResize","","")
    val noResize: Boolean? = null
)
