/*
 * Holds page header and footer settings that kotlinx.serialization with xmlutil maps to and from
 * the named XML elements, keeping flags and the starting page as raw strings.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so elements missing from the XML decode as null; only header
 * and footer can be reassigned after decoding.
 */
@Serializable
data class HeaderAndFooter(
    @XmlSerialName("FooterFirstPage")
    val footerFirstPage: String? = null,
    @XmlSerialName("FooterVisible")
    val footerVisible: String? = null,
    @XmlSerialName("HeaderFirstPage")
    val headerFirstPage: String? = null,
    @XmlSerialName("HeaderVisible")
    val headerVisible: String? = null,
    @XmlSerialName("StartingPage")
    val startingPage: String? = null,
    @XmlSerialName("Header")
    var header: Header? = null,
    @XmlSerialName("Footer")
    var footer: Footer? = null
)
