/*
 * Holds page height and width as mutable nullable doubles that default to null for XML
 * serialization.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class PageSize(
    @XmlSerialName("Height")
    var height: Double? = null,
    @XmlSerialName("Width")
    var width: Double? = null
)
