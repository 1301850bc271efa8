/*
 * Maps a diagram layoutNode XML element onto a Kotlin data class through kotlinx.serialization
 * with the xmlutil format. Element properties use the diagram namespace with the dgm prefix. The
 * name, styleLbl, chOrder and moveWith properties use an empty namespace, so they match
 * unqualified names. The msChildLayoutNodes property holds the same type, so a node tree of any
 * depth reads back in one pass.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing child or attribute becomes null during decoding
 * instead of being required. The forEach, nested layoutNode and choose children are lists, so
 * repeated elements can be read.
 */
@Serializable
@XmlSerialName("layoutNode", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSLayoutNode (
    @XmlSerialName("alg","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msAlg: MSAlgorithm? = null,
    @XmlSerialName("shape","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msShape: MSDiagramShape? = null,
    @XmlSerialName("presOf","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msPresOf: MSPresOf? = null,
    @XmlSerialName("constrLst","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msConstrLst : MSConstraints? = null,
    @XmlSerialName("ruleLst","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msRuleLst: MSRules? = null,
    @XmlSerialName("varLst","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msVarLst: MSLayoutVariablePropertySet? = null,
    @XmlSerialName("forEach", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msForEach: List<MSForEach>? = null,
    @XmlSerialName("layoutNode", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msChildLayoutNodes: List<MSLayoutNode>? = null,
    @XmlSerialName("choose","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msChoose: List<MSChoose>? = null,
    @XmlSerialName("extLst","http://schemas.openxmlformats.org/drawingml/2006/diagram","dgm")
    val msExtLst: String? = null,
    @XmlSerialName("name","","")
    val name: String? = null,
    @XmlSerialName("styleLbl","","")
    val styleLbl: String? = null,
    @XmlSerialName("chOrder","","")
    val chOrder: String? = null,
    @XmlSerialName("moveWith","","")
    val moveWith: String? = null,
)
