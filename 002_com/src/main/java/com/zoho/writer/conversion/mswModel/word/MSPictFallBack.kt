/*
 * Maps a markup-compatibility Fallback element to its w:pict child, so the fallback picture
 * deserializes into MSPict.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Fallback","http://schemas.openxmlformats.org/markup-compatibility/2006","mc")
data class MSPictFallBack(
    @XmlSerialName("pict","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msPict: MSPict?
)
