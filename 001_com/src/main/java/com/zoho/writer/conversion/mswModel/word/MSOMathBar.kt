/*
 * Maps the OMML m:bar element to a serializable data class whose barPr and e children stay null
 * when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implementing MSOMathChildNodes lets a bar be held in lists typed by that interface.
 */
@Serializable
@XmlSerialName(value = "bar", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathBar (
     @XmlSerialName("barPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m") var barPr: MSOMathBarProp?=null,
     @XmlSerialName("e","http://schemas.openxmlformats.org/officeDocument/2006/math","m") var e: MSOMathArgProps?= null
):MSOMathChildNodes
