/*
 * Maps the root office document-settings element of an OpenDocument settings XML to a Kotlin
 * object through kotlinx.serialization with xmlutil, holding its nested office settings element as
 * an OdtSettings.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The settings field defaults to null, so a document with no office settings child still
 * deserializes.
 */
@Serializable
@XmlSerialName("document-settings", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
data class OdtDocumentSettings(
    
    @XmlSerialName("settings", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var settings: OdtSettings? = null
)
