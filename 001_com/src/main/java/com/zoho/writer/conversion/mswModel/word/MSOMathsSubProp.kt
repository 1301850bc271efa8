/*
 * Holds a subscript's m:sSubPr settings, of which only the optional ctrlPr child is mapped.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * The element name comes from the sSubPr annotation on MSOMathsSub, since this class declares
 * none.
 */
@Serializable
data class MSOMathsSubProp(
    @XmlSerialName("ctrlPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var ctrlPr : MSOMathCtrlPr? = null){

}
