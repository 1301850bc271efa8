/*
 * Maps the Office Open XML math radical properties element for kotlinx XML serialization, holding
 * an optional degree-hiding value and optional control properties, both null by default.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both child elements use the same math namespace and the m prefix as the radPr element itself.
 */
@Serializable
@XmlSerialName("radPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathRadProp(
    @XmlSerialName("degHide", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var degHide: MSValue? = null,
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
