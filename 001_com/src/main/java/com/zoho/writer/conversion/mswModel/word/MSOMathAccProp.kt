/*
 * Maps an XML element with optional chr and ctrlPr children, both in the Office math namespace
 * under prefix m, for kotlinx.serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so an element missing either child still deserializes and leaves
 * that field null.
 */
@Serializable
data class MSOMathAccProp(
    @XmlSerialName("chr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var chr: MSOMathChr? = null,
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
