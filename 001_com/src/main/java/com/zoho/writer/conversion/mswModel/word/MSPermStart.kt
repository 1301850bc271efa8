/*
 * Maps the WordprocessingML permStart element, which marks where a permission range begins, to a
 * Kotlin data class that kotlinx.serialization reads and writes through xmlutil. Because it
 * implements ParaChild, it can sit among a paragraph's children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "permStart",
    namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
    prefix = "w"
)
/**
 * Only msId must be present. The other values default to null and stay raw strings, so no number
 * or enum check happens here. Each name carries the w prefix and the main namespace so it matches
 * the markup.
 */
data class MSPermStart(
    @XmlSerialName(
        value = "id",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msId: String,
    @XmlSerialName(
        value = "edGrp",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msEdGrp: String? = null,
    @XmlSerialName(
        value = "ed",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msEd: String? = null,
    @XmlSerialName(
        value = "colFirst",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msColFirst: String? = null,
    @XmlSerialName(
        value = "colLast",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msColLast: String? = null,
    @XmlSerialName(
        value = "displacedByCustomXml",
        namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",
        prefix = "w"
    )
    var msDisplacedByCustomXml: String? = null,
) : ParaChild
