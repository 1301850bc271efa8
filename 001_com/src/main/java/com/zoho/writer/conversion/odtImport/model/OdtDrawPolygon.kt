/*
 * Binds the ODT draw:polygon element to an inline node, reading its draw:style-name and
 * draw:points attributes as nullable strings that stay null when absent.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// draw:polygon shape of an ODT document; rejected unless unsupported features are skipped
@Serializable
@XmlSerialName("polygon", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtDrawPolygon(
        @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
        var styleName: String? = null,
        @XmlSerialName("points", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
        var points: String? = null
):OdtInlineNode {
        /**
         * Runs on every construction, so the flag is checked before any polygon instance can
         * exist.
         */
        init {
                if (!odtSkipUnSupportedFeatures) {
                        // With skipping off, construction always fails here with the
                        // UNSUPPORTED_FEATURE code.
                        throw ConversionException(
                                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                                "Document contains drawing shapes which are not supported during ODT import"
                        )
                }
        }
}
