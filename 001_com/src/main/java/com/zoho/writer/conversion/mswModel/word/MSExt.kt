/*
 * Maps the DrawingML a:ext element to and from XML, with its unprefixed cx and cy attributes held
 * as optional Long values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields default to null, so an ext element without cx or cy still deserializes.
 */
@Serializable
@XmlSerialName(value = "ext", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSExt(
    @XmlSerialName(value = "cx", namespace = "", prefix = "")
    var msCx:Long? = null,
    @XmlSerialName(value = "cy", namespace = "", prefix = "")
    var msCy: Long? = null
)
