/*
 * Models a fill overlay effect for Office Open XML: a blend value with no namespace, plus fill
 * kinds mapped to DrawingML main-namespace names with prefix a. Every property defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word.theme

import com.zoho.writer.conversion.mswModel.word.MSBlipFill
import com.zoho.writer.conversion.mswModel.word.MSGrpFillStub
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each fill kind is its own nullable property, and nothing here limits how many are set. noFill is
 * held as a plain String, not a typed object.
 */
@Serializable
data class MSFillOverlayEffect(
    @XmlSerialName("blend", "", "")
    var blend: String? = null,
    @XmlSerialName("noFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msNoFill: String? = null,
    @XmlSerialName("solidFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msSolidFill: MSSolidFill? = null,
    @XmlSerialName("gradFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGradFill: MSGradFill? = null,
    @XmlSerialName("pattFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msPattFill: MSPattFill? = null,
    @XmlSerialName("blipFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msBlipFill: MSBlipFill? = null,
    @XmlSerialName("grpFill", "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msGrpFill: MSGrpFillStub? = null
)
