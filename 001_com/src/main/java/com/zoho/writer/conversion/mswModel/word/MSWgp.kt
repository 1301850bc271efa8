/*
 * Maps the Word 2010 group element "wgp" onto a data class for kotlinx.serialization with xmlutil,
 * so XML is read into it and written from it by element name and namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so a missing child is left null; the picture child uses the
 * DrawingML picture namespace, not the group one.
 */
@Serializable
@XmlSerialName(value = "wgp", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup", prefix = "wpg")
data class MSWgp(
        @XmlSerialName(value = "pic", namespace = "http://schemas.openxmlformats.org/drawingml/2006/picture", prefix = "pic")
        var msPic: MSPic? = null,
        @XmlSerialName(value = "grpSpPr", namespace = "http://schemas.microsoft.com/office/word/2010/wordprocessingGroup", prefix = "wpg")
        var msGrpSpPr: MSGrpSpPr? = null
)
