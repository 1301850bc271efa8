package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Attributes of an image element; the crops are unqualified, the others bound to the relationships
 * namespace under prefix r. Values
 * stay raw strings, so no number parsing or range check happens here. An attribute missing on
 * decode takes its default: the crops and blacklevel "0", gain and gamma "1", grayscale and
 * bilevel False, src null. XML names are case-sensitive, so each serial name must match the
 * attribute's exact spelling.
 */
@Serializable
data class MSImageAttributes(@XmlSerialName(value = "src", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val src: String? = null,
                             @XmlSerialName(value = "cropleft", namespace = "", prefix = "")
                             val cropLeft: String? = "0",
                             @XmlSerialName(value = "croptop", namespace = "", prefix = "")
                             val cropTop: String? = "0",
                             @XmlSerialName(value = "cropbottom", namespace = "", prefix = "")
                             val cropBottom: String? = "0",
                             @XmlSerialName(value = "cropright", namespace = "", prefix = "")
                             val cropRight: String? = "0",
                             @XmlSerialName(value = "gain", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val gain: String? = "1",
                             @XmlSerialName(value = "blacklevel", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val blackLevel: String? = "0",
                             @XmlSerialName(value = "gamma", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val gamma: String? = "1",
                             @XmlSerialName(value = "grayscale", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val grayscale: MSTrueFalse? = MSTrueFalse.False,
                             @XmlSerialName(value = "bilevel", namespace = "http://schemas.openxmlformats.org/officeDocument/2006/relationships", prefix = "r")
                             val bilevel: MSTrueFalse? = MSTrueFalse.False)
