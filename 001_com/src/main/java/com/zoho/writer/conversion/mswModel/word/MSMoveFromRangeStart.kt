/*
 * Maps the WordprocessingML moveFromRangeStart element onto a serializable Kotlin data class typed
 * as a ParaChild, so the xmlutil serializer can read and write it. Every property carries a
 * w-namespace serial name matching its markup name.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only msId lacks a default, so decoding fails when id is absent, while the other values simply
 * stay null. All values, including colFirst and colLast, are kept as raw strings and never parsed
 * into numbers or dates.
 */
@Serializable
@XmlSerialName("moveFromRangeStart","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSMoveFromRangeStart(
        @XmlSerialName("id","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msId: String,
        @XmlSerialName("author","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msAuthor: String? = null,
        @XmlSerialName("date","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msDate: String? = null,
        @XmlSerialName("name","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msName: String? = null,
        @XmlSerialName("colFirst","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msColFirst: String? = null,
        @XmlSerialName("colLast","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msColLast: String? = null,
        @XmlSerialName("displacedByCustomXml","http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
        var msDisplacedByCustomXml: String? =null): ParaChild
