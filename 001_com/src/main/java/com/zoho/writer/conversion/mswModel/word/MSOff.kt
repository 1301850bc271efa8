/*
 * Models the DrawingML a:off element, which carries its x and y offsets as Long values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The empty namespace and prefix keep x and y unqualified; both default to null, so either one may
 * be missing.
 */
@Serializable
@XmlSerialName("off", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSOff(
    @XmlSerialName("x", namespace = "", prefix = "")
    var msX : Long? = null,
    @XmlSerialName("y", namespace = "", prefix = "")
    var msY : Long? = null
)
