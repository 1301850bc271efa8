/*
 * Maps a DrawingML light rig to a serializable class, reading rig and dir as namespaced string
 * attributes and msRot as a nested value, each left null when missing.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Because every property defaults to null, an empty rig can also be built in code with no
 * arguments.
 */
@Serializable
data class MSLightRig(

    @XmlSerialName(
        value = "rig",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A",
    )
    var rig: String? = null,

    @XmlSerialName(
        value = "dir",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "A",
    )
    var dir: String? = null,

    @XmlSerialName(
        value = "rot",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a",
    )
    var msRot: MSRot? = null,

    )
