/*
 * Carries a prst string and an optional MSRot child named rot in the DrawingML main namespace with
 * prefix a; any part that is missing stays null.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCamera( @XmlSerialName("prst", "", "") var prst: String? = null,
                     @XmlSerialName("rot", "http://schemas.openxmlformats.org/drawingml/2006/main", "a") var msRot: MSRot? = null)
