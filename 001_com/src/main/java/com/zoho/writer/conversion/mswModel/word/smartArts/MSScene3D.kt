/*
 * Maps the DrawingML a:scene3d element through xmlutil, with required camera and lightRig children
 * and optional backdrop and extLst children read as plain strings.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msCamera and msLightRig have no defaults, so decoding fails if either child is missing.
 * msBackdrop and msExtLst default to null.
 */
@Serializable
@XmlSerialName(value = "scene3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSScene3D(
    @XmlSerialName(value = "camera", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msCamera : MSCamera,
    @XmlSerialName(value = "lightRig", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msLightRig : MSLightRig,
    @XmlSerialName(value = "backdrop", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msBackdrop: String? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: String? = null
)
