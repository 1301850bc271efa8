/*
 * Wraps a mutable, initially empty list of Paragraph entries mapped to the XML name Paragraph.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Content (
	@XmlSerialName("Paragraph") val paragraphs:MutableList<Paragraph> = mutableListOf()
)
