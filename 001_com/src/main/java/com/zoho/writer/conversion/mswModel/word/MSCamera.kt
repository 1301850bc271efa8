/*
 * Maps the DrawingML a:camera element for kotlinx XML serialization: rotation is read from an
 * a:rot child element, while prst, fov and zoom are read as attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a camera element with missing parts still decodes, leaving
 * those properties null.
 */
@Serializable
@XmlSerialName(value = "camera", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSCamera(
    @XmlSerialName(value = "rot", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msRot: MSSphereCoords? = null,

    @XmlElement(false)
    @XmlSerialName(value = "prst", namespace = "", prefix = "")
    val prst: String? = null,

    @XmlElement(false)
    @XmlSerialName(value = "fov", namespace = "", prefix = "")
    val fov: Int? = null,

    @XmlElement(false)
    @XmlSerialName(value = "zoom", namespace = "", prefix = "")
    val zoom: String? = null,
)
