/*
 * Wraps a picture's AlternateContent, keeping only its Choice child, which MSPic reads for a
 * fallback blip fill.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSPicAlternativeContent(
    @XmlSerialName("Choice", "http://schemas.openxmlformats.org/markup-compatibility/2006", "mc")
    var msPicChoice: MSPicChoice? = null
)
