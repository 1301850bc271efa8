package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Connector shape (line connectors, arrows). Throws [ConversionException] with
 * [ConversionException.ErrorCode.UNSUPPORTED_FEATURE] unless unsupported features are being skipped.
 */
@Serializable
@XmlSerialName("connector", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
data class OdtConnector(
    @XmlSerialName("style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
    var styleName: String? = null,

    @XmlSerialName("name", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
    var name: String? = null,

    @XmlSerialName("anchor-type", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var anchorType: String? = null,

    @XmlSerialName("type", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
    var type: String? = null,

    @XmlSerialName("x1", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var x1: String? = null,

    @XmlSerialName("y1", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var y1: String? = null,

    @XmlSerialName("x2", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var x2: String? = null,

    @XmlSerialName("y2", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var y2: String? = null,

    @XmlSerialName("z-index", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
    var zIndex: String? = null
) : OdtInlineNode {
    /**
     * This runs on every construction, including when the XML decoder builds the object, so
     * reading a draw:connector element aborts the import right there.
     */
    init {
        // The flag is read when each connector is created, so it must be set before decoding
        // starts; changing it later does not affect connectors already built.
        if (!odtSkipUnSupportedFeatures) {
            // No attribute is checked: any connector triggers this, whatever its type or
            // coordinates.
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains connector shapes which are not supported during ODT import"
            )
        }
    }
}
