package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

/**
 * The ODT `<text:page-number>` field. Its attributes `text:select-page`,
 * `style:num-format` and `text:page-adjust` are kept as raw strings, and the
 * element's text content is kept in [text].
 */
@Serializable
@XmlSerialName("page-number", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
public data class OdtPageNumberField(
    @XmlSerialName("select-page", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var selectPage: String? = null,
    @XmlSerialName("num-format", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var numFormat: String? = null,
    @XmlSerialName("page-adjust", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var pageAdjust: String? = null,
    @XmlValue(true)
    var text: String = "",
) : OdtFieldNode
