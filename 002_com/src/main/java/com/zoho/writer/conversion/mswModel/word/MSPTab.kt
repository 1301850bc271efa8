/*
 * Maps the WordprocessingML ptab element, in the "w" namespace prefix, to an MSRunChildNode whose
 * three optional string properties default to null, so absent attributes still deserialize.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ptab", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSPTab(
    val relativeTo:String?=null,
    val alignment:String?=null,
    val leader:String?=null
): MSRunChildNode
