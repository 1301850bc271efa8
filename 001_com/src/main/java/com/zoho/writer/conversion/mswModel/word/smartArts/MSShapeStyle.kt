/*
 * Binds the XML style element in the DrawingML namespace, with prefix a, to a data class holding
 * three style references and one font reference.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All four children are constructor parameters with no defaults, so decoding fails when lnRef,
 * fillRef, effectRef or fontRef is absent.
 */
@Serializable
@XmlSerialName("style", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
data class MSShapeStyle(
    @XmlSerialName("lnRef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msLnRef: MSStyleReference,
    @XmlSerialName("fillRef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msFillRef: MSStyleReference,
    @XmlSerialName("effectRef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msEffectRef: MSStyleReference,
    @XmlSerialName("fontRef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    val msFontRef: MSFontReference
)
