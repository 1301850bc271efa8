/*
 * Wraps a mutable, initially empty list of Tabstop entries, serialized under the name Tabstop.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class Tabstops(

    @XmlSerialName("Tabstop")
    var tabstop: MutableList<Tabstop> = mutableListOf()

)
