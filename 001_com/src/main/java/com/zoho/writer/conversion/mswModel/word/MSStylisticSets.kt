/*
 * Models a stylistic sets container that holds one optional w14 styleSet child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSStylisticSets(
    @XmlSerialName("styleSet", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msStyleSet: MSStyleSet? = null
                          )
