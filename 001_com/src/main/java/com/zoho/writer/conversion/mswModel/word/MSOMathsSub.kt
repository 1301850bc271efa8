/*
 * Maps the Office Math subscript element m:sSub for kotlinx.serialization with xmlutil, holding an
 * optional properties block, the base argument e and its subscript sub, each bound to an
 * m-prefixed element in the math namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so an m:sSub that lacks any child still decodes.
 */
@Serializable
@XmlSerialName("sSub", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathsSub(
    @XmlSerialName("sSubPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sSubPr: MSOMathsSubProp? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps? = null,
    @XmlSerialName("sub", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sub: MSOMathArgProps? = null,
) : MSOMathChildNodes {

}
