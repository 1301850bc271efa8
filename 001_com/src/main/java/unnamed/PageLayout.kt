/*
 * Holds page layout settings that kotlinx.serialization maps to and from XML through xmlutil, each
 * property bound to the XML name given in its XmlSerialName annotation.
 */
package unnamed

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Every property defaults to null, so a name missing from the XML decodes as null. Only margins,
 * background color and page size are var and can change after decoding. Flags and leading stay raw
 * strings for callers to interpret.
 */
@Serializable
data class PageLayout(
    @XmlSerialName("BackgroundColor")
    var backgroundColor: String? = null,

    @XmlSerialName("BottomMargin")
    var bottomMargin: Double? = null,

    @XmlSerialName("TopMargin")
    var topMargin: Double? = null,

    @XmlSerialName("FooterMargin")
    var footerMargin: Double? = null,

    @XmlSerialName("HeaderMargin")
    var headerMargin: Double? = null,

    @XmlSerialName("ForegroundColor")
    val foregroundColor: String? = null,

    @XmlSerialName("InvisiblesColor")
    val invisiblesColor: String? = null,

    @XmlSerialName("DocumentLeading")
    val documentLeading: String? = null,

    @XmlSerialName("BreakDialogueAndActionAtSentences")
    val breakDialogueAndActionAtSentences: String? = null,

    @XmlSerialName("UsesSmartQuotes")
    val usesSmartQuotes: String? = null,

    @XmlSerialName("PageSize")
    var pageSize: PageSize? = null,

    @XmlSerialName("AutoCastList")
    val autoCastList: AutoCastList? = null
)
