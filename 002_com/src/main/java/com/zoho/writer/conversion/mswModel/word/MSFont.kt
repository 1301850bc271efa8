/*
 * Maps a WordprocessingML font element to and from XML through kotlinx serialization, holding only
 * an optional name that defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("font","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSFont(
    @XmlSerialName("name","http://schemas.openxmlformats.org/wordprocessingml/2006/main","W")
    val name : String? = null
)
