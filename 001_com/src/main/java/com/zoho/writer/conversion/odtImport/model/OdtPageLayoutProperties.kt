/*
 * Maps an ODF style:page-layout-properties element to and from a Kotlin object through xmlutil's
 * XML serialization. Page size, margins, borders, padding, background colour, print orientation,
 * number format and writing mode are kept as the raw attribute strings, so units are neither
 * parsed nor checked here. Columns and background image are held as nested objects of their own
 * types. Every property is nullable and defaults to null, so an absent attribute or child stays
 * null and the class can be built with no arguments. The properties are var, so callers can change
 * values after decoding.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each name is matched together with its namespace. The fo-prefixed names use the
 * XSL-FO-compatible namespace, while orientation, number format, writing mode, columns and
 * background image use the style namespace. A value in the wrong namespace does not match its
 * property, which then stays null. The shorthand border and padding are stored separately from
 * their four per-side forms, and nothing here merges them. For example, fo:page-width="21cm" sets
 * pageWidth to "21cm", with the unit left in the string.
 */
@Serializable
@XmlSerialName("page-layout-properties", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
data class OdtPageLayoutProperties(
    @XmlSerialName("page-width", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var pageWidth: String? = null,

    @XmlSerialName("page-height", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var pageHeight: String? = null,

    @XmlSerialName("margin-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginTop: String? = null,

    @XmlSerialName("margin-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginBottom: String? = null,

    @XmlSerialName("margin-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginLeft: String? = null,

    @XmlSerialName("margin-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var marginRight: String? = null,

    @XmlSerialName("print-orientation", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var printOrientation: String? = null,

    @XmlSerialName("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numFormat: String? = null,

    @XmlSerialName("writing-mode", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var writingMode: String? = null,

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

    @XmlSerialName("background-color", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var backgroundColor: String? = null,

    @XmlSerialName("padding", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var padding: String? = null,
    
    @XmlSerialName("padding-top", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingTop: String? = null,
    
    @XmlSerialName("padding-bottom", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingBottom: String? = null,
    
    @XmlSerialName("padding-left", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingLeft: String? = null,
    
    @XmlSerialName("padding-right", "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", "fo")
    var paddingRight: String? = null,

    @XmlSerialName("columns", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var columns: OdtColumns? = null,

    @XmlSerialName("background-image", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var backgroundImage: OdtBackgroundImage? = null
)
