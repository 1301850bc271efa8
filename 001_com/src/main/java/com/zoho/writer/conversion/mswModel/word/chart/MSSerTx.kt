/*
 * Maps the chart text element in the DrawingML chart namespace to Kotlin. It holds a string
 * reference child, a literal text child, or neither.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "tx",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
    prefix = "c"
)
data class MSSerTx(
    @XmlSerialName(
        value = "strRef",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val strRef: MSStrRef? = null,
    @XmlElement(true)
    @XmlSerialName(
        value = "v",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart",
        prefix = "c"
    )
    val v: String? = null
)
