/*
 * Maps the ODF style:list-level-label-alignment element onto a serializable model so xmlutil can
 * read its label alignment attributes, drawn from the text and fo namespaces, into nullable string
 * fields.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field defaults to null, so attributes missing from the element stay null. Values are kept
 * as the attribute's raw text, not converted to numbers.
 */
@Serializable
@XmlSerialName(value = "list-level-label-alignment", namespace = "urn:oasis:names:tc:opendocument:xmlns:style:1.0", prefix = "style")
data class OdtListLevelLabelAlignment (
    @XmlSerialName(value = "label-followed-by", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var labelFollowedBy: String? = null,
    @XmlSerialName(value = "list-tab-stop-position", namespace = "urn:oasis:names:tc:opendocument:xmlns:text:1.0", prefix = "text")
    var listTabStopPosition: String? = null,
    @XmlSerialName(value = "text-indent", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var textIndent: String? = null,
    @XmlSerialName(value = "margin-left", namespace = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0", prefix = "fo")
    var marginLeft: String? = null
)
