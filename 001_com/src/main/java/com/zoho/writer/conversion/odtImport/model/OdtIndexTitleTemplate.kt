/*
 * Maps the OpenDocument text:index-title-template element: its text:style-name attribute, null
 * when absent, and its character content as text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * Unlike OdtIndexTitle, this class is not an OdtBodyChildNode.
 */
@Serializable
@XmlSerialName("index-title-template", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
public data class OdtIndexTitleTemplate(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var styleName: String? = null,
    @XmlValue(true)
    var text: String = "",
)
