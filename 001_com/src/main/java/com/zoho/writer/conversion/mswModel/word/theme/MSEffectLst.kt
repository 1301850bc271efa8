package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/** List of effects for the shape
 * */
@Serializable
data class MSEffectLst(
    @XmlSerialName("blur", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBlur: MSBlurEffect? = null,

    @XmlSerialName("fillOverlay", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msFillOverlay: MSFillOverlayEffect? = null,

    @XmlSerialName("glow", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGlow: MSGlowEffect? = null,

    @XmlSerialName("innerShdw", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msInnerShdw: MSInnerShdw? = null,

    @XmlSerialName("outerShdw", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msOuterShdw: MSOuterShdw? = null,

    @XmlSerialName("prstShdw", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPrstShdw: MSPrstShdw? = null,

    @XmlSerialName("reflection", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msReflection: MSReflection? = null,

    @XmlSerialName("softEdge", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSoftEdge: MSSoftEdge? = null
)
