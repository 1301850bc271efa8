/*
 * Maps an Office Math m:nary element, an n-ary operator such as a sum or integral, to a
 * serializable class whose nullable fields hold its properties, lower limit, upper limit and base.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implementing MSOMathChildNodes lets this class be typed as a math child node.
 */
@Serializable
@XmlSerialName("nary", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
data class MSOMathNary(
    @XmlSerialName("naryPr", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var naryPr: MSOMathNaryProp? = null,
    @XmlSerialName("sub", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sub: MSOMathArgProps? = null,
    @XmlSerialName("sup", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var sup: MSOMathArgProps? = null,
    @XmlSerialName("e", "http://schemas.openxmlformats.org/officeDocument/2006/math", "m")
    var e: MSOMathArgProps? = null
) : MSOMathChildNodes
