/*
 * Represents an ODF text time field as a field node: xmlutil reads its time-value, fixed and
 * style-namespace data-style-name attributes into nullable strings and its text body into text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Each attribute stays a raw string, with null meaning absent, and nothing here parses the time
 * value or the fixed flag.
 */
@Serializable
@XmlSerialName("time", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtTimeField(
    @XmlSerialName("time-value", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var timeValue: String? = null,
    @XmlSerialName("data-style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var timeStyleName: String? = null,
    @XmlSerialName("fixed", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var fixed: String? = null,
    @XmlValue(true)
    var text: String = ""
) : OdtFieldNode
