/*
 * Maps the DrawingML sp3d shape-3D element to an immutable data class through xmlutil
 * serialization, so a shape's bevels, extrusion and contour colours, extension list, depth values
 * and preset material can be read as one object.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property is nullable and defaults to null, so a source element that omits any bevel,
 * colour or numeric value still deserializes, leaving that property null rather than failing.
 */
@Serializable
@XmlSerialName("sp3d", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSSP3D(
    @XmlSerialName("bevelT", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msBevelT: MSBevel? = null,
    @XmlSerialName("bevelB", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msBevelB: MSBevel? = null,
    @XmlSerialName("extrusionClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtrusionClr: String? = null,
    @XmlSerialName("contourClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msContourClr: String? = null,
    @XmlSerialName("extLst", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msExtLst: String? = null,
    @XmlSerialName("z", namespace = "", prefix = "")
    val z: Long? = null,
    @XmlSerialName("extrusionH", namespace = "", prefix = "")
    val extrusionH: Long? = null,
    @XmlSerialName("contourW", namespace = "", prefix = "")
    val contourW: Long? = null,
    @XmlSerialName("prstMaterial", namespace = "", prefix = "")
    val prstMaterial: String? = null
)
