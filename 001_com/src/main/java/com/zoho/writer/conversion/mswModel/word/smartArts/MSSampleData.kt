/*
 * Maps a DrawingML dgm:sampData element through xmlutil serialization, holding an optional
 * dgm:dataModel child and a useDef value.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When absent, msDataModel decodes as null, while useDef takes its default of false rather than
 * null.
 */
@Serializable
@XmlSerialName(value = "sampData", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSSampleData(
    @XmlSerialName(value = "dataModel", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msDataModel: MSDataModel? = null,
    @XmlSerialName(value = "useDef", namespace = "", prefix = "")
    val useDef: Boolean? = false
)
