/*
 * Models the page-margin element of a WordprocessingML section so kotlinx.serialization with
 * xmlutil can read and write it, mapping each property to an attribute rather than a child
 * element, in the main namespace under prefix W.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values are strings in twentieths of a point, so the defaults give 1440 = 1 inch top and bottom,
 * 1800 = 1.25 inch left and right, and 720 = 0.5 inch for header and footer, while gutter defaults
 * to null.
 */
@Serializable
data class MSPgMar(
    @XmlElement(false)
    @XmlSerialName("header", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msHeader: String? = "720",
    @XmlElement(false)
    @XmlSerialName("bottom", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msBottom: String = "1440",
    @XmlElement(false)
    @XmlSerialName("left", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msLeft: String = "1800",
    @XmlElement(false)
    @XmlSerialName("right", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msRight: String = "1800",
    @XmlElement(false)
    @XmlSerialName("top", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msTop: String = "1440",
    @XmlElement(false)
    @XmlSerialName("footer", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msFooter: String? = "720",
    @XmlElement(false)
    @XmlSerialName("gutter", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msGutter: String? = null,
)
