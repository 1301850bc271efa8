/*
 * Maps a WordprocessingML borders element to Kotlin through kotlinx.serialization with xmlutil,
 * holding one optional border value for each of top, left, bottom and right, plus the inside
 * horizontal and vertical lines between cells, each bound to a child element in the main w
 * namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All six properties default to null, so any edge element absent from the input decodes as null
 * instead of failing deserialization.
 */
@Serializable

data class MSBorders(
    @XmlSerialName("top", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msTop: MSBorderValue? = null,

    @XmlSerialName("left", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msLeft: MSBorderValue? = null,

    @XmlSerialName("bottom", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msBottom: MSBorderValue? = null,

    @XmlSerialName("right", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msRight: MSBorderValue? = null,

    @XmlSerialName("insideH", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val insideH: MSBorderValue? = null,

    @XmlSerialName("insideV", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val insideV: MSBorderValue? = null
)
