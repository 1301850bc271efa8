/*
 * Maps the attributes of a WordprocessingML border element to Kotlin properties, so
 * kotlinx.serialization with xmlutil can read and write them. Every property is bound to one
 * attribute in the "w" main namespace and keeps the raw attribute text as a nullable String.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A no-argument instance has msVal "nil", which in WordprocessingML means no border, and every
 * other property null. The properties are mutable vars, so callers can fill them in after
 * construction.
 */
@Serializable
data class MSBorderValue(
    @XmlSerialName("val", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msVal: String? = "nil",
    @XmlSerialName("color", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msColor: String? = null,
    @XmlSerialName("themeColor", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msThemeColor: String? = null,
    @XmlSerialName("themeTint", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msThemeTint: String? = null,
    @XmlSerialName("themeShade", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msThemeShade: String? = null,
    @XmlSerialName("sz", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msSz: String? = null,
    @XmlSerialName("space", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msSpace: String? = null,
    @XmlSerialName("shadow", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var shadow: String? = null,
    @XmlSerialName("frame", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var frame: String? = null

)
