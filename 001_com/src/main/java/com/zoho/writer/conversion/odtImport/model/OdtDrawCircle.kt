/*
 * Maps an ODF draw:circle element's style name and svg centre and radius attributes onto an inline
 * node, and refuses to build it with an unsupported-feature ConversionException unless
 * odtSkipUnSupportedFeatures is true.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Attribute values stay raw strings, null when absent.
 */
@Serializable
@XmlSerialName("circle", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtDrawCircle(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var styleName: String? = null,
    @XmlSerialName("cx", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var cx: String? = null,
    @XmlSerialName("cy", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var cy: String? = null,
    @XmlSerialName("r", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var r: String? = null
) : OdtInlineNode {
    /**
     * Runs on every construction, including one made while decoding, so a circle stops the import
     * at this element.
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
