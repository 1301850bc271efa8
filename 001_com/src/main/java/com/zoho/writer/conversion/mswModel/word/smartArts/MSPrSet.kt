package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the dgm:prSet element. presLayoutVars and style both stay in the diagram namespace under
 * prefix dgm, so changing that URI stops those children from
 * matching. The other properties use an empty namespace and prefix, so they bind unqualified.
 * Every field is nullable with a null default, so an absent property decodes as null. The scale
 * and linear-factor values are Strings, so their text passes through without being parsed as
 * numbers.
 */
@XmlSerialName(value = "prSet", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
@Serializable
data class MSPrSet(

    @XmlSerialName(value = "presLayoutVars", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msPresLayoutVars: MSLayoutVariablePropertySet? = null,

    @XmlSerialName("style", namespace = "http://schemas.openxmlformats.org/drawingml/2006/diagram", prefix = "dgm")
    val msStyle: MSShapeStyle? = null,

    @XmlSerialName("presAssocID", "", "")
    val presAssocID: String? = null,
    @XmlSerialName("presName", "", "")
    val presName: String? = null,
    @XmlSerialName("presStyleLbl", "", "")
    val presStyleLbl: String? = null,
    @XmlSerialName("presStyleIdx", "", "")
    val presStyleIdx: Int? = null,
    @XmlSerialName("presStyleCnt", "", "")
    val presStyleCnt: Int? = null,
    @XmlSerialName("loTypeId", "", "")
    val loTypeId: String? = null,
    @XmlSerialName("loCatId", "", "")
    val loCatId: String? = null,
    @XmlSerialName("qsTypeId", "", "")
    val qsTypeId: String? = null,
    @XmlSerialName("qsCatId", "", "")
    val qsCatId: String? = null,
    @XmlSerialName("csTypeId", "", "")
    val csTypeId: String? = null,
    @XmlSerialName("csCatId", "", "")
    val csCatId: String? = null,
    @XmlSerialName("coherent3DOff", "", "")
    val coherent3DOff: Boolean? = null,
    @XmlSerialName("phldrT", "", "")
    val phldrT: String? = null,
    @XmlSerialName("phldr", "", "")
    val phldr: Boolean? = null,
    @XmlSerialName("custAng", "", "")
    val custAng: Int? = null,
    @XmlSerialName("custFlipVert", "", "")
    val custFlipVert: Boolean? = null,
    @XmlSerialName("custFlipHor", "", "")
    val custFlipHor: Boolean? = null,
    @XmlSerialName("custSzX", "", "")
    val custSzX: Int? = null,
    @XmlSerialName("custSzY", "", "")
    val custSzY: Int? = null,
    @XmlSerialName("custScaleX", "", "")
    val custScaleX: String? = null,
    @XmlSerialName("custScaleY", "", "")
    val custScaleY: String? = null,
    @XmlSerialName("custT", "", "")
    val custT: Boolean? = null,
    @XmlSerialName("custLinFactX", "", "")
    val custLinFactX: String? = null,
    @XmlSerialName("custLinFactY", "", "")
    val custLinFactY: String? = null,
    @XmlSerialName("custLinFactNeighborX", "", "")
    val custLinFactNeighborX: String? = null,
    @XmlSerialName("custLinFactNeighborY", "", "")
    val custLinFactNeighborY: String? = null,
    @XmlSerialName("custRadScaleRad", "", "")
    val custRadScaleRad: String? = null,
    @XmlSerialName("custRadScaleInc", "", "")
    val custRadScaleInc: String? = null

) {

}
