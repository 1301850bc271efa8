/*
 * Models the dgm:else element of a DrawingML diagram layout, the fallback branch of a choose
 * block, as a kotlinx.serialization class read and written through xmlutil. Its children repeat
 * the layout vocabulary, so a branch can hold its own algorithm, shape, constraints, rules, and
 * nested layout nodes, loops and choices.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so an else element with none of these children still decodes. A
 * missing repeated child reads as null, not as an empty list. The extension list is kept as a raw
 * string, and name has an empty namespace, unlike the dgm children.
 */
@Serializable
@XmlSerialName(value = "else", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSOtherwise(
    @XmlSerialName(value = "alg", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msAlg : MSAlgorithm? = null,
    @XmlSerialName(value = "shape", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msShape : MSDiagramShape? = null,
    @XmlSerialName(value = "presOf", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msPresOf : MSPresOf? = null,
    @XmlSerialName(value = "constrLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msConstrLst : MSConstraints? = null,
    @XmlSerialName(value = "ruleLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msRuleLst : MSRules? = null,
    @XmlSerialName(value = "forEach", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msForEach: List<MSForEach>? = null,
    @XmlSerialName(value = "layoutNode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msLayoutNode: List<MSLayoutNode>? = null,
    @XmlSerialName(value = "choose", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msChoose: List<MSChoose>? = null,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msExtLst: String? = null,
    @XmlSerialName(value = "name", namespace = "", prefix = "")
    val name: String? = null,
)
