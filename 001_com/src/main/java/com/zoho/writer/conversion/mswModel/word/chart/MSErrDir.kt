/*
 * Maps an error bar direction to a non-null "val" attribute in no namespace, using "y" when the
 * attribute is absent.
 */
package com.zoho.writer.conversion.mswModel.word.chart

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSErrDir (
    @XmlSerialName("val", "", "")
    @XmlElement(false)
    val value:String="y"
)
