/*
 * Holds an optional pair of integer coordinates whose names serialize under the DrawingML main
 * namespace with the "a" prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both coordinates default to null, so an instance can be built with either one unset.
 */
@Serializable
data class MSSimplePos(
    @XmlSerialName("x", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msX : Int? = null,

    @XmlSerialName("y", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    var msY : Int? = null
)
