/*
 * Models the OMML m:sPre element, a pre-sub-superscript, so xmlutil can read and write it:
 * m:sPrePr carries the properties, m:sub and m:sup hold the scripts placed before the base, and
 * m:e holds the base argument.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every child defaults to null, so an m:sPre missing any child element still decodes, with that
 * property left null.
 */
@Serializable
@XmlSerialName("sPre", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathSPre(
    @XmlSerialName("sPrePr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sPrePr: MSOMathSPreProp? = null,

    @XmlSerialName("sub", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sub: MSOMathArgProps? = null,

    @XmlSerialName("sup", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sup: MSOMathArgProps? = null,

    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps? = null

    ): MSOMathChildNodes
