/*
 * Holds the settings of a reflection effect for kotlinx serialization with xmlutil: one nullable
 * string for each XML name, each mapped with an empty namespace and prefix.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every value stays a raw string that defaults to null, so a name missing from the XML stays null,
 * and no value is parsed into a number or checked for range here.
 */
@Serializable
data class MSReflection(
    @XmlSerialName("blurRad", "", "")
    var blurRad : String? = null,
    @XmlSerialName("stA", "", "")
    var stA: String? = null,
    @XmlSerialName("stPos", "", "")
    var stPos : String? = null,
    @XmlSerialName("endA", "", "")
    var endA  : String? = null,
    @XmlSerialName("endPos", "", "")
    var endPos : String? = null,
    @XmlSerialName("dist", "", "")
    var dist  : String? = null,
    @XmlSerialName("dir", "", "")
    var dir   : String? = null,
    @XmlSerialName("fadeDir", "", "")
    var fadeDir  : String? = null,
    @XmlSerialName("sx", "", "")
    var sx  : String? = null,
    @XmlSerialName("sy", "", "")
    var sy  : String? = null,
    @XmlSerialName("kx", "", "")
    var kx  : String? = null,
    @XmlSerialName("ky", "", "")
    var ky  : String? = null,
    @XmlSerialName("algn", "", "")
    var algn  : String? = null,
    @XmlSerialName("rotWithShape", "", "")
    var rotWithShape  : String? = null
)
