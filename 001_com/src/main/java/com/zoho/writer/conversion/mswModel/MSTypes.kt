/*
 * Models the Types root of an Open Packaging content-types document, holding extension defaults
 * and per-part overrides in the content-types namespace; either list defaults to null when absent.
 */
package com.zoho.writer.conversion.mswModel

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Types", "http://schemas.openxmlformats.org/package/2006/content-types", "")
data class MSTypes(
    @XmlSerialName("Default", "http://schemas.openxmlformats.org/package/2006/content-types", "")
    val msDefault: List<MSDefault>? = null,
    @XmlSerialName("Override", "http://schemas.openxmlformats.org/package/2006/content-types", "")
    var msOverride: MutableList<MSOverride>? = null
)
