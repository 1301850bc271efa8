/*
 * Models a math border box element for xmlutil XML serialization. It holds an optional properties
 * child and an optional argument child, all in the math namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
  value = "borderBox",
  namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
  prefix = "m",
)
/**
 * Both children default to null, so an empty box can be built and filled later through the mutable
 * properties. The box counts as an MSOMathChildNodes node.
 */
public data class MSOMathBorderBox(
  @XmlSerialName(
    value = "borderBoxPr",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m",
  )
  public var boxProp: MSOMathBorderBoxProp? = null,
  @XmlSerialName(
    value = "e",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m",
  )
  public var e: MSOMathArgProps? = null,
) : MSOMathChildNodes
