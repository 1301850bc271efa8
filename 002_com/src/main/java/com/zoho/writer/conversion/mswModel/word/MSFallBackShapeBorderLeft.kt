/*
 * Binds the left-border element of a fallback shape in the w10 Word namespace through kotlinx
 * serialization with xmlutil names, filling in the shared border properties and counting as a
 * fallback shape element.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(value = "borderleft",namespace = "urn:schemas-microsoft-com:office:word",prefix = "w10")
data class MSFallBackShapeBorderLeft(
    @XmlSerialName(value = "type",namespace = "urn:schemas-microsoft-com:office:word",prefix = "w10")
    override var type: MSFallBackShapeBorderType? = null,
    @XmlSerialName(value = "width",namespace = "urn:schemas-microsoft-com:office:word",prefix = "w10")
    override var width: Int? = null,
    @XmlSerialName(value = "shadow",namespace = "urn:schemas-microsoft-com:office:word",prefix = "w10")
    override var shadow: MSTrueFalse? = null
):MSFallBackShapeBorderProps,MSFallBackShapeElements
