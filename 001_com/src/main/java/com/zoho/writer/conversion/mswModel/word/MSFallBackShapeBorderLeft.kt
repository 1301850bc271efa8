/*
 * Maps a fallback shape's left border to a w10-namespaced borderleft XML element, carrying
 * optional type, width and shadow through the shared border-property interface.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a borderleft element missing any of them still deserializes.
 */
@Serializable
@XmlSerialName("borderleft","urn:schemas-microsoft-com:office:word","w10")
data class MSFallBackShapeBorderLeft(
    @XmlSerialName("type","urn:schemas-microsoft-com:office:word","w10")
    override var type: MSFallBackShapeBorderType? = null,
    @XmlSerialName("width","urn:schemas-microsoft-com:office:word","w10")
    override var width: Int? = null,
    @XmlSerialName("shadow","urn:schemas-microsoft-com:office:word","w10")
    override var shadow: MSTrueFalse? = null
):MSFallBackShapeBorderProps,MSFallBackShapeElements {

}
