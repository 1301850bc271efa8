/*
 * Maps the OMML m:sSubSupPr element, which holds the properties of a combined sub-superscript,
 * onto a Kotlin data class for kotlinx.serialization with the xmlutil XML format.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "sSubSupPr",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m"
)
/**
 * Both child elements are optional and default to null, so an m:sSubSupPr with no children decodes
 * to an instance whose two fields are null.
 */
data class MSOMathsSubSupProp(
    @XmlSerialName(
        value = "alnScr",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var alnScr: MSValue? = null,
    @XmlSerialName(
        value = "ctrlPr",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var ctrlPr: MSOMathCtrlPr? = null
)
