/*
 * Maps the w10:wrap element of the urn:schemas-microsoft-com:office:word namespace to a data class
 * that xmlutil serializes, holding optional wrap type, side and anchors.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property defaults to null, so a wrap element lacking any of these attributes still
 * deserializes.
 */
@Serializable
@XmlSerialName("wrap", "urn:schemas-microsoft-com:office:word", "w10")
data class MSFallBackShapeWrapProps(
    @XmlSerialName("type", "urn:schemas-microsoft-com:office:word", "w10") var type: MSFallBackShapeWrapTypeValueClass? = null,
    @XmlSerialName("side", "urn:schemas-microsoft-com:office:word", "w10") var side: MSFallBackShapeWrapSide? = null,
    @XmlSerialName("anchorx", "urn:schemas-microsoft-com:office:word", "w10") var horizontalAnchor: MSFallBackShapeHorizontalAnchor? = null,
    @XmlSerialName("anchory", "urn:schemas-microsoft-com:office:word", "w10") var verticalAnchor: MSFallBackShapeVerticalAnchor? = null,
) : MSFallBackShapeElements
