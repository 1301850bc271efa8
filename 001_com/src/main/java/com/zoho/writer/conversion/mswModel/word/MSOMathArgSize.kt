/*
 * Models an Office Math argument-size element for XML serialization: optional argSz and ctrlPr
 * children in the m namespace, plus a list of child nodes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlPolyChildren
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * msBodyChildNodes has no default, so it is required; MSOMathAcc is its only listed subtype, named
 * relative to this package.
 */
@Serializable
data class MSOMathArgSize(
    @XmlSerialName("argSz","http://schemas.openxmlformats.org/officeDocument/2006/math","m") var argSz: MSValue? =null,
    @XmlSerialName("ctrlPr","http://schemas.openxmlformats.org/officeDocument/2006/math","m") var ctrlPr:MSOMathCtrlPr? =null,
    @XmlPolyChildren([".MSOMathAcc"]) val msBodyChildNodes:List<MSOMathChildNodes>
)
