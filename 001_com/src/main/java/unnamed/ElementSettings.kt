/*
 * Serializable element record that groups a type string with font, paragraph, behavior and outline
 * settings.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each property maps to the XML child named in its annotation.
 */
@Serializable
data class ElementSettings(
    @XmlSerialName("Type") val type: String,
    @XmlSerialName("FontSpec") val fontSpec: FontSpec,
    @XmlSerialName("ParagraphSpec") val paragraphSpec: ParagraphSpec,
    @XmlSerialName("Behavior") val behavior: Behavior,
    @XmlSerialName("Outline") val outline: Outline
)
