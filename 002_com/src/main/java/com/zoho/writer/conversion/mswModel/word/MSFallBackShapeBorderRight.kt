/*
 * Maps the Word-namespace borderright element of a fallback shape to and from XML via xmlutil,
 * exposing its type, width and shadow through the shared border-properties and shape-element
 * interfaces.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so parts missing from the source XML stay null after reading.
 */
@Serializable
@XmlSerialName("borderright", "urn:schemas-microsoft-com:office:word", "w10")
data class MSFallBackShapeBorderRight(
    @XmlSerialName("type", "urn:schemas-microsoft-com:office:word", "w10")
    override var type: MSFallBackShapeBorderType? = null,

    @XmlSerialName("width", "urn:schemas-microsoft-com:office:word", "w10")
    override var width: Int? = null,

    @XmlSerialName("shadow", "urn:schemas-microsoft-com:office:word", "w10")
    override var shadow: MSTrueFalse? = null

) : MSFallBackShapeBorderProps, MSFallBackShapeElements
