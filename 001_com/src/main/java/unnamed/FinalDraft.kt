/*
 * Models the root of a Final Draft XML document as a serializable data class, where each property
 * is read or written under the name its XmlSerialName gives. Every property except content has a
 * default, so a caller only has to supply the script content.
 */
package unnamed

import com.zoho.writer.conversion.fdxt.constants.ConversionConstants
import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Only pageLayout and titlePage are var, so they can be replaced after construction. When
 * elementSettings is not given, it takes the list held in ConversionConstants.
 */
@Serializable
@XmlSerialName("FinalDraft")
data class FinalDraft(
    @XmlSerialName("DocumentType") val documentType: String? = "Script",
    @XmlSerialName("Template") val template: String? = "Yes",
    @XmlSerialName("Version") val version: String? = "1",
    @XmlSerialName("DocumentRef") val documentRef: DocumentRef? = DocumentRef(),
    @XmlSerialName("Content") val content: Content,
    @XmlSerialName("Watermarking") val watermarking: Watermarking? = null,
    @XmlSerialName("HeaderAndFooter") val headerAndFooter: HeaderAndFooter? = null,
    @XmlSerialName("SpellCheckIgnoreLists") val spellCheckIgnoreLists: SpellCheckIgnoreLists? = null,
    // Default layout: US Letter page (8.5 x 11) with the cast list enabled
    @XmlSerialName("PageLayout")var pageLayout: PageLayout? = PageLayout(
        pageSize = PageSize(height = 11.0, width = 8.5),
        autoCastList = AutoCastList("Yes", "Yes", "Cast List")
    ),
    @XmlSerialName("TitlePage")var titlePage: TitlePage? = null,
    @XmlSerialName("ElementSettings") val elementSettings: MutableList<ElementSettings> = ConversionConstants.defaultElemnts
)
