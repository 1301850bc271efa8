/*
 * Models one WordprocessingML numbering instance, linking a numId to an abstract numbering
 * definition and optional per-level overrides.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msLvlOverrides defaults to an empty mutable list, so overrides can be appended after
 * construction.
 */
@Serializable
data class MSNum(
    @XmlSerialName("abstractNumId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAbstractNumID: MSValue? = null,
    @XmlSerialName("numId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "W")
    var msNumID: String? = null,
    @XmlSerialName("lvlOverride", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msLvlOverrides: MutableList<MSLvlOverride>? = mutableListOf()
)
