/*
 * Models the OMML m:sSup superscript construct: an optional property block, the base argument e
 * and the raised argument sup, each bound to a child element in the math namespace under the m
 * prefix.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "sSup",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m"
)
/**
 * Implementing MSOMathChildNodes lets an sSup be held wherever that type is expected; e and sup
 * share the MSOMathArgProps type, and any child missing from the XML stays null.
 */
data class MSOMathsSup(
    @XmlSerialName(
        value = "sSupPr",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var sSupPr: MSOMathsSubProp? = null,
    @XmlSerialName(
        value = "e",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var e: MSOMathArgProps? = null,
    @XmlSerialName(
        value = "sup",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m"
    )
    var sup: MSOMathArgProps? = null
) : MSOMathChildNodes
