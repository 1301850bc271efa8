/*
 * Models the m:fPr element held by MSOMathF, mapping the fraction type and control properties to
 * the m:type and m:ctrlPr child elements for xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so an empty m:fPr still deserializes.
 */
@XmlSerialName(value = "fPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
@Serializable
data class MSOMathFProp(
    @XmlSerialName(value = "type", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var type: MSOMathFPropType? = null,

    @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
