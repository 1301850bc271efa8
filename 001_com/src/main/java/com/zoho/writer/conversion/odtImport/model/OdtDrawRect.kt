/*
 * Models an ODF draw:rect shape, with its style name and svg position and size kept as unparsed
 * strings, as an inline node. Building one throws an unsupported-feature ConversionException
 * unless odtSkipUnSupportedFeatures is set.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("rect", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
data class OdtDrawRect(
    @XmlSerialName("style-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", prefix = "draw")
    var styleName : String? = null,
    @XmlSerialName("x", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var x : String? = null,
    @XmlSerialName("y", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var y : String? = null,
    @XmlSerialName("width", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var width : String? = null,
    @XmlSerialName("height", namespace = "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", prefix = "svg")
    var height : String? = null
) : OdtInlineNode {
    /**
     * Init blocks also run when kotlinx.serialization builds the object, so reading an ODT
     * containing a rectangle fails at that point.
     */
    init {
        // With skipping enabled, the rectangle is simply kept as a node.
        if(!odtSkipUnSupportedFeatures) {
            throw ConversionException(ConversionException.ErrorCode.UNSUPPORTED_FEATURE, "Document contains drawing shapes which are not supported during ODT import")
        }
    }
}
