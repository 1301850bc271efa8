/*
 * Maps an ODF list-level-properties element from the style namespace to a serializable data class
 * through xmlutil. Each attribute it reads lands in a nullable String, and the label alignment
 * settings come from a nested OdtListLevelLabelAlignment element. The annotations pin each XML
 * name to the text, fo or style namespace that ODF defines for it.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an attribute or child element missing from the XML leaves
 * its field null. Lengths such as spaceBefore or width keep their raw text, unit suffix included,
 * unparsed.
 */
@Serializable
@XmlSerialName("list-level-properties", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtListLevelProps(
    @XmlSerialName("space-before", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var spaceBefore: String? = null,

    @XmlSerialName("min-label-width", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var minLabelWidth: String? = null,

    @XmlSerialName("min-label-distance", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var minLabelDistance: String? = null,


    @XmlSerialName("width", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")

    var width: String? = null,


    @XmlSerialName("height", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")

    var height: String? = null,


    @XmlSerialName("vertical-pos", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")

    var verticalPos: String? = null,

    @XmlSerialName("vertical-rel", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")

    var verticalRel: String? = null,


    @XmlSerialName("list-level-position-and-space-mode", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var positionAndSpaceMode: String? = null,

    @XmlSerialName("list-level-label-alignment", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
    var labelAlignment: OdtListLevelLabelAlignment? = null

)
