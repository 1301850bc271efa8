/*
 * Binds a DrawingML fontRef element to a Kotlin data class for kotlinx.serialization with xmlutil.
 * The required idx value carries no namespace. Each of the six color kinds (scRGB, sRGB, HSL,
 * system, scheme and preset) maps to its own nullable property in the DrawingML main namespace
 * under prefix a.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import com.zoho.writer.conversion.mswModel.word.theme.MSHslClr
import com.zoho.writer.conversion.mswModel.word.theme.MSPrstClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSchemeClr
import com.zoho.writer.conversion.mswModel.word.theme.MSScrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSrgbClr
import com.zoho.writer.conversion.mswModel.word.theme.MSSysClr
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every color property defaults to null, so a fontRef with no color child still decodes. idx has
 * no default and must be present. The class itself does not limit how many color properties are
 * set at once.
 */
@Serializable
@XmlSerialName("fontRef", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
data class MSFontReference (
    @XmlSerialName(value = "idx", namespace = "", prefix = "")
    val idx: String,
    @XmlSerialName(value = "scrgbClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msScrgbClr: MSScrgbClr?=null,
    @XmlSerialName(value = "srgbClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSrgbClr: MSSrgbClr?=null,
    @XmlSerialName(value = "hslClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msHslClr: MSHslClr?=null,
    @XmlSerialName(value = "sysClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSysClr: MSSysClr?=null,
    @XmlSerialName(value = "schemeClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msSchemeClr: MSSchemeClr?=null,
    @XmlSerialName(value = "prstClr", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", prefix = "a")
    val msPrstClr: MSPrstClr?=null
)
