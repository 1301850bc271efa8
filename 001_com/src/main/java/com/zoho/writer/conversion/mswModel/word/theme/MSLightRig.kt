/*
 * Maps a DrawingML light rig for xmlutil; each field is nullable and stays null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLightRig(
    @XmlSerialName("rig", "", "")
    var rig: String? = null,
    @XmlSerialName("dir", "", "")
    var dir: String? = null,
    @XmlSerialName("rot", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msRot: MSRot? = null
)
