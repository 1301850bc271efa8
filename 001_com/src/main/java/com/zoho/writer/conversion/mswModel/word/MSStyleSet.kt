/*
 * Maps the w14 id of a Word 2010 style set to a nullable property for XML serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSStyleSet(
    @XmlSerialName("id", "http://schemas.microsoft.com/office/word/2010/wordml", "w14")
    var msId: String? = null
                )
