/*
 * Maps an ODF draw:custom-shape element onto a serializable data class, keeping its attributes as
 * raw strings and holding nested text blocks as polymorphic children beside its enhanced geometry.
 * The init block runs on every construction, deserialization included, and rejects any shape other
 * than the text watermark unless odtSkipUnSupportedFeatures is set.
 */
package com.zoho.writer.conversion.odtImport.model

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every attribute defaults to null and children to an empty list, so absent XML attributes leave
 * them unset and the init check then sees a null name.
 */
@Serializable
@XmlSerialName("custom-shape", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
data class OdtCustomShape constructor(
    @XmlSerialName("style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var styleName: String? = null,
    @XmlSerialName("text-style-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var textStyleName: String? = null,
    // shape name (attribute)
    @XmlSerialName("name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var name: String? = null,

    @XmlSerialName("anchor-type", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var anchorType: String? = null,

    @XmlSerialName("width", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var width: String? = null,
    @XmlSerialName("height", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var height: String? = null,

    // related to layer order
    @XmlSerialName("z-index", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var zIndex: String? = null,

    @XmlSerialName("transform", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var transform: String? = null,

    @XmlSerialName("x", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var x: String? = null,
    @XmlSerialName("y", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var y: String? = null,

    // children (text)
    @XmlPolyChildren([".OdtParagraph", ".OdtHeading", ".OdtSerialTable", ".OdtSerialList"])
    var children: MutableList<OdtBodyChildNode> = mutableListOf(),

    // custom shape type (enhanced geometry)
    @XmlSerialName("enhanced-geometry", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var enhancedGeometry: OdtEnhancedGeometry? = null,
) : OdtInlineNode {
    init {
        // Exact, case-sensitive match; a null or differently spelled name counts as not a
        // watermark.
        val isTextWatermark = name == "PowerPlusWaterMarkObject"

        // A watermark shape never throws, while any other shape passes only when
        // odtSkipUnSupportedFeatures is true.
        if (!isTextWatermark && !odtSkipUnSupportedFeatures) {
            // Throwing from init means no instance is produced, and the exception propagates to
            // whatever constructed or decoded this shape.
            throw ConversionException(
                ConversionException.ErrorCode.UNSUPPORTED_FEATURE,
                "Document contains custom shapes which are not supported during ODT import"
            )
        }
    }
}
