/*
 * Binds the Office Math m:chr element for kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    "chr",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m")
/**
 * msVal carries the element's m:val value and stays null when it is absent.
 */
data class MSOMathChr(
   @XmlSerialName(value = "val",
       namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
   prefix = "m") var msVal:String?=null
){
}
