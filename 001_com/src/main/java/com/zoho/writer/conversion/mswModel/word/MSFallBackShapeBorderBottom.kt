package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * This is a Fallback property class for word shape element.
 */
@Serializable
@XmlSerialName(namespace = "urn:schemas-microsoft-com:office:word", value = "borderbottom", prefix = "w10")
data class MSFallBackShapeBorderBottom(

    @XmlSerialName(namespace = "urn:schemas-microsoft-com:office:word", value = "type", prefix = "w10")
    override var type: MSFallBackShapeBorderType? = null,

    @XmlSerialName(namespace = "urn:schemas-microsoft-com:office:word", value = "width", prefix = "w10")
    override var width: Int? = null,

    @XmlSerialName(namespace = "urn:schemas-microsoft-com:office:word", value = "shadow", prefix = "w10")
    override var shadow: MSTrueFalse? = null,

    ):
    MSFallBackShapeBorderProps,
    MSFallBackShapeElements
