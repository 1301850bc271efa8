/*
 * Holds a table grid change read from or written to WordprocessingML XML: its id, author and date
 * values and a nested tblGrid, all named in the w namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so decoding does not fail when any of them is absent.
 */
@Serializable
data class MSTableGridChange(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var id: String? = null,
    @XmlSerialName("author", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var author: String? = null,
    @XmlSerialName("date", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var date: String? = null,
    @XmlSerialName("tblGrid", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msTableGrid: MSTableGrid? = null,
)
