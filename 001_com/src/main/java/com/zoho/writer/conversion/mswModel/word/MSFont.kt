/*
 * Maps a WordprocessingML font element, holding its optional name and at most one embedded-font
 * child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("font", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSFont(
    @XmlSerialName("name", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var name: String? = null,
    @XmlPolyChildren([".EmbedRegular", ".EmbedBold", ".EmbedItalic", ".EmbedBold", ".EmbedBoldItalic"])
    var msEmbed: Embed? = null
)
