/*
 * Maps an effect style XML element to Kotlin through xmlutil serialization, reading three optional
 * children from the DrawingML main namespace under the prefix "a".
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child that is missing from the XML keeps its null default.
 */
@Serializable
data class MSEffectStyle(
    @XmlSerialName("effectLst","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msEffectLst: MSEffectLst?=null,
    @XmlSerialName("scene3d","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msScene3D: MSScene3D?=null,
    @XmlSerialName("sp3d","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    var msSp3D: MSSp3D?=null
)
