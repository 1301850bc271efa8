/*
 * Converts the WordprocessingML moveToRangeStart element between XML and a Kotlin object through
 * kotlinx.serialization and xmlutil, keeping every value as raw text, and lets it sit among other
 * ParaChild items.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msId lacks a default, so decoding fails without a w:id value. The other six default to null
 * and may be absent. Values stay unparsed strings, so colFirst, colLast and date are neither
 * checked nor converted.
 */
@Serializable
@XmlSerialName(value = "moveToRangeStart", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSMoveToRangeStart(
        @XmlSerialName(value = "id", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msId: String,

        @XmlSerialName(value = "author", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msAuthor : String? = null,
        @XmlSerialName(value = "date", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msDate : String? = null,
        @XmlSerialName(value = "name", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msName  : String? = null,
        @XmlSerialName(value = "colFirst", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msColFirst  : String? = null,
        @XmlSerialName(value = "colLast", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msColLast  : String? = null,
        @XmlSerialName(value = "displacedByCustomXml", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
        var msDisplacedByCustomXml  : String? = null
):ParaChild
