/*
 * Maps a Word instrText element to its text and reads the field instruction from it, taking the
 * first space-separated word as the field name.
 */
package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.docTree.styles.ZWLinkType
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName(value = "instrText", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSInstrText(
    @XmlValue(true)
    var value: String? = null
) : MSRunChildNode {
    fun getWords(): List<String>? {
        // Splits on single spaces, so repeated spaces yield empty words; a null value gives null.
        return value?.trim()?.split(" ")
    }

    fun getLinkType(): ZWLinkType {
        // The "\l" switch points the link at a location inside the document
        val isBookmarkLink = value?.contains("\\l") == true
        return if (isBookmarkLink) ZWLinkType.bookmark else ZWLinkType.url
    }

    fun getTypeName(): String? {
        // split never returns an empty list, so first() cannot throw here.
        return getWords()?.first()
    }

    val mSFieldType
        get() = getWords()?.first()?.let { it.getMSFieldType() }
}
