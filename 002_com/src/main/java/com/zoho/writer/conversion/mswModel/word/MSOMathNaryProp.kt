/*
 * Maps the Office Math n-ary properties element, m:naryPr, to a serializable Kotlin class, so the
 * xmlutil XML format can read and write it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child element is optional and defaults to null, so children missing on read stay null.
 * Each child is qualified with the same math namespace and "m" prefix as the parent. Serialization
 * follows the declared property order, so reordering the parameters changes the emitted child
 * order.
 */
@Serializable
@XmlSerialName(value = "naryPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathNaryProp(
    @XmlSerialName(value = "chr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var chr: MSOMathChr? =null,
    @XmlSerialName(value = "limLoc", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var limLoc: MSOMathLimLoc? = null,
    @XmlSerialName(value = "grow", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var grow: MSValue? = null,
    @XmlSerialName(value = "subHide", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var subHide: MSValue? = null,
    @XmlSerialName(value = "supHide", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var supHide: MSValue? = null,
    @XmlSerialName(value = "ctrlPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m") var ctrlPr: MSOMathCtrlPr? = null
)
