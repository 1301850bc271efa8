/*
 * Maps the values w and h, which have no namespace or prefix, to nullable strings that stay null
 * when they are absent.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBevelT(
    @XmlSerialName("w","","")
    var w:String? = null,

    @XmlSerialName("h","","")
    var h:String? = null
)
