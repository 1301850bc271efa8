/*
 * Models the wrap element of the Word VML namespace as a data class that kotlinx.serialization
 * with xmlutil can read and write. Its type, side, anchorx and anchory values each default to null
 * when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Implementing MSFallBackShapeElements lets this wrap stand wherever that interface is expected.
 */
@Serializable
@XmlSerialName("wrap", "urn:schemas-microsoft-com:office:word", "w10")
data class MSFallBackShapeWrapProps(
    @XmlSerialName("type", "urn:schemas-microsoft-com:office:word", "w10")
    var type: MSFallBackShapeWrapTypeValueClass? = null,
    @XmlSerialName("side", "urn:schemas-microsoft-com:office:word", "w10")
    var side: MSFallBackShapeWrapSide? = null,
    @XmlSerialName("anchorx", "urn:schemas-microsoft-com:office:word", "w10")
    var horizontalAnchor: MSFallBackShapeHorizontalAnchor? = null,
    @XmlSerialName("anchory", "urn:schemas-microsoft-com:office:word", "w10")
    var verticalAnchor: MSFallBackShapeVerticalAnchor? = null
): MSFallBackShapeElements
