/*
 * Models a w:tab element that can appear as a run child node, carrying one optional string value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("tab","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSTabVal(
    var value: String? = null
) : MSRunChildNode
