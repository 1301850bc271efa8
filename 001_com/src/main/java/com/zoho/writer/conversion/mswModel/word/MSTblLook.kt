/*
 * Models a table-look setting of a WordprocessingML table as seven nullable string properties that
 * kotlinx.serialization with xmlutil maps to attributes named val, firstRow, lastRow, firstColumn,
 * lastColumn, noHBand and noVBand in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a missing attribute reads as null. Values stay raw strings
 * and are never parsed as flags, so any text passes through as written.
 */
@Serializable
data class MSTblLook(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var value: String? = null,
    @XmlSerialName("firstRow", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var firstRow: String? = null,
    @XmlSerialName("lastRow", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var lastRow: String? = null,
    @XmlSerialName("firstColumn", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var firstColumn: String? = null,
    @XmlSerialName("lastColumn", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var lastColumn: String? = null,
    @XmlSerialName("noHBand", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var noHBand: String? = null,
    @XmlSerialName("noVBand", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w") var noVBand: String? = null
)
