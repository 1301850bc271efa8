package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps a:arcTo: the radii and the start and swing angles (60000ths of a degree) as raw strings.
 */
@Serializable
@XmlSerialName("arcTo", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSPath2DArcTo(
    @XmlSerialName("wR", "", "") var wR: String? = null,
    @XmlSerialName("hR", "", "") var hR: String? = null,
    @XmlSerialName("stAng", "", "") var stAng: String? = null,
    @XmlSerialName("swAng", "", "") var swAng: String? = null
) : Path2DCommand
