/*
 * Holds the w14 ang and scaled values as unparsed strings, each null by default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSLin(
    @XmlSerialName("ang", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msAng: String? = null,
    @XmlSerialName("scaled", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msScaled : String? = null
)
