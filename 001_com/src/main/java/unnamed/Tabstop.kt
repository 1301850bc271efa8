/*
 * Mutable XML-serializable pair of position and type, both kept as nullable strings.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Tabstop(
    @XmlSerialName("Position")
    var position: String? = null,
    @XmlSerialName("Type")
    var type: String? = null,
)
