/*
 * Maps the Office Math m:sSubSup element to a serializable data class, so xmlutil can read and
 * write a base carrying both a subscript and a superscript.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "sSubSup",
    namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
    prefix = "m")
/**
 * Every child defaults to null, so an m:sSubSup without its properties, base, sub or sup element
 * still deserializes; implementing MSOMathChildNodes lets this object be used wherever that type
 * is expected.
 */
data class MSOMathsSubSup(
    @XmlSerialName(value = "sSubSupPr",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m")
    var sSubSupPr: MSOMathsSubSupProp?=null,

    @XmlSerialName(value = "e",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m")
    var e: MSOMathArgProps?=null,//Base value

    @XmlSerialName(value = "sub",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m")
    var sub: MSOMathArgProps?=null,//sub value

    @XmlSerialName(value = "sup",
        namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",
        prefix = "m")
    var sup: MSOMathArgProps?=null
): MSOMathChildNodes
