/*
 * Models a WordprocessingML paragraph-property change for xmlutil serialization, mapping id,
 * author, date and a nested pPr to names in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so any of the four may be absent.
 */
@Serializable
data class MSPPrChange(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msId: String? = null,

    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msAuthor: String? = null,

    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msDate: String? = null,

    @XmlSerialName("pPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msPPr: MSParagraphProperty? = null
)
