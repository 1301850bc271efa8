/*
 * Maps the DrawingML a:effectDag element, carrying only an optional stub flag.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * XmlElement(false) reads stub as an attribute with no namespace or prefix; it stays null when the
 * attribute is missing.
 */
@Serializable
@XmlSerialName("effectDag", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSEffectDagStub (

    @XmlElement(false)
    @XmlSerialName("stub", "", "")
    val stub: Boolean? = null,

    )
