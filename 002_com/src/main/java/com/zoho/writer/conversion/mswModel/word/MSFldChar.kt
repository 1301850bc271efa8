/*
 * Maps a WordprocessingML fldChar element to a run-child model that keeps its fldCharType as a raw
 * string and an optional nested ffData element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("fldChar", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
internal data class MSFldChar(

    val fldCharType: String,

    @XmlSerialName("ffData", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    val msFillableFieldData: MSFillableFieldData? = null
) : MSRunChildNode
