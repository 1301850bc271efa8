/*
 * Maps an ODF draw:line element, with its style name and SVG endpoint coordinates, onto an inline
 * node for the import model. Building one throws an unsupported-feature error unless
 * odtSkipUnSupportedFeatures is set, so lines are either rejected outright or kept for later
 * stages.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@XmlSerialName("line", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
@Serializable
data class OdtDrawLine(
        @XmlSerialName("style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw") var styleName: String? = null,
        @XmlSerialName("x1", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg") var x1: String? = null,
        @XmlSerialName("y1", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg") var y1: String? = null,
        @XmlSerialName("x2", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg") var x2: String? = null,
        @XmlSerialName("y2", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg") var y2: String? = null
): OdtInlineNode{
    /**
     * Runs on every construction, including deserialization, so the flag must be set before
     * parsing begins.
     */
    init {
        if (!odtSkipUnSupportedFeatures) {
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains drawing shapes which are not supported during ODT import"
            )
        }
    }
}
