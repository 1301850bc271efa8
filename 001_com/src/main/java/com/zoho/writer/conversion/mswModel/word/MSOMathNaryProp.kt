/*
 * Maps the Office Math n-ary properties element (naryPr) to a data class that
 * kotlinx.serialization, through xmlutil, reads from and writes to XML.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child element uses the same math namespace and "m" prefix. Each property is nullable and
 * defaults to null, so an instance can be built empty and then filled in.
 */
@Serializable
@XmlSerialName("naryPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathNaryProp(
  @XmlSerialName("chr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var chr: MSOMathChr? = null,

  @XmlSerialName("limLoc", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var limLoc: MSOMathLimLoc? = null,

  @XmlSerialName("grow", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var grow : MSValue? = null,

  @XmlSerialName("subHide", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var subHide : MSValue? = null,

  @XmlSerialName("supHide", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var supHide : MSValue?= null,

  @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
  var ctrlPr : MSOMathCtrlPr? = null

)
