package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Describes how objects are lit.
@Serializable
@XmlSerialName("lightRig", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSLightRig(
    @XmlSerialName("rot", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msRot: String? = null,

    @XmlSerialName("rig", "", "")
    val rig: String, // Required

    @XmlSerialName("dir", "", "")
    val dir: String, // Required
)
