/*
 * Holds a bevel's width, height and preset as plain XML attributes.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSBevel(
    @XmlElement(false)
    @XmlSerialName("w", "", "")
    val w:Long? = null ,
    @XmlElement(false)
    @XmlSerialName("h", "", "")
    val h:Long? = null ,
    @XmlElement(false)
    @XmlSerialName("prst", "", "")
    val prst:String? = null
)
