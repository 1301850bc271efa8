package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
This class represents the <w:drawing> element, which is used to define drawing objects (like images, shapes, etc.) within a paragraph.


The <w:drawing> element can contain various child elements, such as:
    <w:inline> - Represents an inline drawing object.
    <w:anchor> - Represents a floating drawing object.
*/

@XmlSerialName("drawing", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
@Serializable
data class MSDrawing(
    @XmlPolyChildren([".MSAnchor", ".MSInline"])
    val msDrawingChild: MSDrawingChild
)
