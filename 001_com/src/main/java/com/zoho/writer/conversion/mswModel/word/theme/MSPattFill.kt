/*
 * Maps a DrawingML pattern fill through xmlutil, keeping the unprefixed prst value as a raw string
 * and reading the a:fgClr and a:bgClr children as MSColor.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an absent value or color child stays null.
 */
@Serializable
data class MSPattFill(
    @XmlSerialName("prst", "", "")
    var prst: String? = null,
    @XmlSerialName("fgClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFgClr: MSColor? = null,
    @XmlSerialName("bgClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBgClr: MSColor? = null,
)
