/*
 * Holds one optional Paragraph, serialized to XML under the name Paragraph and null by default.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class DynamicContent(
    @XmlSerialName("Paragraph")
    val paragraph: Paragraph? = null
)
