/*
 * Models an XML element whose only mapped child is the DrawingML a:bevelT, which xmlutil reads
 * into msBevelT or leaves null when absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSSp3D(
    @XmlSerialName(
        value = "bevelT",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    var msBevelT: MSBevelT? = null,
)
