/*
 * Models the DrawingML chart text-properties element as a serializable data class, so xmlutil can
 * read and write its body properties, list style and paragraphs under their chart and main
 * namespace prefixes.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextBodyProperties
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextListStyle
import com.zoho.writer.conversion.mswModel.word.smartArts.MSTextParagraph

import kotlinx.serialization.Serializable

import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field is nullable and defaults to null, so an element lacking bodyPr, lstStyle or any p
 * children still decodes; the repeated p elements map to the paragraphs list.
 */
@Serializable
@XmlSerialName("txPr","http://schemas.openxmlformats.org/drawingml/2006/chart","c")

data class MSTxPr(
    @XmlSerialName("bodyPr","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val bodyPr : MSTextBodyProperties? = null,

    @XmlSerialName("lstStyle","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val lstStyle : MSTextListStyle? = null,

    @XmlSerialName("p","http://schemas.openxmlformats.org/drawingml/2006/main","a")
    val paragraphs: List<MSTextParagraph>? = null

)
