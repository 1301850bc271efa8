/*
 * Models the graphic-properties element of an OpenDocument style, so that kotlinx.serialization
 * with the xmlutil XML format can decode it into Kotlin and encode it back. Each constructor
 * property is bound to one qualified XML name in the style, fo, draw or svg namespace. During
 * decoding, the serializer reads the element and fills each matching property. Values stay as raw
 * strings and nothing here parses or checks them: lengths keep their units, and colours and
 * keywords pass through unchanged. Interpreting the values is left to whatever code reads this
 * object after decoding.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is a nullable String that defaults to null, so an element carrying any subset of
 * these attributes decodes, and an absent attribute reads as null rather than an empty string. For
 * example, fo:margin-left="0.2cm" gives marginLeft == "0.2cm" with its unit still attached, while
 * style:wrap="run-through" gives wrap == "run-through". The namespace URI in each XmlSerialName is
 * what matches on input, so a file that binds the same URI to a different prefix still fills these
 * fields. The third argument only sets the prefix written on output. Because the properties are
 * primitives with no element annotation, xmlutil treats them as attributes of this element, not as
 * child elements. Since the fields are var, code can adjust values after decoding, and the data
 * class copy, equals and hashCode take every property into account. To support a new attribute,
 * add another nullable property here with its own XmlSerialName and matching namespace URI.
 */
@Serializable
@XmlSerialName("graphic-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtGraphicProperties(
    @XmlSerialName("wrap", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var wrap: String? = null,
    @XmlSerialName("run-through", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var runThrough: String? = null,
    @XmlSerialName("horizontal-pos", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var horizontalPos: String? = null,
    @XmlSerialName("horizontal-rel", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var horizontalRel: String? = null,
    @XmlSerialName("vertical-pos", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var verticalPos: String? = null,
    @XmlSerialName("vertical-rel", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var verticalRel: String? = null,
    @XmlSerialName("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginLeft: String? = null,
    @XmlSerialName("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginRight: String? = null,
    @XmlSerialName("margin-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginTop: String? = null,
    @XmlSerialName("margin-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginBottom: String? = null,
    @XmlSerialName("border", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var border: String? = null,
    @XmlSerialName("border-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderTop: String? = null,
    @XmlSerialName("border-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderBottom: String? = null,
    @XmlSerialName("border-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderLeft: String? = null,
    @XmlSerialName("border-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var borderRight: String? = null,
    @XmlSerialName("padding", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var padding: String? = null,
    @XmlSerialName("shadow", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var shadow: String? = null,
    @XmlSerialName("mirror", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var mirror: String? = null,
    @XmlSerialName("clip", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var clip: String? = null,
    @XmlSerialName("opacity", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var opacity: String? = null,
    @XmlSerialName("fill", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fill: String? = null,
    @XmlSerialName("fill-color", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fillColor: String? = null,
    @XmlSerialName("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var backgroundColor: String? = null,
    @XmlSerialName("padding-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingTop: String? = null,
    @XmlSerialName("padding-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingBottom: String? = null,
    @XmlSerialName("padding-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingLeft: String? = null,
    @XmlSerialName("padding-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingRight: String? = null,
    @XmlSerialName("stroke", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var stroke: String? = null,
    @XmlSerialName("stroke-width", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var strokeWidth: String? = null,
    @XmlSerialName("stroke-color", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var strokeColor: String? = null,
    @XmlSerialName("stroke-dash-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var strokeDashName: String? = null,
    @XmlSerialName("textarea-vertical-align", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var textareaVerticalAlign: String? = null,
    @XmlSerialName("fill-image-name", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fillImageName: String? = null,
    @XmlSerialName("auto-grow-height", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var autoGrowHeight: String? = null,
    @XmlSerialName("auto-grow-width", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var autoGrowWidth: String? = null,
    @XmlSerialName("min-height", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var minHeight: String? = null,
    @XmlSerialName("min-width", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var minWidth: String? = null,
    @XmlSerialName("number-wrapped-paragraphs", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numberWrappedParagraphs: String? = null,

    @XmlSerialName("flow-with-text", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var flowWithText: String? = null,

    @XmlSerialName("fit-to-contour", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fitToContour: String? = null,

    @XmlSerialName("fit-to-size", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fitToSize: String? = null,

    @XmlSerialName("height", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var height: String? = null,

    @XmlSerialName("width", "urn:oasis:names:tc:opendocument:xmlns:svg-compatible:1.0", "svg")
    var width: String? = null,


)
