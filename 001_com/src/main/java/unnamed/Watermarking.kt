/*
 * Holds a watermark's opacity, position and dynamic content as an XML-serializable record.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so any of these XML names may be absent when decoding.
 */
@Serializable
@SerialName("Watermarking")
data class Watermarking(
    @XmlSerialName("Opacity")
    val opacity: String? = null,
    @XmlSerialName("Position")
    val position: String? = null,
    @XmlSerialName("DynamicContent")
    val dynamicContent: DynamicContent? = null
)
