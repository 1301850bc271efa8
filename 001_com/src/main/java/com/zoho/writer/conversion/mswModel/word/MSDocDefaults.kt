/*
 * Holds a Word document's default run and paragraph properties, mapped by xmlutil to the
 * WordprocessingML rPrDefault and pPrDefault elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so either element can be missing from the XML and its property
 * stays null.
 */
@Serializable
data class MSDocDefaults(
    @XmlSerialName("rPrDefault", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRunPropertyDefaults: MSRunPropertyDefault? = null,
    @XmlSerialName("pPrDefault", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msParagraphPropertyDefault: MSParagraphPropertyDefault? = null
)
