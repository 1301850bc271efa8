/*
 * Maps one WordprocessingML numbering definition to and from XML through xmlutil, with every
 * property named in the "w" main namespace; level entries, style links and the remaining values
 * are held as nested models.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msAbstractNumID is a plain String, so xmlutil's default policy reads and writes it as an
 * attribute, while the MSValue and MSLvl properties become child elements.
 */
@Serializable
data class MSAbstractNum (
    @XmlSerialName(value = "nsid", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msNsId: MSValue?,

    @XmlSerialName(value = "multiLevelType", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msMultiLevelType: MSValue?,

    @XmlSerialName(value = "lvl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msLvl: List<MSLvl>? = null,

    @XmlSerialName(value = "abstractNumId", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msAbstractNumID: String?,

    @XmlSerialName(value = "styleLink", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val styleLink: MSValue? = null,

    @XmlSerialName(value = "numStyleLink", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val numStyleLink: MSValue? = null,
)
