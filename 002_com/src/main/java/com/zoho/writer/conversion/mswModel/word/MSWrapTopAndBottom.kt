/*
 * Holds a drawing's top-and-bottom text-wrap settings: an optional effect extent plus top and
 * bottom distances.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both distances default to wrappers of 0L rather than null, while the effect extent defaults to
 * null.
 */
@Serializable
data class MSWrapTopAndBottom (
    @XmlSerialName("effectExtent", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val msEffectExtent: MSEffectExtent? = null,
    val msDistT: MSDistanceTop? = MSDistanceTop(0L),
    val msDistB: MSDistanceBottom? = MSDistanceBottom(0L)
)
