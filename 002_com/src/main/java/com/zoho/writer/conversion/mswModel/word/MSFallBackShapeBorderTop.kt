/*
 * Models the top border of a fallback shape as a serializable bordertop element in the word
 * namespace under prefix w10. Its type, width and shadow attributes share that namespace. Every
 * field defaults to null, so an element with no attributes still deserializes. It fulfils both
 * MSFallBackShapeBorderProps and MSFallBackShapeElements.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName(
    value = "bordertop",
    namespace = "urn:schemas-microsoft-com:office:word",
    prefix = "w10"
)
data class MSFallBackShapeBorderTop(
    @XmlSerialName(
        value = "type",
        namespace = "urn:schemas-microsoft-com:office:word",
        prefix = "w10"
    )
    override var type: MSFallBackShapeBorderType? = null,

    @XmlSerialName(
        value = "width",
        namespace = "urn:schemas-microsoft-com:office:word",
        prefix = "w10"
    )
    override var width: Int? = null,


    @XmlSerialName(
        value = "shadow",
        namespace = "urn:schemas-microsoft-com:office:word",
        prefix = "w10"
    )
    override var shadow: MSTrueFalse? = null

) : MSFallBackShapeBorderProps, MSFallBackShapeElements
