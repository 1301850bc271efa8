package com.zoho.writer.conversion.mswModel.word

import com.zoho.writer.conversion.mswModel.word.theme.MSColor
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * 3D shape properties. Includes bevel, extrusion, contour, and preset material.
 */
@Serializable
@XmlSerialName("sp3d", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSSp3D(
	@XmlSerialName("bevelT", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
	val msBevelT: MSBevel? = null,
	@XmlSerialName("bevelB", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
	val msBevelB: MSBevel? = null,
	@XmlSerialName("extrusionClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
	val msExtrusionClr: MSColor? = null,
	@XmlSerialName("contourClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
	val msContourClr: MSColor? = null,
	@XmlSerialName("extLst", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
	val msExtLst: MSExtLstStub? = null,
	@XmlElement(false)
	@XmlSerialName("z", "", "")
	val z: Long? = null,
	@XmlElement(false)
	@XmlSerialName("extrusionH", "", "")
	val extrusionH: Long? = null,
	@XmlElement(false)
	@XmlSerialName("contourW", "", "")
	val contourW: Long? = null,
	@XmlElement(false)
	@XmlSerialName("prstMaterial", "", "")
	val prstMaterial: String? = null
)
