/*
 * Maps the chart numFmt element, whose format code and source-linked flag are read and written as
 * XML attributes without a namespace.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    "numFmt",
    "http://schemas.openxmlformats.org/drawingml/2006/chart",
    "c"
)
/**
 * A missing sourceLinked attribute stays null, so its absence stays distinct from an explicit
 * false.
 */
data class MSNumFmt (
    @XmlSerialName(
        "formatCode",
        "",
        ""

    )
    @XmlElement(false)
    val formatCode: String = "",
    @XmlSerialName(
        "sourceLinked",
        "",
        ""
    )
    @XmlElement(false)
    val sourceLinked : Boolean? = null
)
