/*
 * Maps the w:numRestart element, whose namespaced val attribute is kept in msVal.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msVal is a String with no default, so it must be present and is carried as raw text without
 * parsing.
 */
@Serializable
@XmlSerialName("numRestart", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSNumRestart(
	@XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val msVal: String
)
