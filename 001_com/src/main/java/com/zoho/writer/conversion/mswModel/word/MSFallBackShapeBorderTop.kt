/*
 * Maps the w10 bordertop element of a fallback shape to a data class that can be handled through
 * either of the two interfaces it implements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * All three fields default to null, so any missing value deserializes as null.
 */
@Serializable
@XmlSerialName("bordertop", "urn:schemas-microsoft-com:office:word", "w10")
data class MSFallBackShapeBorderTop(
    @XmlSerialName("type", "urn:schemas-microsoft-com:office:word", "w10")
    override var type: MSFallBackShapeBorderType? = null,

    @XmlSerialName("width", "urn:schemas-microsoft-com:office:word", "w10")
    override var width: Int? = null,

    @XmlSerialName("shadow", "urn:schemas-microsoft-com:office:word", "w10")
    override var shadow: MSTrueFalse? = null,

    ) : MSFallBackShapeBorderProps, MSFallBackShapeElements
