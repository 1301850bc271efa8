package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Wrapper for the default properties of Runs & Paragraphs.
 */
@Serializable
data class MSDocDefaults(

    /**
     * MS Word run property default
     */
    @XmlSerialName("rPrDefault", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunPropertyDefaults: MSRunPropertyDefault?,

    @XmlSerialName("pPrDefault", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msParagraphPropertyDefault: MSParagraphPropertyDefault?
)
