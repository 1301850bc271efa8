/*
 * Holds two optional string attributes, val and id, from the WordprocessingML main namespace,
 * mapped by kotlinx serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so either attribute may be absent.
 */
@Serializable
data class MSFitText(
    @XmlSerialName("val","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msVal : String?=null,
    @XmlSerialName("id","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msId : String?=null
)
