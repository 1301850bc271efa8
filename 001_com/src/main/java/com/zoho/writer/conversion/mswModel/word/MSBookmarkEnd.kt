/*
 * Models a WordprocessingML bookmarkEnd element that carries only its id and can sit either inside
 * a paragraph or directly in a body.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("bookmarkEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSBookmarkEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msId : String
) : ParaChild, MSBodyChildNode
