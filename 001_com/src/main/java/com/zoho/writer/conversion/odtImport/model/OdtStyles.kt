/*
 * Holds the style-related parts of an OpenDocument styles XML tree, decoded with
 * kotlinx.serialization and xmlutil. Each property is bound to one qualified element through its
 * local name, namespace URI and prefix, so elements from the style, text, datastyle and drawing
 * vocabularies land in separate fields. Lists default to empty and single configurations to null,
 * so documents that lack an element still decode.
 */
package com.zoho.writer.conversion.odtImport.model

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The default-style and style elements share one element type but stay in separate lists because
 * their element names differ. The properties are var, so they can be reassigned after decoding.
 */
@Serializable
data class OdtStyles(
    @XmlSerialName("default-style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var defaultStyles: List<OdtStyleElement> = emptyList(),

    @XmlSerialName("style", "urn:oasis:names:tc:opendocument:xmlns:style:1.0", "style")
    var styles: List<OdtStyleElement> = emptyList(),

    @XmlSerialName("list-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var listStyles: List<OdtListStyleElement> = emptyList(),

    @XmlSerialName("outline-style", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var outlineStyle: OdtOutlineStyleElement? = null,

    @XmlSerialName("footnotes-configuration", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var footnotesConfig: OdtNoteConfig? = null,

    @XmlSerialName("endnotes-configuration", "urn:oasis:names:tc:opendocument:xmlns:text:1.0", "text")
    var endnotesConfig: OdtNoteConfig? = null,

    @XmlSerialName("date-style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var dateStyles: List<OdtDateStyleElement> = emptyList(),

    @XmlSerialName("time-style", "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0", "number")
    var timeStyles: List<OdtTimeStyleElement> = emptyList(),

    @XmlSerialName("fill-image", "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0", "draw")
    var fillImages: List<OdtFillImage> = emptyList()
)
