/*
 * Maps a WordprocessingML t element: the text is the element's content, xml:space defaults to
 * preserve, and control characters are replaced when an instance is built.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName(value = "t", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MST(
    @XmlValue(true)
    override var msText : String?=null,
    @XmlSerialName(value = "space", namespace = "http://www.w3.org/XML/1998/namespace", prefix = "xml")
    override var msSpace:String?="preserve"):MSTextNode
        {

            // Replace control characters in the text with spaces
        init {
            // Each matched character becomes one space, so length is kept; null stays null, and
            // later assignments to msText skip this step.
            msText = msText?.replace(controlCharRegex, " ")
        }
    
        // Shared so the pattern is compiled once, not per instance.
        companion object {
            // Regex for disallowed control characters (0x00–0x1F, 0x7F)
            val controlCharRegex = Regex("[\\u0000-\\u001F\\u007F]")
        }
    }
