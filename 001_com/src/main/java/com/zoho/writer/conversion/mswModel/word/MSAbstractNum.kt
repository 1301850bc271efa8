/*
 * Models a WordprocessingML numbering definition for XML reading and writing through
 * kotlinx.serialization and xmlutil, binding each property to a name in the main wordprocessingml
 * namespace with the w prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msAbstractNumID has no default, so every construction must supply it; the other optional
 * values stay null, and msLvl starts empty.
 */
@Serializable
data class MSAbstractNum(
    @XmlSerialName("nsid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msNsId: MSValue? = null,
    @XmlSerialName("multiLevelType", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msMultiLevelType: MSValue? = null,
    @XmlSerialName("lvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msLvl: List<MSLvl> = mutableListOf(),

    @XmlSerialName("abstractNumId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msAbstractNumID: String?,
    @XmlSerialName("styleLink", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val styleLink: MSValue? = null,
    @XmlSerialName("numStyleLink", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val numStyleLink: MSValue? = null
)
