/*
 * Binds a DrawingML diagram style label (dgm:styleLbl) through xmlutil serialization, holding
 * optional 3D scene, 3D shape, text-property, shape-style and extension values plus a required
 * name.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property except name defaults to null, so absent values decode as null; name has no
 * default, so decoding fails without it.
 */
@Serializable
@XmlSerialName("styleLbl", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSStyleLabel(

    @XmlSerialName("scene3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msScene3d: MSScene3D? = null,

    @XmlSerialName("sp3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msSp3d: MSSP3D? = null,

    @XmlSerialName("txPr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msTxPr: MSTxPr? = null,

    @XmlSerialName("style", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msStyle: MSShapeStyle? = null,

    @XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
    val msExtLst: String? = null,

    @XmlSerialName("name", "", "")
    val name: String
)
