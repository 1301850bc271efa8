/*
 * Pairs a camera with a light rig, mapped to camera and lightRig in the DrawingML main namespace
 * under prefix a.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Either part may be missing and then stays null.
 */
@Serializable
data class MSScene3D(
    @XmlSerialName(
        value = "camera",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msCamera: MSCamera? = null,

    @XmlSerialName(
        value = "lightRig",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msLightRig: MSLightRig? = null
)
