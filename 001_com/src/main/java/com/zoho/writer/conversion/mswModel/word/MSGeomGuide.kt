/*
 * Holds a geometry guide's name and fmla values under no namespace, each null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSGeomGuide(@XmlSerialName("name","","") var name : String?=null,
                       @XmlSerialName("fmla","","") var fmla : String?=null)
