/*
 * Maps an optional outline hide flag and level, kept as raw strings, through XML serialization.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Outline(
    @XmlSerialName("CanHide")
    val canHide: String? = null,
    @XmlSerialName("Level")
    val level: String? = null
)
