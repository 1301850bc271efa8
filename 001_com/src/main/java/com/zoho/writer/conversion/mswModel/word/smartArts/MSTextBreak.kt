/*
 * Models a DrawingML line break that can stand among a paragraph's runs as an
 * MSParagraphRunElement.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "br",
    namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
    prefix = "a"
)
/**
 * The optional rPr child carries character properties; with its null default, a break can be read
 * or written with no children.
 */
data class MSTextBreak(
    // Inner TextCharacterProperties..
    @XmlSerialName(
        value = "rPr",
        namespace = "http://schemas.openxmlformats.org/drawingml/2006/main",
        prefix = "a"
    )
    val msRPr: MSTextCharacterProperties? = null
) : MSParagraphRunElement
