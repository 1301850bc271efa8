/*
 * Maps the root Types element of an Open Packaging Conventions content-types part, collecting its
 * Default and Override children in document order.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both lists stay null, not empty, when no matching children occur, so callers must null-check.
 */
@Serializable
@XmlSerialName("Types", namespace = "http://schemas.openxmlformats.org/package/2006/content-types", prefix = "")
data class MSTypes(

    @XmlSerialName("Default", namespace = "http://schemas.openxmlformats.org/package/2006/content-types", prefix = "")
    val msDefault: List<MSDefault>? = null,

    @XmlSerialName("Override", namespace = "http://schemas.openxmlformats.org/package/2006/content-types", prefix = "")
    val msOverride: List<MSOverride>? = null
)
