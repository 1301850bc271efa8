/*
 * Serializable holder for one optional MSOMathStyValues, read and written under the name val in
 * the OOXML math namespace with prefix m.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSOMathSty(
  @XmlSerialName("val","http://schemas.openxmlformats.org/officeDocument/2006/math","m")
  var msVal: MSOMathStyValues? = null
)
