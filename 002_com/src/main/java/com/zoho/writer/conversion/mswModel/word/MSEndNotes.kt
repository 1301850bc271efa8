/*
 * Maps the endnotes root element to the list of its endnote entries, typed as an MSFile.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("endnotes", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSEndNotes(
    val endNotes: List<MSEndNote>
) : MSFile
