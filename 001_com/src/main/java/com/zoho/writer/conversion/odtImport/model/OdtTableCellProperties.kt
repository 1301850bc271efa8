package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Cell-level formatting properties of a table cell.
 */
@Serializable
@XmlSerialName("table-cell-properties", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtTableCellProperties(
    @XmlSerialName("vertical-align", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var verticalAlign: String? = null,

    @XmlSerialName("background-color", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var backgroundColor: String? = null,

    @XmlSerialName("padding", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var padding: String? = null,

    @XmlSerialName("padding-top", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var paddingTop: String? = null,

    @XmlSerialName("padding-bottom", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var paddingBottom: String? = null,

    @XmlSerialName("padding-left", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var paddingLeft: String? = null,

    @XmlSerialName("padding-right", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var paddingRight: String? = null,

    @XmlSerialName("border", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var border: String? = null,

    @XmlSerialName("border-top", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var borderTop: String? = null,

    @XmlSerialName("border-bottom", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var borderBottom: String? = null,

    @XmlSerialName("border-left", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var borderLeft: String? = null,

    @XmlSerialName("border-right", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var borderRight: String? = null,

    @XmlSerialName("wrap-option", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var wrapOption: String? = null
)
