/*
 * Models a fldChar element of the WordprocessingML main namespace as a run child node, with a
 * required fldCharType attribute and optional nested ffData, serialized through xmlutil.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * fldCharType has no default, so decoding fails when that attribute is missing.
 */
@Serializable
@XmlSerialName("fldChar","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSFldChar (
    @XmlSerialName("fldCharType","http://schemas.openxmlformats.org/wordprocessingml/2006/main","W")
    var fldCharType: String,
    @XmlSerialName("ffData","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var msFillableFieldData: MSFillableFieldData? = null
): MSRunChildNode
