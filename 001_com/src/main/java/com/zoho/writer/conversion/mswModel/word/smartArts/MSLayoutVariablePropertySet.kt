/*
 * Maps the DrawingML diagram <varLst> element to and from a Kotlin object through
 * kotlinx.serialization with the xmlutil XML format, with one constructor property per child
 * element. Every child is optional: each property is nullable and defaults to null, so a <varLst>
 * that lacks a child deserializes with that property set to null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A <varLst> element represents a collection of layout variable properties.
 *
 * @property msOrgChart The <orgChart> element.
 * @property msChMax The <chMax> element.
 * @property msChPref The <chPref> element.
 * @property msBulletEnabled The <bulletEnabled> element.
 *
 */

@Serializable
@XmlSerialName(
    "varLst",
    "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    "dgm"
)
/**
 * Every property except msDir keeps the raw string text read from the XML, so values such as chMax
 * or bulletEnabled are not converted to numbers or booleans here. Only msDir is typed, as
 * MSDirection. Each child is declared in the same diagram namespace and dgm prefix as <varLst>
 * itself.
 */
data class MSLayoutVariablePropertySet(

    @XmlSerialName(
        "orgChart",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msOrgChart : String?=null,

    @XmlSerialName(
        "chMax",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msChMax : String?=null,

    @XmlSerialName(
        "chPref",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msChPref : String?=null,

    @XmlSerialName(
        "bulletEnabled",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msBulletEnabled : String?=null,

    @XmlSerialName(
        "dir",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msDir : MSDirection?=null,

    @XmlSerialName(
        "hierBranch",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msHierBranch : String?=null,

    @XmlSerialName(
        "animOne",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msAnimOne : String?=null,

    @XmlSerialName(
        "animLvl",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msAnimLvl : String?=null,

    @XmlSerialName(
        "resizeHandles",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msResizeHandles : String?=null
)
