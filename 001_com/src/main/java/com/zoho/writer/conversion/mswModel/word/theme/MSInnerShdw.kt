package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * <pre>
 *  innerShdw: Inner Shadow
 * </pre>
 */
@Serializable
data class MSInnerShdw(

@XmlSerialName("blurRad", "", "")
var blurRad : String?=null,

@XmlSerialName("dist", "", "")
var dist : String?=null,

@XmlSerialName("dir", "", "")
var dir : String?=null,

@XmlSerialName("scrgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msScrgbClr : MSScrgbClr?=null,

@XmlSerialName("srgbClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msSrgbClr : MSSrgbClr?=null,

@XmlSerialName("hslClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msHslClr : MSHslClr?=null,

@XmlSerialName("sysClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msSysClr : MSSysClr?=null,

@XmlSerialName("schemeClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msSchemeClr : MSSchemeClr?=null,

@XmlSerialName("prstClr", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
var msPrstClr : MSPrstClr?=null
)
