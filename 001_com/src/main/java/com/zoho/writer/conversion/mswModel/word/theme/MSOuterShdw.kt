/*
 * Models a DrawingML outer-shadow effect for XML binding through kotlinx.serialization and
 * xmlutil. Blur, distance, direction, scale, skew, alignment and rotWithShape are stored as
 * unparsed strings under names with no namespace. The colour is held in one of six child
 * properties, each named in the DrawingML main namespace with prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so anything absent from the XML stays null after decoding.
 * Nothing here limits how many colour properties are set, so a reader must check each of them.
 */
@Serializable
data class MSOuterShdw(
    @XmlSerialName("blurRad", "", "")
    var blurRad: String? = null,
    @XmlSerialName("dist", "", "")
    var dist: String? = null,
    @XmlSerialName("dir", "", "")
    var dir: String? = null,
    @XmlSerialName("sx", "", "")
    var sx: String? = null,
    @XmlSerialName("sy", "", "")
    var sy: String? = null,
    @XmlSerialName("kx", "", "")
    var kx: String? = null,
    @XmlSerialName("ky", "", "")
    var ky: String? = null,
    @XmlSerialName("algn", "", "")
    var algn: String? = null,
    @XmlSerialName("rotWithShape", "", "")
    var rotWithShape: String? = null,
    @XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msScrgbClr: MSScrgbClr? = null,
    @XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSrgbClr: MSSrgbClr? = null,
    @XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msHslClr: MSHslClr? = null,
    @XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSysClr: MSSysClr? = null,
    @XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSchemeClr: MSSchemeClr? = null,
    @XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPrstClr: MSPrstClr? = null
)
