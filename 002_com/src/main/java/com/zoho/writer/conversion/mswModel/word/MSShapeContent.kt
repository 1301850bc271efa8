package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Content container for a shape. Holds the body child nodes (paragraphs, tables,
 * structured document tags and bookmarks) and an optional alternate chunk.
 */
@Serializable
data class MSShapeContent(
	@XmlPolyChildren([".MSParagraph", ".MSTable", ".MSSdt", ".MSBookmarkStart", ".MSBookmarkEnd"])
	val msShapeContentChildNodes: List<MSBodyChildNode>,
	@XmlSerialName("altChunk", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
	val msShapeAltChunk: MSShapeAltChunk? = null
)
