/*
 * Models a DrawingML custom dash pattern as its child a:ds elements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class MSCustDash(

    @XmlSerialName("ds", namespace = "http://schemas.openxmlformats.org/drawingml/2006/main", "a")
    var msDsList: List<MSCustDashStop>? = null

)
