/*
 * Holds three optional string settings serialized as the XML elements named in the annotations;
 * each defaults to null, so missing elements deserialize without failing.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@SerialName("AutoCastList")
data class AutoCastList(
    @XmlSerialName("AddParentheses")
    val addParentheses: String? = null,

    @XmlSerialName("AutomaticallyGenerate")
    val automaticallyGenerate: String? = null,

    @XmlSerialName("CastListElement")
    val castListElement: String? = null
)
