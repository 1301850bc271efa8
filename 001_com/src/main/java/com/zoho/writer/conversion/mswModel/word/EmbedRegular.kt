/*
 * Maps the WordprocessingML embedRegular element with the same three string attributes as
 * EmbedItalic.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("embedRegular", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class EmbedRegular (
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    override var id: String,

    @XmlSerialName("fontKey", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var fontKey: String,

    @XmlSerialName("subsetted", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    override var msSubSetted: String
):Embed
