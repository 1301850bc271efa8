/*
 * Holds four Long edge values that xmlutil maps to the wp-namespaced names b, t, l and r for this
 * effect extent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A name missing from the input leaves its value at 0. The declared order is bottom, top, left,
 * right.
 */
@Serializable
data class MSEffectExtent (

    @XmlSerialName("b", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val paddingBottom : Long = 0,
    @XmlSerialName("t", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val paddingTop  : Long = 0,
    @XmlSerialName("l", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val paddingLeft  : Long = 0,
    @XmlSerialName("r", "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing", "wp")
    val paddingRight  : Long = 0


)
