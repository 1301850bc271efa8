/*
 * Maps a DrawingML outer-shadow effect between XML and an object, keeping its attributes as
 * unparsed strings and its colour as a nested element.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an absent attribute or colour child is left null instead of
 * failing deserialization.
 */
@Serializable
data class MSOuterShdw(
    @XmlSerialName("blurRad", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var blurRad: String? = null,
    @XmlSerialName("dist", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var dist: String? = null,
    @XmlSerialName("dir", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var dir: String? = null,
    @XmlSerialName("rotWithShape", "http://schemas.openxmlformats.org/drawingml/2006/main", "A")
    var rotWithShape: String? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr? = null
)
