/*
 * Reads and writes the OMML m:rad element through kotlinx.serialization, mapping radPr, deg and e
 * each from a same-named child in the m namespace and leaving any absent child null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The MSOMathChildNodes supertype lets this element be stored and serialized wherever that type is
 * expected.
 */
@Serializable
@XmlSerialName(value = "rad", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathRad(
  @XmlSerialName(value = "radPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
  var radPr: MSOMathRadProp? = null,
  @XmlSerialName(value = "deg", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
  var deg: MSOMathArgProps? = null,
  @XmlSerialName(value = "e", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
  var e: MSOMathArgProps? = null
) : MSOMathChildNodes
