/*
 * Maps the Office Math radical element m:rad, with optional radPr, deg and e children, as one of
 * the MSOMathChildNodes types.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("rad", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathRad(@XmlSerialName("radPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var radPr: MSOMathRadProp?=null,
                      @XmlSerialName("deg", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var deg: MSOMathArgProps?=null,
                      @XmlSerialName("e", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var e: MSOMathArgProps?=null) : MSOMathChildNodes
