/*
 * Models the w:drawing element, which holds exactly one child that xmlutil decodes polymorphically
 * as MSAnchor or MSInline.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A leading dot in each XmlPolyChildren name resolves the class within this package.
 */
@XmlSerialName("drawing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
@Serializable
data class MSDrawing (
    @XmlPolyChildren([".MSAnchor", ".MSInline"])
    val msDrawingChild: MSDrawingChild
)
