/*
 * Maps the WordprocessingML permEnd element to a serializable value usable as a paragraph child,
 * holding its required id and optional displacedByCustomXml attribute.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * displacedByCustomXml defaults to null, so the attribute may be absent when decoding.
 */
@Serializable
@XmlSerialName("permEnd", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSPermEnd(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msId: String,
    @XmlSerialName("displacedByCustomXml", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var msDisplacedByCustomXml: String? = null
) : ParaChild
