/*
 * Maps the math borderBox XML element: an optional borderBoxPr properties child and an optional e
 * argument child, both in the Office math namespace with prefix m.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so either may be absent from the element.
 */
@Serializable
@XmlSerialName("borderBox", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathBorderBox(
    @XmlSerialName("borderBoxPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var boxProp : MSOMathBorderBoxProp? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e : MSOMathArgProps? = null,
) : MSOMathChildNodes
