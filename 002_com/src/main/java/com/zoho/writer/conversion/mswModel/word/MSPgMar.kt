/*
 * Holds seven string attributes in the WordprocessingML main namespace with the w prefix, so that
 * kotlinx.serialization with xmlutil can read and write them on one element; each property carries
 * XmlElement(false), which makes it an attribute rather than a child element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values stay as strings with no numeric check. When an attribute is absent on decode, the
 * property's default is used. Only header, footer and gutter accept null, and gutter alone
 * defaults to null.
 */
@Serializable
data class MSPgMar(
    @XmlElement(value = false)
    @XmlSerialName("header", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msHeader: String? = "720",
    @XmlElement(value = false)
    @XmlSerialName("bottom", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msBottom: String = "1440",
    @XmlElement(value = false)
    @XmlSerialName("left", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msLeft: String = "1800",
    @XmlElement(value = false)
    @XmlSerialName("right", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msRight: String = "1800",
    @XmlElement(value = false)
    @XmlSerialName("top", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msTop: String = "1440",
    @XmlElement(value = false)
    @XmlSerialName("footer", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msFooter: String? = "720",
    @XmlElement(value = false)
    @XmlSerialName("gutter", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msGutter: String? = null,
) {
    /**
     * An empty companion lets companion extension functions be declared on MSPgMar.
     */
    companion object;
}
