/*
 * Same shape as EmbedBold, but bound to the embedBoldItalic element, so the bold-italic font
 * embedding gets its own serializable type.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Fields are declared with var, so a decoded instance can be changed in place before it is encoded
 * again.
 */
@XmlSerialName("embedBoldItalic", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class EmbedBoldItalic(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    override var id: String,
    @XmlSerialName("fontKey", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var fontKey: String,
    @XmlSerialName("subsetted", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var msSubSetted: String,
) : Embed
