/*
 * Binds a WordprocessingML numStart element and reads its val attribute into msVal as an integer.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("numStart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNumStart(@XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W") val msVal:Int? = null)
