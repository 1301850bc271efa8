/*
 * Holds the character formatting that an OpenDocument text-properties element carries, as a single
 * serializable data class for the ODT import model. The xmlutil serializer fills each property
 * from the attribute whose local name and namespace match its annotation, and an attribute that is
 * absent leaves its property at null. Values are kept as the raw attribute strings, so any parsing
 * of lengths, colours or weights is left to whoever reads the object after deserialization.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element itself is bound to the ODF style namespace under the style prefix, while each
 * attribute names its own namespace, and matching depends on that namespace as well as the local
 * name. For example, font-size is bound in the xsl-fo-compatible namespace under fo, whereas
 * font-size-asian and font-size-complex are bound in the style namespace, so an fo:font-size-asian
 * attribute would not fill fontSizeAsian. The display property alone is bound to the text
 * namespace. Every property defaults to null, so an empty element yields an object with every
 * field null. Because this is a data class, equality and copy cover every property listed.
 */
@Serializable
@XmlSerialName("text-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtTextProperties(
    @XmlSerialName(value = "font-name", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontName: String? = null,
    @XmlSerialName(value = "font-family", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var fontFamily: String? = null,
    @XmlSerialName(value = "font-size", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var fontSize: String? = null,
    @XmlSerialName(value = "font-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var fontStyle: String? = null,
    @XmlSerialName(value = "font-weight", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var fontWeight: String? = null,
    @XmlSerialName(value = "color", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var color: String? = null,
    @XmlSerialName(value = "background-color", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var backgroundColor: String? = null,
    @XmlSerialName(value = "text-transform", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var textTransform: String? = null,
    @XmlSerialName(value = "letter-spacing", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var letterSpacing: String? = null,
    @XmlSerialName(value = "font-variant", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var fontVariant: String? = null,
    @XmlSerialName(value = "text-shadow", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var textShadow: String? = null,

    @XmlSerialName(value = "text-underline-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textUnderlineStyle: String? = null,
    @XmlSerialName(value = "text-underline-color", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textUnderlineColor: String? = null,
    @XmlSerialName(value = "text-underline-width", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textUnderlineWidth: String? = null,
    @XmlSerialName(value = "text-line-through-style", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textLineThroughStyle: String? = null,
    @XmlSerialName(value = "text-line-through-type", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textLineThroughType: String? = null,

    @XmlSerialName(value = "text-position", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var textPosition: String? = null,

    // Complex script and Asian specific
    @XmlSerialName(value = "font-name-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontNameAsian: String? = null,
    @XmlSerialName(value = "font-name-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontNameComplex: String? = null,
    @XmlSerialName(value = "font-size-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontSizeAsian: String? = null,
    @XmlSerialName(value = "font-size-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontSizeComplex: String? = null,
    @XmlSerialName(value = "font-style-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontStyleAsian: String? = null,
    @XmlSerialName(value = "font-style-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontStyleComplex: String? = null,
    @XmlSerialName(value = "font-weight-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontWeightAsian: String? = null,
    @XmlSerialName(value = "font-weight-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var fontWeightComplex: String? = null,

    @XmlSerialName(value = "use-window-font-color", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var useWindowFontColor: String? = null,

    @XmlSerialName(value = "language", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var language: String? = null,
    @XmlSerialName(value = "country", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var country: String? = null,

    @XmlSerialName(value = "language-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var languageAsian: String? = null,
    @XmlSerialName(value = "country-asian", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var countryAsian: String? = null,
    @XmlSerialName(value = "language-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var languageComplex: String? = null,
    @XmlSerialName(value = "country-complex", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var countryComplex: String? = null,

    @XmlSerialName(value = "display", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var display: String? = null,
) {
}
