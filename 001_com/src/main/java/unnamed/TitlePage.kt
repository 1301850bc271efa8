/*
 * Holds a title page's required Content and an optional HeaderAndFooter, which is null when not
 * supplied.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
data class TitlePage(

    @XmlSerialName("HeaderAndFooter")
    val headerAndFooter: HeaderAndFooter? = null,

    @XmlSerialName("Content")
    val content: Content
)
