/*
 * Maps an XML element with an idx value in no namespace, plus optional DrawingML colour children
 * in the "a" namespace, onto a mutable data class that kotlinx.serialization with xmlutil reads
 * and writes. Each colour form has its own nullable property, and nothing in the class requires
 * that exactly one of them is set.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element missing idx or any colour child still decodes and
 * leaves those fields null. idx stays a raw String and is not parsed as a number here.
 */
@Serializable
data class MSThemeRef(

    @XmlSerialName(
        value = "idx",
        namespace = "",
        prefix = ""
    ) var idx: String? = null,

    @XmlSerialName(
        value = "scrgbClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msScrgbClr: MSScrgbClr? = null,

    @XmlSerialName(
        value = "srgbClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msSrgbClr: MSSrgbClr? = null,

    @XmlSerialName(
        value = "hslClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msHslClr: MSHslClr? = null,

    @XmlSerialName(
        value = "sysClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msSysClr: MSSysClr? = null,

    @XmlSerialName(
        value = "schemeClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msSchemeClr: MSSchemeClr? = null,

    @XmlSerialName(
        value = "prstClr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msPrstClr: MSPrstClr? = null

)
