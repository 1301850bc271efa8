/*
 * Maps the m:bar math element so it can appear among polymorphic MSOMathChildNodes lists, holding
 * optional barPr properties and an optional e child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so a bar element missing barPr or e still deserializes instead
 * of failing.
 */
@Serializable
@XmlSerialName("bar", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathBar(
    @XmlSerialName(value = "barPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var barPr: MSOMathBarProp? = null,
    @XmlSerialName(value = "e", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var e: MSOMathArgProps? = null
) : MSOMathChildNodes {
}
