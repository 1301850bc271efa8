/*
 * Models the Office Math groupChr element as an XML-serializable data class holding its optional
 * property block and its e argument.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so a groupChr lacking groupChrPr or e still deserializes.
 */
@Serializable
@XmlSerialName("groupChr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathGroupChr(
    @XmlSerialName("groupChrPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m") var groupChrPr: MSOMathGroupChrProp? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m") var e: MSOMathArgProps? = null
) : MSOMathChildNodes
