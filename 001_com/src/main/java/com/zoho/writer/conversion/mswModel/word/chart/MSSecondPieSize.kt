/*
 * Models a chart element whose only content is one XML attribute, val, holding a size string.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing val attribute decodes as 75%.
 */
@Serializable
data class MSSecondPieSize(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value : String? = "75%"
)
