package com.zoho.writer.conversion.mswModel.word

import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import kotlinx.serialization.Serializable

//Fallback Tags
@Serializable
@XmlSerialName("background", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
data class MSFallBackShapeBackground(

    @XmlSerialName("id", prefix = "", namespace = "")
    var id: String? = "",

    @XmlSerialName("filled", prefix = "", namespace = "")
    var filled: MSTrueFalse? = MSTrueFalse.true_c,

    @XmlSerialName("fillcolor", prefix = "", namespace = "")
    var fillcolor: String? = "white",

    @XmlElement(true)
    @XmlSerialName("fill", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var fillElement: MSFallBackShapeFillProps?=null
):
    MSFallBackPictChildNodes
