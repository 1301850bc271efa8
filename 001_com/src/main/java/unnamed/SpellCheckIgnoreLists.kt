/*
 * Serializable XML holder for two optional strings; either one missing from the input stays null.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class SpellCheckIgnoreLists(
    @XmlSerialName("IgnoredRanges")
    val ignoredRanges: String? = null,
    @XmlSerialName("IgnoredWords")
    val ignoredWords: String? = null,
)
