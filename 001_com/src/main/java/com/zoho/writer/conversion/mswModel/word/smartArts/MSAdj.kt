/*
 * Maps one diagram adjustment to an integer index and a floating-point value.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields lack defaults, so an element missing idx or val fails to decode.
 */
@XmlSerialName(value = "adj", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSAdj (

    @XmlSerialName(value = "idx", namespace = "", prefix = "")
    val idx : Int,

    @XmlSerialName(value = "val", namespace = "", prefix = "")
    val value : Double

)
