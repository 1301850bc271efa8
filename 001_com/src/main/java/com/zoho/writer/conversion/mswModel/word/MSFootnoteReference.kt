/*
 * Maps a footnote reference's WordprocessingML id attribute to a string, which stays null when the
 * attribute is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSFootnoteReference(@XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W") var id: String? = null)
