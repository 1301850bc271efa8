/*
 * Models the diagram-layout if element from the DrawingML diagram schema as an immutable Kotlin
 * value that the xmlutil serializer reads and writes. Nested children such as algorithm, shape,
 * presOf, constraint and rule lists, forEach loops, layout nodes and further choose blocks map to
 * their own model classes, so a layout tree can recurse through this type. The unprefixed settings
 * hold the test, and each is kept as raw text with no parsing or range checks here.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Serialization binds this class to the dgm-prefixed if element in the 2006 diagram namespace.
 * Input elements with another local name or namespace are not read into it.
 */
@Serializable
@XmlSerialName(
    value = "if",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    prefix = "dgm"
)
/**
 * Every property except func, op and value defaults to null, so a missing child or setting decodes
 * as null rather than as an empty list or string. Func, op and value have no default, so decoding
 * an element without them fails. The settings use an empty namespace and prefix, which puts them
 * in no namespace. Property value carries the XML name val, which Kotlin reserves as a keyword.
 */
data class MSWhen(
    @XmlSerialName(
        value = "alg",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msAlg: MSAlgorithm? = null,

    @XmlSerialName(
        value = "shape",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msShape: MSDiagramShape? = null,

    @XmlSerialName(
        value = "presOf",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msPresOf: MSPresOf? = null,

    @XmlSerialName(
        value = "constrLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msConstrLst: MSConstraints? = null,

    @XmlSerialName(
        value = "ruleLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msRuleLst: MSRules? = null,

    @XmlSerialName(
        value = "forEach",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msForEach: List<MSForEach>? = null,
    @XmlSerialName(
        value = "layoutNode",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msLayoutNode: List<MSLayoutNode>? = null,

    @XmlSerialName(
        value = "choose",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msChoose: List<MSChoose>? = null,

    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msExtLst: String? = null,

    @XmlSerialName(
        value = "name",
        namespace = "",
        prefix = ""
    )
    val name: String? = null,
    @XmlSerialName(
        value = "axis",
        namespace = "",
        prefix = ""
    )
    val axis: String? = null,
    @XmlSerialName(
        value = "ptType",
        namespace = "",
        prefix = ""
    )
    val ptType: String? = null,
    @XmlSerialName(
        value = "hideLastTrans",
        namespace = "",
        prefix = ""
    )
    val hideLastTrans: String? = null,
    @XmlSerialName(
        value = "st",
        namespace = "",
        prefix = ""
    )
    val st: String? = null,
    @XmlSerialName(
        value = "cnt",
        namespace = "",
        prefix = ""
    )
    val cnt: String? = null,
    @XmlSerialName(
        value = "step",
        namespace = "",
        prefix = ""
    )
    val step: String? = null,
    @XmlSerialName(
        value = "func",
        namespace = "",
        prefix = ""
    )
    val func: String,
    @XmlSerialName(
        value = "arg",
        namespace = "",
        prefix = ""
    )
    val arg: String? = null,
    @XmlSerialName(
        value = "op",
        namespace = "",
        prefix = ""
    )
    val op: String,

    @XmlSerialName(
        value = "val",
        namespace = "",
        prefix = ""
    )
    val value: String,

)
