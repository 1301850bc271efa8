/*
 * Models the ODF text:index-entry-tab-stop element, reading its style:type and style:leader-char
 * attributes through xmlutil serialization.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both attributes default to null, so an element missing either one still decodes.
 */
@Serializable
@XmlSerialName(value = "index-entry-tab-stop", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
data class OdtIndexEntryTabStop(
    @XmlSerialName("type", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var type: String? =  null,
    @XmlSerialName("leader-char", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var leaderChar: String? = null
) : OdtTocEntryNode
