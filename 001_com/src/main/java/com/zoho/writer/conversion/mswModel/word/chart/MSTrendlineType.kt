/*
 * Holds a chart trendline type, read from or written to an unprefixed val XML attribute.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * JvmOverloads gives Java callers a no-argument constructor that keeps the linear default.
 */
@Serializable
data class MSTrendlineType @kotlin.jvm.JvmOverloads constructor(
    @XmlElement(false)
    @XmlSerialName("val", "", "")
    val value: String? = "linear"
)
