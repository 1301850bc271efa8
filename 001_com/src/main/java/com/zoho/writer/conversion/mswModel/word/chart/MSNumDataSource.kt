/*
 * Serializes a chart number data source as optional numRef and numLit elements in the DrawingML
 * chart namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Either child element may be missing from the XML, and its field then stays null.
 */
@Serializable
data class MSNumDataSource(

    @XmlSerialName(
        "numRef",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    ) val numRef: MSNumRef? = null,

    @XmlSerialName(
        "numLit",
        "http://schemas.openxmlformats.org/drawingml/2006/chart",
        "c"
    ) val numLit: MSNumLit? = null
)
