/*
 * Maps an XML node carrying four optional, unnamespaced integers l, r, t and b for kotlinx
 * serialization, leaving each one null when it is absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSSrcRect(
    @XmlSerialName("l", "", "")
    var l: Int? = null,
    @XmlSerialName("r", "", "")
    var r: Int? = null,
    @XmlSerialName("t", "", "")
    var t: Int? = null,
    @XmlSerialName("b", "", "")
    var b: Int? = null
)
