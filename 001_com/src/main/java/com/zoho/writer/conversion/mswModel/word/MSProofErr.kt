/*
 * Maps the WordprocessingML w:proofErr element for kotlinx.serialization with xmlutil, keeping its
 * w:type value as an optional string.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "proofErr", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
data class MSProofErr(
    @XmlSerialName(value = "type", namespace = "http://schemas.openxmlformats.org/wordprocessingml/2006/main", prefix = "w")
    var msType: String? = null
) : ParaChild
