/*
 * Binds the dgm:dataModel element of a DrawingML diagram part to a serializable Kotlin data class
 * through the xmlutil XML format. The point list is required, the connection list is optional, and
 * the bg, whole and extLst children are held as plain strings that default to null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msPtLst has no default, so decoding fails when ptLst is absent, while any other missing
 * child simply yields null.
 */
@XmlSerialName("dataModel", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
@Serializable
data class MSDataModel(
    @XmlSerialName(
        "ptLst",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm"
    )
    val msPtLst: MSPtList,
    @XmlSerialName("cxnLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msCxnLst: MSCxnList? = null,
    @XmlSerialName(
        "bg",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm",
    )
    val msBg: String? = null,
    @XmlSerialName(
        "whole",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm",
    )
    val msWhole: String? = null,
    @XmlSerialName(
        "extLst",
        "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        "dgm",
    )
    val msExtLst: String? = null,
) : MSFile
