/*
 * Maps an Office Math XML element for xmlutil serialization: an optional argSz value and ctrlPr
 * properties in the math namespace with the m prefix, followed by a list of polymorphic math child
 * nodes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * With no XmlSerialName here, the element name comes from the referring property or xmlutil's
 * default naming, and the leading dot resolves MSOMathAcc within this package.
 */
@Serializable
data class MSOMathArgSize(
    @XmlSerialName(value = "argSz",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var argSz: MSValue? = null,
    @XmlSerialName(value = "ctrlPr",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var ctrlPr: MSOMathCtrlPr? = null,
    @XmlPolyChildren([
        ".MSOMathAcc"
    ])
    val msBodyChildNodes: List<MSOMathChildNodes>
)
