/*
 * Maps an ODF text:creation-time element through xmlutil serialization: its time-value,
 * data-style-name and fixed attributes become nullable strings, and its character content becomes
 * text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Only data-style-name is read from the style namespace; any absent attribute stays null, and an
 * element with no content leaves text empty.
 */
@Serializable
@XmlSerialName("creation-time", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtCreationTimeField(
    @XmlSerialName("time-value", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text") var timeValue: String? = null,
    @XmlSerialName("data-style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style") var timeStyleName: String? = null,
    @XmlSerialName("fixed", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text") var fixed: String? = null,
    @XmlValue(true) var text: String = "", 
) : OdtFieldNode
