/*
 * Holds optional pagination, return-key and shortcut settings mapped to XML names; each defaults
 * to null.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only returnKey is a var, so it alone can be reassigned.
 */
@Serializable
data class Behavior (
	@XmlSerialName("PaginateAs") val paginateAs: String? = null,
	@XmlSerialName("ReturnKey") var returnKey: String? = null,
	@XmlSerialName("Shortcut") val shortcut: String? = null,
	@XmlSerialName("WinShortcut") val winShortcut: String? = null
)
