/*
 * Maps a WordprocessingML frame-property element to a Kotlin value, binding each field through
 * xmlutil to a name in the main w: namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field is nullable and defaults to null, so input without any of these names still decodes.
 * width, height and verticalSpace are read-only after construction, while the rest can be
 * reassigned. The four measures are parsed as Double, so a non-numeric value makes decoding fail.
 * Kotlin names that differ from the XML names, such as width for w, follow the serial name.
 */
@Serializable
data class MSFrameProperty(

    @XmlSerialName("wrap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var wrap: String? = null,

    @XmlSerialName("xAlign", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var xAlign: String? = null,

    @XmlSerialName("vAnchor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var vAnchor: String? = null,

    @XmlSerialName("dropCap", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var dropCap: String? = null,

    @XmlSerialName("lines", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var lines: String? = null,

    @XmlSerialName("hAnchor", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var hAnchor: String? = null,

    @XmlSerialName("w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val width: Double? = null,

    @XmlSerialName("h", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val height: Double? = null,

    @XmlSerialName("vSpace", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val verticalSpace: Double? = null,

    @XmlSerialName(value = "hSpace", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var hSpace: Double? = null,
)
