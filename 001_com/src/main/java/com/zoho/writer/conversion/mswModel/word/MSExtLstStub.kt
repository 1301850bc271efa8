package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
*
*  This is a Stub class
*
* */

@Serializable
@XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSExtLstStub (
    @XmlElement(false)
    @XmlSerialName(value = "stub", namespace = "", prefix = "")
    val stub: Boolean? = null
)
