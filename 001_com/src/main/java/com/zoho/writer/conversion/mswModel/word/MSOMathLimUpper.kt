/*
 * Maps the Office Math m:limUpp element to a serializable data class for kotlinx.serialization
 * with xmlutil, holding optional properties, a base argument and a limit argument as namespaced
 * child elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every field defaults to null, so a child missing from the XML leaves its field null; the class
 * implements MSOMathChildNodes.
 */
@Serializable
@XmlSerialName(value = "limUpp",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
data class MSOMathLimUpper(
    @XmlSerialName(value = "limUppPr",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var limUppPr: MSOMathFunctionProp? = null,
    @XmlSerialName(value = "e",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var e: MSOMathArgProps? = null,
    @XmlSerialName(value = "lim",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var lim: MSOMathArgProps? = null
) : MSOMathChildNodes
