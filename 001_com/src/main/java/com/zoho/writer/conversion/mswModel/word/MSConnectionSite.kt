/*
 * Models one drawing connection site: a position held in an "a:pos" element of the DrawingML main
 * namespace, plus an angle.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSConnectionSite(
    @XmlSerialName("pos","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msPos: MSAdjPoint2D? = null,
    @XmlSerialName("ang","","")
    var ang: String? = null
)
