/*
 * Maps a DrawingML a:stCxn element for xmlutil serialization, and reads its id and idx values as
 * unsigned integers.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties are marked as non-elements with an empty namespace, so they are read and written
 * as unprefixed attributes of stCxn.
 */
@Serializable
@XmlSerialName("stCxn", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSConnectionStub(
    @XmlSerialName("id", namespace = "", prefix = "")
    @XmlElement(value = false)
    val id: UInt,
    @XmlSerialName("idx", namespace = "", prefix = "")
    @XmlElement(value = false)
    val idx: UInt
)
