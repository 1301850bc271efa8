package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

//Represents a category axis field level
@Serializable
@XmlSerialName(value = "lvl", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
data class MSLvl (
        @XmlSerialName(value = "pt", namespace = "http://schemas.openxmlformats.org/drawingml/2006/chart", prefix = "c")
        val points: List<MSStrVal>? = null
)
