/*
 * Models the Office Math delimiter element "m:d" for XML serialization, holding its optional "dPr"
 * properties child and "e" argument child.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both properties default to null, so an "m:d" element missing either child still deserializes.
 */
@Serializable
@XmlSerialName("d","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathD(
    @XmlSerialName("dPr","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var msOMathDProp: MSOMathDProp? = null,
    @XmlSerialName("e","http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps?=null
):MSOMathChildNodes
