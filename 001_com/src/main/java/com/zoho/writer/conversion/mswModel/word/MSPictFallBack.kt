/*
 * Maps the mc:Fallback element of markup-compatibility Word XML to a pict child, a drawing child,
 * or both, each nullable.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The children use the WordprocessingML namespace while the element uses mc; msDrawing defaults to
 * null.
 */
@Serializable
@XmlSerialName("Fallback", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", prefix = "mc")
data class MSPictFallBack @OptIn(ExperimentalSerializationApi::class) constructor(
    @XmlSerialName("pict", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msPict: MSPict?,
    @XmlSerialName("drawing", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    val msDrawing: MSDrawing? = null
)
