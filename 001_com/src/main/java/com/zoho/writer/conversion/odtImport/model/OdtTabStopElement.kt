/*
 * Maps an OpenDocument style:tab-stop element onto a data class through kotlinx.serialization with
 * xmlutil, binding each of the four properties to a style-prefixed name in the same namespace; a
 * property left out of the XML keeps its null default.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Values stay as unparsed strings, so any unit or keyword checking must happen wherever they are
 * read.
 */
@Serializable
@XmlSerialName("tab-stop", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtTabStopElement(
    @XmlSerialName("position", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var position: String? = null,
    @XmlSerialName("type", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var type: String? = null,
    @XmlSerialName("leader-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var leaderStyle: String? = null,
    @XmlSerialName("leader-text", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var leaderText: String? = null,
)
