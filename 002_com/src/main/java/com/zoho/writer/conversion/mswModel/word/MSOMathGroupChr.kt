/*
 * Maps the Office Math groupChr element to a serializable object, holding its groupChrPr
 * properties and its e argument as optional child elements in the m namespace.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Both children default to null, so a groupChr element missing either child can still be
 * deserialized. Implementing MSOMathChildNodes lets it be stored wherever that type is expected.
 */
@Serializable
@XmlSerialName(value = "groupChr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
data class MSOMathGroupChr(
    @XmlSerialName(value = "groupChrPr", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var groupChrPr: MSOMathGroupChrProp? = null,
    @XmlSerialName(value = "e", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math", prefix = "m")
    var e: MSOMathArgProps? = null
) : MSOMathChildNodes
