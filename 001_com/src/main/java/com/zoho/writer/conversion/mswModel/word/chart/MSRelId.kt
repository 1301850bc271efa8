/*
 * Holds one relationship reference, which xmlutil writes as the attribute r:id in the
 * officeDocument relationships namespace; defaults to empty.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSRelId(@XmlElement(false) @XmlSerialName("id",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships",prefix = "r") val id:String=""
)
