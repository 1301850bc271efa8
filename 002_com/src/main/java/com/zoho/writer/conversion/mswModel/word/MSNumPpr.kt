/*
 * Models numbering paragraph properties, holding only the w:ind indentation element, which is null
 * when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSNumPpr(
    @XmlSerialName("ind", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msInd: MSInd? = null
)
