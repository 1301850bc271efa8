/*
 * Maps the Office Math limLow element, in the m-prefixed OOXML math namespace, to a data class
 * that xmlutil can read from and write to XML.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child defaults to null, so a limLow without limLowPr, e or lim still deserializes;
 * implementing MSOMathChildNodes lets it be stored wherever that type is expected.
 */
@Serializable
@XmlSerialName("limLow", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathLimLow(
    @XmlSerialName("limLowPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var limLowPr: MSOMathFunctionProp? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps? = null,
    @XmlSerialName("lim", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var lim: MSOMathArgProps? = null
): MSOMathChildNodes
