/*
 * Maps one DrawingML diagram constraint element, qualified by the dgm namespace, to a Kotlin value
 * through xmlutil's kotlinx.serialization support, naming each property after its XML name and
 * reading val and fact as doubles through XsdDoubleSerializer.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only type lacks a default, so decoding a constr element that has no type fails, while every
 * other absent property decodes as null; the property value stands for the XML name val, and
 * forAttr stands for for, both Kotlin keywords.
 */
@Serializable
@XmlSerialName(value = "constr",namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSConstraint(
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msExtLst:String?=null,
    @XmlSerialName(value = "type", namespace = "", prefix = "")
    val type:String,
    @XmlSerialName(value = "for", namespace = "", prefix = "")
    val forAttr: String?=null,
    @XmlSerialName(value = "forName", namespace = "", prefix = "")
    val forName:String?=null,
    @XmlSerialName(value = "ptType", namespace = "", prefix = "")
    val ptType:String?=null,
    @XmlSerialName(value = "refType", namespace = "", prefix = "")
    val refType:String?=null,
    @XmlSerialName(value = "refFor", namespace = "", prefix = "")
    val refFor:String?=null,
    @XmlSerialName(value = "refForName", namespace = "", prefix = "")
    val refForName:String?=null,
    @XmlSerialName(value = "refPtType", namespace = "", prefix = "")
    val refPtType:String?=null,
    @XmlSerialName(value = "op", namespace = "", prefix = "")
    val op:String?=null,
    @XmlSerialName(value = "val", namespace = "", prefix = "")
    @Serializable(with = XsdDoubleSerializer::class)
    val value:Double?=null,
    @XmlSerialName(value = "fact", namespace = "", prefix = "")
    @Serializable(with = XsdDoubleSerializer::class)
    val fact:Double?=null
)
