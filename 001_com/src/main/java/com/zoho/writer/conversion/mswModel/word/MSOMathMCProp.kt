/*
 * Maps the Office Math mcPr element, the properties of a matrix column, to and from XML through
 * kotlinx.serialization and xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children sit in the m math namespace and default to null, so decoding accepts an mcPr that
 * lacks count, mcJc or both.
 */
@Serializable
@XmlSerialName(value = "mcPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathMCProp(
    @XmlSerialName(value = "count", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var count: MSOMathChr? = null,
    @XmlSerialName(value = "mcJc", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var mcJc: MSOMathBaseJustify? = null
)
