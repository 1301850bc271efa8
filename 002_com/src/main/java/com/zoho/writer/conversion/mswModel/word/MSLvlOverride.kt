/*
 * Maps a WordprocessingML w:lvlOverride element to and from XML through kotlinx.serialization and
 * xmlutil, with each child in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Kotlin callers must pass startOverride explicitly, though null is accepted, while ilvl falls
 * back to "0".
 */
@Serializable
data class MSLvlOverride(
    @XmlSerialName("ilvl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val ilvl: String = "0",
    // mandatory property: has no default value
    @XmlSerialName("startOverride", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val startOverride: MSValue?,
    @XmlSerialName("lvl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val lvl: MSLvl? = null,
)
