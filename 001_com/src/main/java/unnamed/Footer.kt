/*
 * Holds a mutable paragraph list that is serialized as XML Paragraph elements and is empty by
 * default.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Footer(
    @XmlSerialName("Paragraph")
    val paragraphs: MutableList<Paragraph> = mutableListOf()
)
