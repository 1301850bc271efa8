package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/*
This class supports ordered list model
 */
@Serializable
data class MSLvlOverride(
	@XmlSerialName("ilvl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "W")
	val ilvl: String="0",
	@XmlSerialName("startOverride", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
	var startOverride:MSValue?=null,
	@XmlSerialName("lvl", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
	val lvl:MSLvl?=null
)
