/*
 * Holds two optional values, a pos string and a schemeClr object, each serialized under the w14
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields are var and default to null, so they can be set after construction.
 */
@Serializable
data class MSGs(
    @XmlSerialName("pos", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msPos: String? = null,

    @XmlSerialName("schemeClr", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msSchemeClr: MSSchemeClr? = null
)
