/*
 * Maps the DrawingML a:grpSpLocks element to a Kotlin data class through xmlutil serialization, so
 * group-shape lock flags can be read from and written back to Office XML. An absent attribute is
 * held as null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element is named grpSpLocks with prefix a in the DrawingML main namespace.
 */
@Serializable
@XmlSerialName(value = "grpSpLocks",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSGroupLocking(
    @XmlElement(true)
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: MSExtLst? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noGrp", namespace = "", prefix = "")
    val noGrp: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noUngrp", namespace = "", prefix = "")
    val noUngrp: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noSelect", namespace = "", prefix = "")
    val noSelect: Boolean? =null,
    @XmlElement(false)
    @XmlSerialName(value = "noRot", namespace = "", prefix = "")
    val noRot: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noChangeAspect", namespace = "", prefix = "")
    val noChangeAspect: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noMove", namespace = "", prefix = "")
    val noMove: Boolean? = null,
    @XmlElement(false)
    @XmlSerialName(value = "noResize", namespace = "", prefix = "")
    val noResize: Boolean? = null
)
