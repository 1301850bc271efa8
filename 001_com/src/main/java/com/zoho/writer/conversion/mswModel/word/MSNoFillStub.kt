/*
 * Maps the DrawingML noFill element, prefix a, for xmlutil serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSNoFillStub (
    @XmlElement(false)
    @XmlSerialName("stub", "", "")
    val stub:Boolean?=null
)
