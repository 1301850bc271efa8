/*
 * Models the wp:wrapSquare element of a WordprocessingML drawing for reading and writing with
 * kotlinx.serialization and xmlutil. Every property is mapped to its own name in the same
 * wordprocessingDrawing namespace under the wp prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The class-level XmlSerialName sets the element name that this type's serializer uses for both
 * encoding and decoding.
 */
@Serializable
@XmlSerialName(
    value = "wrapSquare",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
    prefix = "wp",
)
/**
 * When decoding, a missing distT, distB, distR or distL takes its default, a distance of 0L, so
 * reading code gets zero rather than null when the source omits it. A missing wrapText or
 * effectExtent stays null and needs a null check.
 */
data class MSWrapSquare(
    @XmlSerialName(
        value = "wrapText",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",
    )
    val wrapText: MSShapeWrapTextValueClass? = null,

    @XmlSerialName(
        value = "distT",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",
        )
    val msDistT: MSDistanceTop? = MSDistanceTop(0L) ,

    @XmlSerialName(
        value = "distB",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",

        )
    val msDistB: MSDistanceBottom? = MSDistanceBottom(0L)  ,
    @XmlSerialName(
        value = "distR",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",
        )
    val msDistR: MSDistanceRight? = MSDistanceRight(0L),

    @XmlSerialName(
        value = "distL",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",
        )
    val msDistL: MSDistanceLeft? = MSDistanceLeft(0L),

    @XmlSerialName(
        value = "effectExtent",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing",
        prefix = "wp",
        )
    val msEffectExtent: MSEffectExtent? = null,
)
