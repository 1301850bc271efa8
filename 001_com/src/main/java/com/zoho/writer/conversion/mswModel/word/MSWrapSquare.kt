/*
 * Maps the Office Open XML square text-wrap element to a serializable data class, carrying the
 * wrap-text attribute, four edge distances as unqualified attributes and an optional effect-extent
 * child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When distT, distB, distR or distL is absent, the property takes its default, a wrapper holding
 * 0L, instead of null; wrapText and effectExtent stay null when absent.
 */
@Serializable
@XmlSerialName("wrapSquare", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
data class MSWrapSquare(
    @XmlSerialName("wrapText", "", "")
    val wrapText: MSShapeWrapTextValueClass? = null,

    @XmlSerialName("distT", "", "")
    val msDistT: MSDistanceTop? = MSDistanceTop(0L),

    @XmlSerialName("distB", "", "")
    val msDistB: MSDistanceBottom? = MSDistanceBottom(0L),

    @XmlSerialName("distR", "", "")
    val msDistR: MSDistanceRight? = MSDistanceRight(0L),

    @XmlSerialName("distL", "", "")
    val msDistL: MSDistanceLeft? = MSDistanceLeft(0L),

    @XmlSerialName("effectExtent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msEffectExtent: MSEffectExtent? = null
)
