/*
 * Models the OMML fraction element m:f for xmlutil serialization, mapping optional fraction
 * properties, numerator and denominator to the m:fPr, m:num and m:den child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each field defaults to null, so an m:f that lacks any of these children still deserializes.
 */
@XmlSerialName(value = "f", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
@Serializable
data class MSOMathF(
    @XmlSerialName(value = "fPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var fPr: MSOMathFProp? = null,

    @XmlSerialName(value = "num", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var num: MSOMathArgProps? = null,

    @XmlSerialName(value = "den", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var den: MSOMathArgProps? = null
): MSOMathChildNodes
