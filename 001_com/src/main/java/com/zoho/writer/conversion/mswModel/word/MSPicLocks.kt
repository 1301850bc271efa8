/*
 * Serializes two optional values, noChangeAspect and an xsi nil flag, each left null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * noChangeAspect gets only a serial name, while nil is bound to the XMLSchema-instance namespace
 * with prefix xsi.
 */
@Serializable
data class MSPicLocks (
    @SerialName("noChangeAspect")
    var msNoChangeAspect: MSBoolean? = null,
    @XmlSerialName("nil","http://www.w3.org/2001/XMLSchema-instance","xsi")
    var msXsiNil: Boolean?=null
)
