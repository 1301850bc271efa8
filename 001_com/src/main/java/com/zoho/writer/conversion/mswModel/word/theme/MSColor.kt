/*
 * Models a DrawingML color choice for XML serialization with xmlutil: each nullable property binds
 * to one color element in the drawingml main namespace under prefix a, and a property stays null
 * when its element is absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The null defaults let the decoder build an instance from whichever color children appear and
 * leave the others unset.
 */
@Serializable
data class MSColor(
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msScrgbClr: MSScrgbClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr?= null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHslClr: MSHslClr? = null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSysClr: MSSysClr?= null,
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSchemeClr: MSSchemeClr?= null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPrstClr: MSPrstClr? = null
)
