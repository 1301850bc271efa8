/*
 * Models the WordprocessingML endnotes root element, holding its endnote entries as a mutable
 * list.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The list starts empty, so construction without arguments works.
 */
@Serializable
@XmlSerialName(value = "endnotes", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSEndNotes(
    var endNotes: MutableList<MSEndNote> = arrayListOf()
) : MSFile
