/*
 * Same shape as Footer: a mutable paragraph list, empty by default, serialized as Paragraph
 * elements.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Header(
    @XmlSerialName("Paragraph")
    val paragraphs: MutableList<Paragraph> = mutableListOf()
)
