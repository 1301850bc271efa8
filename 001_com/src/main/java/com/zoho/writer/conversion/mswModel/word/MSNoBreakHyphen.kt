/*
 * Maps the WordprocessingML noBreakHyphen element, prefix w, to a run child node that kotlinx
 * serialization with xmlutil can read and write.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("noBreakHyphen", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNoBreakHyphen(
    @XmlSerialName
    val msVal: MSValue?=null
): MSRunChildNode
