/*
 * Maps one dgm:forEach element of a DrawingML diagram layout to an immutable data class, read and
 * written through kotlinx.serialization with the xmlutil XML format. Single child elements in the
 * diagram namespace become optional nested objects. Repeating children (nested forEach, layoutNode
 * and choose) become lists, so a forEach tree can nest to any depth through msChildForEach. The
 * unqualified properties name through step are held as strings exactly as read.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so absent children or values decode as null instead of failing,
 * and callers must null-check before walking the tree. Values such as cnt, st, step and
 * hideLastTrans are never converted to numbers or booleans here. The generated equals and hashCode
 * recurse through every nested list.
 */
@Serializable
@XmlSerialName("forEach", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSForEach(
        @XmlSerialName("alg", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msAlg: MSAlgorithm? = null,
        @XmlSerialName("shape", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm") val msShape: MSDiagramShape? = null,
        @XmlSerialName("presOf", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msPresOf: MSPresOf? = null,
        @XmlSerialName("constrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msConstrLst: MSConstraints? = null,
        @XmlSerialName("ruleLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msRuleLst: MSRules? = null,
        @XmlSerialName("forEach", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msChildForEach: List<MSForEach>? = null,
        @XmlSerialName("layoutNode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msLayoutNode: List<MSLayoutNode>? = null,
        @XmlSerialName("choose", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msChoose: List<MSChoose>? = null,
        @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")  val msExtLst : String? = null,

        @XmlSerialName("name", namespace = "", prefix = "")  val name: String? = null,
        @XmlSerialName("ref", namespace = "", prefix = "")  val ref: String? = null,
        @XmlSerialName("axis", namespace = "", prefix = "")  val axis: String? = null,
        @XmlSerialName("ptType", namespace = "", prefix = "")  val ptType: String? = null,
        @XmlSerialName("hideLastTrans", namespace = "", prefix = "")  val hideLastTrans: String? = null,
        @XmlSerialName("st", namespace = "", prefix = "")  val st: String? = null,
        @XmlSerialName("cnt", namespace = "", prefix = "")  val cnt: String? = null,
        @XmlSerialName("step", namespace = "", prefix = "")  val step: String? = null,
)
