/*
 * Models an OpenDocument number:time-style element so that the xmlutil serializer can read it into
 * Kotlin and write it back to XML, holding the style name and the optional hours, minutes, seconds
 * and AM/PM parts.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an element that lacks the name or any time part still
 * deserializes, and that part stays null.
 */
@Serializable
@XmlSerialName(value = "time-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
data class OdtTimeStyleElement(
    @XmlSerialName(value = "name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var name: String? = null,

    @XmlSerialName(value = "hours", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var hours: OdtNumberHours? = null,

    @XmlSerialName(value = "minutes", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var minutes: OdtNumberMinutes? = null,

    @XmlSerialName(value = "seconds", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var seconds: OdtNumberSeconds? = null,

    @XmlSerialName(value = "am-pm", namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", prefix = "number")
    var amPm: OdtNumberAmPm? = null) {
}
