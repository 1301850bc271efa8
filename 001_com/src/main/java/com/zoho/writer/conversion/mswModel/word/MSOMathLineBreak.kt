/*
 * Models a math line break whose only data is the optional m:alnAt value, kept as unparsed text.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * A null alnAt means the value was absent.
 */
@Serializable
data class MSOMathLineBreak(
    @XmlSerialName(value = "alnAt",namespace = "http://schemas.openxmlformats.org/officeDocument/2006/math",prefix = "m")
    var alnAt : String? = null
)
