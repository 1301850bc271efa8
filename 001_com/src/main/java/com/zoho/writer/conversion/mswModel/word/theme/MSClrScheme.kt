/*
 * Maps a DrawingML theme colour scheme to and from XML through kotlinx.serialization with the
 * xmlutil format, holding its name and twelve colour slots.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The name has an empty namespace and prefix, so it is written unqualified. Each of the twelve
 * slots (two dark, two light, six accents, hyperlink and followed hyperlink) is an element in the
 * DrawingML main namespace under prefix "a", holding an MSRootClr. Every property defaults to
 * null, so a scheme that lacks a slot still decodes, and the gap shows up as null rather than as a
 * failure.
 */
@Serializable
data class MSClrScheme(
    @XmlSerialName("name", "", "")
    var name: String? = null,
    @XmlSerialName("dk1", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msDk1: MSRootClr? = null,
    @XmlSerialName("lt1", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLt1: MSRootClr? = null,
    @XmlSerialName("dk2", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msDk2: MSRootClr? = null,
    @XmlSerialName("lt2", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msLt2: MSRootClr? = null,
    @XmlSerialName("accent1", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent1: MSRootClr? = null,
    @XmlSerialName("accent2", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent2: MSRootClr? = null,
    @XmlSerialName("accent3", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent3: MSRootClr? = null,
    @XmlSerialName("accent4", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent4: MSRootClr? = null,
    @XmlSerialName("accent5", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent5: MSRootClr? = null,
    @XmlSerialName("accent6", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msAccent6: MSRootClr? = null,
    @XmlSerialName("hlink", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHLink: MSRootClr? = null,
    @XmlSerialName("folHlink", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFolHLink: MSRootClr? = null
)
