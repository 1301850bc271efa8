/*
 * Models a WordprocessingML break element inside a run, read and written as w:br.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "br", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w"
)
/**
 * When the type attribute is absent, type defaults to "line".
 */
data class MSBr(
    val type: String = "line",
): MSRunChildNode
