package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// Groups the three core design elements: color scheme, font scheme, and format scheme.
@Serializable
data class MSThemeElements(
    @XmlSerialName("clrScheme", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msClrScheme: MSClrScheme? = null,

    @XmlSerialName("fontScheme", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFontScheme: MSFontScheme? = null,

    @XmlSerialName("fmtScheme", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFmtScheme: MSFmtScheme? = null
)
