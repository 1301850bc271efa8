/*
 * Holds a preset shadow read from or written to Word theme XML through kotlinx.serialization with
 * xmlutil, keeping prst, dist and dir as unparsed strings and each colour form as its own optional
 * child in the DrawingML namespace.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing attribute or colour element stays null, and
 * nothing here checks that only one colour child is set.
 */
@Serializable
data class MSPrstShdw(
    @XmlSerialName("prst", "", "")
    var prst: String ?= null,
    @XmlSerialName("dist", "", "")
    var dist: String ?= null,
    @XmlSerialName("dir", "", "")
    var dir: String ?= null,
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msScrgbClr: MSScrgbClr ?= null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr ?= null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHslClr: MSHslClr ?= null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSysClr: MSSysClr ?= null,
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSchemeClr: MSSchemeClr ?= null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPrstClr: MSPrstClr ?= null

)
