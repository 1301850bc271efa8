/*
 * Models the WordprocessingML numPr element for kotlinx serialization through xmlutil, with ilvl
 * and numId as namespaced children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * When ilvl is absent it falls back to MSValue("0"), while numId has no default and may be null.
 */
@Serializable
data class MSNumPr(
	@XmlSerialName("ilvl", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val ilvl: MSValue = MSValue("0"),
	@XmlSerialName("numId", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") val numId: MSValue?
)
