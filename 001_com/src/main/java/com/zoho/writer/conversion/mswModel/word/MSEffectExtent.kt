/*
 * Maps the wp:effectExtent element of a Word drawing to four Long values, read and written through
 * kotlinx.serialization with xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each value defaults to 0, so a missing b, t, l or r attribute still deserializes.
 */
@Serializable
@XmlSerialName("effectExtent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", prefix = "wp")
data class MSEffectExtent (
    @XmlSerialName("b", "", "")
    val paddingBottom: Long = 0,
    @XmlSerialName("t", "", "")
    val paddingTop: Long = 0,
    @XmlSerialName("l", "", "")
    val paddingLeft: Long = 0,
    @XmlSerialName("r", "", "")
    val paddingRight: Long = 0
)
