/*
 * Models the WordprocessingML numPr element for XML serialization, with ilvl and numId as
 * namespaced children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * ilvl defaults to a value of "0" and numId to null.
 */
@Serializable
data class MSNumPr (
    @XmlSerialName("ilvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var ilvl:MSValue = MSValue("0"),
    @XmlSerialName("numId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var numId:MSValue? = null
)
