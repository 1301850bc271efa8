/*
 * Models an ODF draw:enhanced-geometry element so kotlinx.serialization with xmlutil can read a
 * shape's geometry into one mutable data class. Each string value, such as viewBox, enhanced path,
 * modifiers and the mirror flags, is kept as the document's raw text, or null when absent; nothing
 * is parsed here.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The equations list has no name annotation, so its elements are named by OdtEquation's own serial
 * name; it defaults to empty rather than null, while handle holds at most one OdtHandle.
 */
@Serializable
@XmlSerialName("enhanced-geometry", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtEnhancedGeometry(
    @XmlSerialName("viewBox", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var viewBox: String? = null,
    @XmlSerialName("text-areas", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var textAreas: String? = null,
    @XmlSerialName("text-path", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var textPath: String? = null,
    @XmlSerialName("type", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var type: String? = null,
    @XmlSerialName("modifiers", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var modifiers: String? = null,
    @XmlSerialName("enhanced-path", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var enhancedPath: String? = null,
    @XmlSerialName("mirror-horizontal", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var mirrorHorizontal: String? = null,
    @XmlSerialName("mirror-vertical", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var mirrorVertical: String? = null,
    var equations: List<OdtEquation> = emptyList(),
    @XmlSerialName("handle", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var handle: OdtHandle? = null
)
