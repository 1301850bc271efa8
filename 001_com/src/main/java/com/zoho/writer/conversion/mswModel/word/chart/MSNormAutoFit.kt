/*
 * Maps a drawingml normAutofit element onto a data class whose two optional integer values are
 * stored as XML attributes.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both fields are unprefixed attributes in no namespace, and each is null when its attribute is
 * absent.
 */
@Serializable
@XmlSerialName("normAutofit", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSNormAutoFit(
    @XmlElement(false)
    @XmlSerialName("fontScale", "", "")
    val fontScale: Int? = null,

    @XmlElement(false)
    @XmlSerialName("lnSpcReduction", "", "")
    val lnSpcReduction: Int? = null
)
