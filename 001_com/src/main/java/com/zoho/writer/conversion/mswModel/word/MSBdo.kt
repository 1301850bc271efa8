/*
 * Maps a w:bdo element, with its w:val value and nested runs, to a paragraph child for XML
 * serialization.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("bdo",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w")
data class MSBdo(
    @XmlSerialName("val",namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main",prefix = "w")
    var msVal:String? = null,
    @XmlPolyChildren([
        ".MSRun"
    ])
    var nodes: List<ParaChild>? = null
): ParaChild
