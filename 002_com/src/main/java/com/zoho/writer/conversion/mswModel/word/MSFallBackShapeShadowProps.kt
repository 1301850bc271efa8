/*
 * Maps a VML shadow element to a serializable Kotlin data class that xmlutil reads and writes.
 * Every property carries a v-prefixed name in the VML namespace. As an MSFallBackShapeElements, it
 * can be handled alongside the other fallback shape parts.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * With no arguments, the defaults give a visible single shadow: on True, obscured False, colour
 * RGB(128,128,128) at opacity 1.0, offset 2pt,2pt, color2 RGB(203,203,203), offset2 0pt,0pt and
 * origin 0,0; id and matrix start null. Every property is a nullable var, so callers can clear or
 * replace any default after construction.
 */
@Serializable
@XmlSerialName(value = "shadow", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
data class MSFallBackShapeShadowProps(
    @XmlSerialName(value = "id", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var id: String? = null,

    @XmlSerialName(value = "on", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var on: MSTrueFalse? = MSTrueFalse.True,

    @XmlSerialName(value = "type", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var type: ShapeShadowType? = ShapeShadowType.Single,

    @XmlSerialName(value = "obscured", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var obscured: MSTrueFalse? = MSTrueFalse.False,

    @XmlSerialName(value = "color", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var color: String? = "RGB(128,128,128)",

    @XmlSerialName(value = "opacity", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var opacity: String? = "1.0",

    @XmlSerialName(value = "offset", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var offset: String? = "2pt,2pt",

    @XmlSerialName(value = "color2", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var color2: String? = "RGB(203,203,203)",

    @XmlSerialName(value = "offset2", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var offset2: String? = "0pt,0pt",

    @XmlSerialName(value = "origin", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var origin: String? = "0,0",

    @XmlSerialName(value = "matrix", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var matrix: String? = null
) : MSFallBackShapeElements
