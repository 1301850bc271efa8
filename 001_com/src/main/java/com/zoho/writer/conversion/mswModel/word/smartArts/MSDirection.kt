package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

// <dgm:dir val="norm"/>
@Serializable
data class MSDirection(
	@XmlSerialName("val", namespace = "", prefix = "")
	val msValue: String? = "norm"
) {
}
