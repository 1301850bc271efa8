/*
 * Models a VML shadow element for fallback shapes as a serializable data class, with each
 * constructor property bound to one XML attribute through xmlutil's XmlSerialName. When decoding,
 * any missing attribute takes its constructor default, so a bare shadow element reads as on,
 * single, not obscured, grey, fully opaque and offset 2pt on each axis, while id and matrix stay
 * null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Type is the only property given an empty prefix and namespace, so it is matched as an
 * unqualified attribute while every other attribute is qualified with the VML namespace.
 */
@Serializable
@XmlSerialName(value = "shadow", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
data class MSFallBackShapeShadowProps(
    @XmlSerialName(value = "id", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var id: String? = null,
    @XmlSerialName(value = "on", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var on: MSTrueFalse? = MSTrueFalse.True,
    @XmlSerialName(value = "type", prefix = "", namespace = "")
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
): MSFallBackShapeElements
