/*
 * Models a WordprocessingML header part, an hdr root whose children deserialize into paragraph,
 * table or structured-tag nodes by element name.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("hdr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSHeader(
        @XmlPolyChildren(arrayOf(".MSParagraph", ".MSTable", ".MSSdt"))
        val msElement : List<MSBodyChildNode>? = null
): MSFile {

}
