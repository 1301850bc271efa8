/*
 * Maps a WordprocessingML column-layout element onto Kotlin values through kotlinx.serialization
 * and xmlutil, with every name in the w namespace and attribute values kept as unparsed strings.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCols(
    @XmlElement(false)
    @XmlSerialName("equalWidth","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msEqualWidth: String?,
    @XmlElement(false)  // For attribute
    @XmlSerialName("space","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msSpace: String?,
    @XmlElement(false)
    @XmlSerialName("num", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msNum: String="1",
    @XmlSerialName("col","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msCol : List<MSCol>?=null,
    @XmlSerialName("sep","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    val msSep : String="0"
)
