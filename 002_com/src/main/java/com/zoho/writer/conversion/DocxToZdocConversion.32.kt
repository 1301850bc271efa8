/*
 * Holds the state of a Word-document-to-zdoc conversion and turns a Word hyperlink into a link
 * field in a paragraph. The hyperlink's target comes from a relationship id, from a bookmark
 * anchor, or from both. When both are present the anchor runs second and wins. Each linked run is
 * then styled through applyRunStyles with a link text style that carries the resolved url and
 * tooltip. The field start and end share one random id, and the end is written even when
 * processing fails.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList

class DocxToZdocConversion(
    private val fileName: String,
    private val taskId: String? = null,
    private var addonDomain: String? = null,
    private val addonId: String? = null,
    private val xDocumentId: String? = null,
    private val pageLayoutEnabled: Boolean? = false,
    private val serviceURL: String? = null
) {
    private val runStyleforHack = ZWTextStyle()
    private var msDocument: MSDocument = MSDocument()
    private var msDocumentRelationships: MSRelationships? = null
    private var msAllRelationships = MSAllRelationships()
    private var msTheme: MSTheme? = null
    private var msRootFolder = MSRootFolder()
    /**
     * Created once at construction as the "word" child of msRootFolder, so both refer to the same
     * folder tree.
     */
    private var msXmlSubFolder = msRootFolder.createChildSubFolder("word")

    private var msWebSetting: MSWebSetting? = null
    private var msFontTable: MSFonts = MSFonts()

    private var convertedImageFilesList: ZWArrayList<ImageFiles>? = null
    private lateinit var conversionLogger: ConversionLogger
    private var msfooterRelation: MSRelationships? = null
    var sectionTextConfidence = true
    var sectionTableConfidence = false
    var sectionImageConfidence = true
    var sectionListConfidence = false
    var sectionIllustrationConfidence = true
    lateinit var converterZdocToDocx: ZdocToDocxConversion
    var prevSectPr: MSSectPr? = null
    /**
     * Counter kept across calls as part of the conversion state.
     */
    private var trTagCount: Int = 0
    var headerXmlStartTagsList : MutableList<String>?=null
    var headerXmlEndTagList : MutableList<String>?=null
    var footerXmlStartTagsList : MutableList<String>?=null
    var footerXmlEndTagList : MutableList<String>?=null
    var addBulletTypeListInHeaderFooter:MutableList<String>?=null
    var listLeftIndentInFooter:Double=0.0


    /**
     * Opens a hyperlink field in the paragraph, takes its target from the relationship
     * or the anchor, applies the run styles of every linked run and closes the field.
     */
    suspend fun applyHyperLink(
        zwParagraph: ZWParagraph,
        msHyperLink: MSHyperLink,
        section: ZWRoot,
        headerFooterFileName: String = "",
        msReferences: MSRelationships? = msDocumentRelationships
    ) {
        var linkType: ZWLinkType = ZWLinkType.url
        var content = ""
        val randomUniqueId = getRandomNumber(6)
        // The field start is opened before any parsing, and createFieldEnd below runs after the
        // try/catch. This keeps the start/end pair balanced even when an exception is logged.
        var linkStyle = zwParagraph.createHyperLinkStart(randomUniqueId, content, linkType)
        try {
            // Only used when relationships are available. The default is the main document's
            // relationships, and callers may pass another set, such as a header's or footer's.
            msHyperLink.msRID?.let { msHyperLinkId ->
                if (msReferences != null) {
                    content = msReferences.getMSRelationship(msHyperLinkId).msTarget
                    // Strips a literal backslash-t "_blank suffix and then every quote, so x\t
                    // "_blank" becomes x.
                    content = content.replace("\\t \"_blank", "").replace("\"", "").trim()
                    linkStyle.style.url = content
                    linkStyle.style.tooltip = content
                    // mailto is tested before http/www, so a mailto target containing either still
                    // becomes an email link, and its tooltip is cleared.
                    if (content.contains("mailto")) {
                        linkStyle.style.type = ZWLinkType.email
                        linkStyle.style.tooltip = ""
                    } else if (content.contains("http") || content.contains("www")) {
                        linkStyle.style.type = ZWLinkType.url
                    }
                }
            }
            // Runs after the relationship branch, so an anchor overwrites its url, tooltip and
            // type.
            msHyperLink.anchor?.let {
                content = it.replace("\\t \"_blank", "").replace("\"", "").trim()
                linkStyle.style.url = content
                linkStyle.style.tooltip = content
                linkStyle.style.type = ZWLinkType.bookmark
                //if bookmark contains Toc then remove tooltip from link and open it in a new target
                if (content.contains("Toc")) {
                    linkStyle.style.tooltip = ""
                    linkStyle.style.target = "_blank"
                } else if (content.contains("\\l")) {
                    linkStyle.style.tooltip = ""
                }
                linkType = ZWLinkType.bookmark
            }
            msHyperLink.msRun?.forEach {
                // Each run gets its own style object built from the final content and tooltip, so
                // later runs never share mutations.
                val runProp = ZWLinkTextStyle(lnktype = linkStyle.style.lnktype)
                runProp.url = content

                runProp.tooltip = linkStyle.style.tooltip

                applyRunStyles(
                    run = it, paragraph = zwParagraph,
                    root = section,
                    headerFooterFileName = headerFooterFileName,
                    globalTextStyle = runProp
                )
            }
        } catch (ex: Exception) {
            conversionLogger.printError("PARAGRAPH: Exception while processing hyper link", ex)
        }
        zwParagraph.createFieldEnd(ZWFieldType.link, randomUniqueId)

    }
}
