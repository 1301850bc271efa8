/*
 * Maps the Office Math group-character properties element (m:groupChrPr) to a Kotlin class that
 * xmlutil can read and write, with optional chr, pos, vertJc and ctrlPr children.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so a groupChrPr that lacks any of them still deserializes. Each
 * child is bound to the math namespace under the m prefix, matching the parent element.
 */
@Serializable
@XmlSerialName("groupChrPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathGroupChrProp(
    @XmlSerialName("chr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var chr: MSOMathChr? = null,

    @XmlSerialName("pos", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var pos: MSOMathScr? = null,

    @XmlSerialName("vertJc", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var vertJc: MSOMathScr? = null,

    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr: MSOMathCtrlPr? = null,
)
