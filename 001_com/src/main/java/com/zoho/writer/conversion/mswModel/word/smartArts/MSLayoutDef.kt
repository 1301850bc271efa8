/*
 * Maps a SmartArt diagram layout definition, the dgm:layoutDef root in the DrawingML diagram
 * namespace, to a Kotlin data class that kotlinx.serialization with xmlutil reads and writes.
 * Every child property but one is nullable and defaults to null, so an absent element simply stays
 * null. The layout node tree has no default and must be present when decoding. The class
 * implements MSFile.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Title and description are lists, so repeated entries are kept. Sample, style and colour data all
 * share the MSSampleData shape. The names uniqueId, minVer and defStyle carry an empty namespace
 * and prefix, so they are not qualified with dgm.
 */
@Serializable
@XmlSerialName(value = "layoutDef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
data class MSLayoutDef(
    @XmlSerialName(value = "title", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msTitle: List<MSCTName>? = null,
    @XmlSerialName(value = "desc", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msDesc:  List<MSCTDescription>? = null,
    @XmlSerialName(value = "catLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msCatLst:  MSCTCategories? = null,
    @XmlSerialName(value = "sampData", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msSampData:  MSSampleData? = null,
    @XmlSerialName(value = "styleData", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msStyleData:  MSSampleData? = null,
    @XmlSerialName(value = "clrData", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msClrData:  MSSampleData? = null,
    @XmlSerialName(value = "layoutNode", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msLayoutNode:  MSLayoutNode,
    @XmlSerialName(value = "extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val  msExtLst: String? = null,
    @XmlSerialName(value = "uniqueId", namespace = "", prefix = "")
    val uniqueId: String? = null,
    @XmlSerialName(value = "minVer", namespace = "", prefix = "")
    val minVer: String? = null,
    @XmlSerialName(value = "defStyle", namespace = "", prefix = "")
    val defStyle: String? = null,
): MSFile
