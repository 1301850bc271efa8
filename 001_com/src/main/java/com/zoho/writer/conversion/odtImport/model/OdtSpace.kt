/*
 * Models the ODF text:s element, which stands for a run of spaces inside inline text.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * count holds the text:c attribute and stays null when it is absent; ODF reads that as one space.
 */
@Serializable
@XmlSerialName("s", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtSpace(
    @XmlSerialName("c", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var count: Int? = null
) : OdtInlineNode
