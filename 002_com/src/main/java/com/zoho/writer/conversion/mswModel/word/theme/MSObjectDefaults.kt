/*
 * Models DrawingML object defaults for XML serialization, holding optional shape and line default
 * child elements.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children reuse the MSSpDefInDef type and stay null when the element is absent.
 */
@Serializable
data class MSObjectDefaults(
        @XmlSerialName("spDef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
        var msSpDef: MSSpDefInDef? = null,
        @XmlSerialName("lnDef", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
        var msLnDef: MSSpDefInDef? = null)
