/*
 * Maps the WordprocessingML customXmlMoveToRangeStart element to a data class, with a required id
 * and an author and date that default to null when absent; it implements ParaChild so it can be
 * held wherever a ParaChild is expected.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Its String properties are serialized as attributes in the w namespace.
 */
@Serializable
@XmlSerialName(value = "customXmlMoveToRangeStart", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main")
data class MSCustomXmlMoveToRangeStart (
    @XmlSerialName(value = "id", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main") var msId : String,
    @XmlSerialName(value = "author", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main") var msAuthor : String ?= null,
    @XmlSerialName(value = "date", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main") var msDate : String ?= null,
):ParaChild
