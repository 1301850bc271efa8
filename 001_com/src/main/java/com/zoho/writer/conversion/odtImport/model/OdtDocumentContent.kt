/*
 * Models the root document-content element of an ODF content part, binding font face declarations,
 * automatic styles and the body to nullable fields that stay null when the element is absent.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child is matched by its qualified name in the office namespace, and every field defaults to
 * null, so an empty instance can be built and filled in later.
 */
@Serializable
@XmlSerialName("document-content", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
data class OdtDocumentContent(
    @XmlSerialName("font-face-decls", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var fontFaceDecls: OdtFontFaceDecls? = null,
    @XmlSerialName("automatic-styles", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var automaticStyles: OdtAutomaticStyles? = null,
    @XmlSerialName("body", "urn:oasis:names:tc:opendocument:xmlns:office:1.0", "office")
    var body: OdtBody? = null
)
