/*
 * Maps the DrawingML camera element to a Kotlin value that kotlinx.serialization can read from or
 * write to XML through xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only prst lacks a default, so decoding fails without it; rot, fov and zoom become null when
 * absent.
 */
@Serializable
@XmlSerialName(value = "camera", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSCamera(
    @XmlSerialName(value = "rot", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msRot: String? = null,
    @XmlSerialName(value = "prst", namespace = "", prefix = "")
    val prst: String,
    @XmlSerialName(value = "fov", namespace = "", prefix = "")
    val fov: Int? = null,
    @XmlSerialName(value = "zoom", namespace = "", prefix = "")
    val zoom:String? = null,
)
