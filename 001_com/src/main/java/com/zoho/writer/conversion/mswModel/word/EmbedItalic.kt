/*
 * Maps the WordprocessingML embedItalic element to and from XML through kotlinx.serialization and
 * xmlutil, holding its three attributes as strings behind the Embed properties.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("embedItalic", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class EmbedItalic(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    override var id: String,

    @XmlSerialName("fontKey", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var fontKey: String,

    @XmlSerialName("subsetted", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var msSubSetted: String
):Embed
