/*
 * Models a chart element whose only content is one XML attribute, val, holding the scatter style
 * as text.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A missing val attribute decodes as marker.
 */
@Serializable
data class MSScatterStyle(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value : String? = "marker"
)
