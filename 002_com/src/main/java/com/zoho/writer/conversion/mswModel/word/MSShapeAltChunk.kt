package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Alternate content chunk of a shape, referenced by a relationship id.
 */
@Serializable
data class MSShapeAltChunk(
	@XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
	var relationId: String? = null,

	@XmlSerialName("altChunkPr", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
	var msAlternateChunkProps: MSAlternateChunkProps? = null
)
