/*
 * Models a drop-down list: its listEntry values plus an optional default, each an MSValue.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The class sets no element name of its own, so the property that holds it supplies one.
 */
@Serializable
data class MSDDList(
    @XmlSerialName(value = "listEntry", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main") var listEntries: List<MSValue> ?= null,
    @XmlSerialName(value = "default", prefix = "w", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main") var default: MSValue ?= null
)
