/*
 * Models a DrawingML theme color scheme so the XML can be read into and written from Kotlin
 * objects through kotlinx.serialization with the xmlutil XML format. Each property is bound by
 * XmlSerialName to a name in the DrawingML main namespace. The twelve color slots (two dark, two
 * light, six accents, hyperlink and followed hyperlink) each hold an MSRootClr, while name holds
 * plain text.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is a nullable var that defaults to null, so an element missing from the input
 * stays null instead of failing decoding, and callers must null-check each slot before use. Being
 * a data class, copies and equality compare all thirteen properties.
 */
@Serializable
data class MSClrScheme(

    @XmlSerialName(
        "name",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "A"
    )
    var name: String? = null,

    @XmlSerialName(
        "dk1",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msDk1: MSRootClr? = null,

    @XmlSerialName(
        "lt1",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msLt1: MSRootClr? = null,

    @XmlSerialName(
        "dk2",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msDk2: MSRootClr? = null,

    @XmlSerialName(
        "lt2", "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msLt2: MSRootClr? = null,

    @XmlSerialName(
        "accent1",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent1: MSRootClr? = null,

    @XmlSerialName(
        "accent2",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent2: MSRootClr? = null,

    @XmlSerialName(
        "accent3",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent3: MSRootClr? = null,

    @XmlSerialName(
        "accent4",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent4: MSRootClr? = null,

    @XmlSerialName(
        "accent5",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent5: MSRootClr? = null,

    @XmlSerialName(
        "accent6",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msAccent6: MSRootClr? = null,

    @XmlSerialName(
        "hlink",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msHLink: MSRootClr? = null,

    @XmlSerialName(
        "folHlink",
        "http://schemas.openxmlformats.org/drawingml/2006/main",
        "a"
    )
    var msFolHLink: MSRootClr? = null
)
