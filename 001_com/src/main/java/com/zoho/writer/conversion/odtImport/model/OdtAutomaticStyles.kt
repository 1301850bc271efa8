/*
 * Holds an OpenDocument file's automatic styles as five lists of child elements, filled by
 * xmlutil's XML serialization; each list gathers the children whose element name and namespace
 * match its annotation.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every list defaults to empty, so a section that lacks some kind of child still yields an object;
 * date and time styles share one namespace and differ only by element name.
 */
@Serializable
data class OdtAutomaticStyles(
    @XmlSerialName("style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var styles: List<OdtStyleElement> = emptyList(),
    @XmlSerialName("list-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var listStyles: List<OdtListStyleElement> = emptyList(),
    @XmlSerialName("page-layout", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var pageLayouts: List<OdtPageLayoutElement> = emptyList(),
    @XmlSerialName("date-style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var dateStyles: List<OdtDateStyleElement> = emptyList(),
    @XmlSerialName("time-style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var timeStyles: List<OdtTimeStyleElement> = emptyList()
)
