/*
 * Maps a WordprocessingML hyperlink element to and from XML through xmlutil, holding a
 * relationship id, an internal anchor name and the runs that form the link's text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a hyperlink lacking any of these parts still decodes.
 */
@Serializable
@XmlSerialName("hyperlink", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
data class MSHyperLink(
    @XmlSerialName("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", "r")
    var msRID: String? = null,
    @XmlSerialName("r", "http://schemas.openxmlformats.org/wordprocessingml/2006/main", "w")
    var msRun: MutableList<MSRun>? = null,
    @XmlSerialName("anchor","http://schemas.openxmlformats.org/wordprocessingml/2006/main","w")
    var anchor:String? = null
) : MSBodyChildNode, ParaChild
