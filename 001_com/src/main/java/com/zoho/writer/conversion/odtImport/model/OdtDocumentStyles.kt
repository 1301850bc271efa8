/*
 * Models the office:document-styles root element of an OpenDocument file as four optional child
 * sections, each bound by xmlutil to an element of the office namespace, so the XML can be decoded
 * directly into this type.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a section missing from the XML is left null rather than
 * failing decoding, and callers must null-check each one before use.
 */
@Serializable
@XmlSerialName("document-styles", prefix = "office", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0")
data class OdtDocumentStyles(

    @XmlSerialName("font-face-decls", prefix = "office", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0")
    var fontFaceDecls: OdtFontFaceDecls? = null,

    @XmlSerialName("styles", prefix = "office", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0")
    var styles: OdtStyles? = null,

    @XmlSerialName("automatic-styles", prefix = "office", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0")
    var automaticStyles: OdtAutomaticStyles? = null,

    @XmlSerialName("master-styles", prefix = "office", namespace = "urn:oasis:names:tc:opendocument:xmlns:office:1.0")
    var masterStyles: OdtMasterStyles? = null
)
