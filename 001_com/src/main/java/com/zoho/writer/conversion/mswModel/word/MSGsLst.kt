/*
 * Maps repeated w14:gs elements from the Word 2010 namespace to a nullable list of MSGs values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGsLst(
    @XmlSerialName("gs", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msGs: List<MSGs>? = null
)
