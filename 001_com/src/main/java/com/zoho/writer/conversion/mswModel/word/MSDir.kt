/*
 * Models a WordprocessingML w:dir element for xmlutil serialization: its w:val attribute and its
 * nested child content. Because it is a ParaChild, it can nest inside other paragraph children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("dir","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
data class MSDir(
    @XmlSerialName("val", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msVal: String? = null,
    @XmlPolyChildren([".MSRun"])
    var nodes: List<ParaChild>?=null,
) : ParaChild
