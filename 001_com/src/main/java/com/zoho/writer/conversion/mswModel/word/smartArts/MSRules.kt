/*
 * Binds the diagram-namespace ruleLst element for xmlutil serialization, with each nested rule
 * element becoming one MSNumericRule in msRule, which defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word.smartArts

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("ruleLst", "http://schemas.openxmlformats.org/drawingml/2006/diagram", "dgm")
data class MSRules(@XmlSerialName(
    "rule",
    "http://schemas.openxmlformats.org/drawingml/2006/diagram",
    "dgm"
) val msRule: List<MSNumericRule>? = null)
