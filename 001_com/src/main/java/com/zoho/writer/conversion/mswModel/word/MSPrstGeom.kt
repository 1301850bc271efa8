/*
 * Holds DrawingML preset geometry: an optional a:avLst guide list plus the prst name, both
 * nullable.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPrstGeom(
    @XmlSerialName(value = "avLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msAvLst: MSGeomGuideList? = null,

    @XmlSerialName(value = "prst", namespace = "", prefix = "")
    var msPrst: String? = null
)
