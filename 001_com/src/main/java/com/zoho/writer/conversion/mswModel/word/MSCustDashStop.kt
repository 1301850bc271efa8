/*
 * Carries two optional strings serialized under the namespace-free XML names d and sp; missing
 * values stay null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCustDashStop(@XmlSerialName("d", "", "") var d:String?=null,
                          @XmlSerialName("sp", "", "") var sp:String?=null)
