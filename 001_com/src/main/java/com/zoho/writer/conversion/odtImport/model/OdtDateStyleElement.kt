/*
 * Maps an OpenDocument number:date-style element to a Kotlin object through xmlutil serialization,
 * so a parsed style exposes its name and its date and time parts as typed children. Each property
 * defaults to null, so a part that is absent from the XML stays null and does not fail the decode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The prefixes given here and on the properties only label the namespaces. Names are matched by
 * namespace URI and local name.
 */
@Serializable
@XmlSerialName(
    value = "date-style",
    namespace = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0",
    prefix = "number"
)
/**
 * Being a String, name is read as the style:name attribute, while the class-typed fields below are
 * read as nested child elements.
 */
data class OdtDateStyleElement(
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var name: String? = null,

    @XmlSerialName("year", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var year: OdtNumberYear? = null,

    @XmlSerialName("month", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var month: OdtNumberMonth? = null,

    @XmlSerialName("day", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var day: OdtNumberDay? = null,

    @XmlSerialName("day-of-week", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var dayOfWeek: OdtNumberDayOfWeek? = null,

    @XmlSerialName("hours", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var hours: OdtNumberHours? = null,

    @XmlSerialName("minutes", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var minutes: OdtNumberMinutes? = null,

    @XmlSerialName("seconds", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var seconds: OdtNumberSeconds? = null,

    @XmlSerialName("am-pm", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var amPm: OdtNumberAmPm? = null
)
