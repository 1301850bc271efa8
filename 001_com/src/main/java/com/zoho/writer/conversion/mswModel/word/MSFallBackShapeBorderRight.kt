/*
 * Describes the right border of a fallback shape in the Word XML namespace, with optional type,
 * width and shadow values that stay null when not set.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property repeats the element's w10 namespace, so it is read and written under the Word
 * namespace rather than left unqualified.
 */
@Serializable
@XmlSerialName(value = "borderright", namespace = "urn:schemas-microsoft-com:office:word",prefix = "w10")
data class MSFallBackShapeBorderRight(
    @XmlSerialName(value = "type", namespace = "urn:schemas-microsoft-com:office:word", prefix = "w10")
    override var type: MSFallBackShapeBorderType? = null,
    @XmlSerialName(value = "width", namespace = "urn:schemas-microsoft-com:office:word", prefix = "w10")
    override var width: Int? = null,
    @XmlSerialName(value = "shadow", namespace = "urn:schemas-microsoft-com:office:word", prefix = "w10")
    override var shadow: MSTrueFalse? = null
): MSFallBackShapeBorderProps, MSFallBackShapeElements
