/*
 * Holds one unqualified val attribute. XmlElement(false) makes it an attribute, and it falls back
 * to box when the attribute is missing.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSShape(
    @XmlElement(false)
    @XmlSerialName(
        value = "val",
        namespace = "",
        prefix = ""
    )
    val value:String? = "box"
)
