package com.zoho.writer.conversion.mswModel.word

import nl.adaptivity.xmlutil.serialization.XmlElement
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import kotlinx.serialization.Serializable

//Fallback Tags
@Serializable
@XmlSerialName("background", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
data class MSFallBackShapeBackground(

    @XmlSerialName("id", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var id: String? = "",

    @XmlSerialName("filled", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var filled: MSTrueFalse? = MSTrueFalse.true_c,

    @XmlSerialName("fillcolor", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var fillcolor: String? = "white",

    @XmlElement(true)
    @XmlSerialName("fill", prefix = "v", namespace = "urn:schemas-microsoft-com:vml")
    var fillElement: MSFallBackShapeFillProps?=null
):
    MSFallBackPictChildNodes
