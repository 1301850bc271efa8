/*
 * Models a diagram style definition from the drawingml diagram namespace as a serializable data
 * class implementing MSFile. Titles, descriptions, categories, a 3D scene from the main drawingml
 * namespace and style labels map to child names, while uniqueId and minVer use unqualified names.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.MSFile
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Fixes the root name styleDef with the dgm prefix so that encoding and decoding match this
 * namespace.
 */
@XmlSerialName(
    value = "styleDef",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm"
)

/**
 * msStyleLbl is the only property without a default, so every construction must supply it;
 * uniqueId defaults to an empty string while the other optional properties default to null.
 */
@Serializable
data class MSStyleDef(
    @XmlSerialName(
        value = "title",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msTitle: List<MSCTName>? = null,

    @XmlSerialName(
        value = "desc",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msDesc: List<MSCTDescription>? = null,

    @XmlSerialName(
        value = "catLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msCatLst: MSCTCategories? = null,

    @XmlSerialName(
        value = "scene3d",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msScene3d: MSScene3D? = null,

    @XmlSerialName(
        value = "styleLbl",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msStyleLbl: List<MSStyleLabel>,

    @XmlSerialName(
        value = "extLst",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram",
        prefix = "dgm"
    )
    val msExtLst: String? = null,

    @XmlSerialName(
        value = "uniqueId",
        namespace = "",
        prefix = ""
    )
    val uniqueId: String? = "",

    @XmlSerialName(
        value = "minVer",
        namespace = "",
        prefix = ""
    )
    val minVer: String? = null
):MSFile
