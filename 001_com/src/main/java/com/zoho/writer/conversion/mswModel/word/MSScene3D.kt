/*
 * Maps the DrawingML scene3d element to a Kotlin data class for xmlutil serialization, holding its
 * camera, light rig, backdrop and extension list children. Each child defaults to null, so an
 * element that lacks any of them still decodes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The class and all four properties use the DrawingML main namespace with prefix a, so every child
 * is matched as an a-prefixed element.
 */
@Serializable
@XmlSerialName(value = "scene3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSScene3D(
    @XmlSerialName(value = "camera", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msCamera: MSCamera? = null,

    @XmlSerialName(value = "lightRig", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msLightRig: MSLightRig? = null,

    @XmlSerialName(value = "backdrop", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msBackdrop: MSBackdrop? = null,

    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: MSExtLstStub? = null
)
