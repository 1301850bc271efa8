/*
 * Reads and writes a diagram choose element with xmlutil, holding its if branches as MSWhen
 * entries, an optional else branch and an optional name.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msElse and name default to null, so either may be left out of the XML.
 */
@XmlSerialName("choose", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
@Serializable
data class MSChoose(
    @XmlSerialName("if", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msIf: List<MSWhen>,
    @XmlSerialName("else", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msElse: MSOtherwise?=null,
    @XmlSerialName("name", namespace = "", "")
    val name: String?=null
)
