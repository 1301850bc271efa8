/*
 * Maps the DrawingML theme elements node into three nullable properties, one each for its
 * clrScheme, fontScheme and fmtScheme children, through kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The null defaults let a theme that lacks any scheme child still decode.
 */
@Serializable
data class MSThemeElements(
    @XmlSerialName(value="clrScheme",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "a")
    var msClrScheme: MSClrScheme? = null,
    @XmlSerialName(value="fontScheme",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "a")
    var msFontScheme: MSFontScheme? = null,
    @XmlSerialName(value="fmtScheme",namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",prefix = "a")
    var msFmtScheme:MSFmtScheme? = null
)
