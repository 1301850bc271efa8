/*
 * Maps an XML node with a string val and an MSValue tint for kotlinx serialization, both named
 * under the w14 prefix and null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSSrgbClr(
    @XmlSerialName("val", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msVal : String? = null,
    @XmlSerialName("tint", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msTint: MSValue? = null,
)
