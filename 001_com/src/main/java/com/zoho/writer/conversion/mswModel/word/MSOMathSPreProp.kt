/*
 * Holds the m:sPrePr properties of an OMML pre-sub-superscript, whose only mapped child is
 * m:ctrlPr.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * ctrlPr defaults to null, so an empty m:sPrePr still decodes.
 */
@Serializable
@XmlSerialName("sPrePr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathSPreProp (
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null
)
