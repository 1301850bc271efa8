package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxExport.MSConstant.STYLE
import com.zoho.writer.conversion.docxImport.propertyFillers.RunPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType

class DocxToZdocConversion : DocumentImport {
    private var msDocumentRelationships: MSRelationships? = null
    private val conversionLogger: ConversionLogger = ConversionLogger()

    // Turns a DOCX hyperlink into a ZDOC hyperlink, sets its style from the anchor and
    // relationship target, and applies run styles to each run inside the link.
    suspend fun applyHyperLink(
        zwParagraph: ZWParagraph,
        msHyperLink: MSHyperLink,
        section: ZWRoot,
        headerFooterFileName: String = "",
        msReferences: MSRelationships? = msDocumentRelationships
    ) {
        var url: String? = ""
        var lnktype = ZWLinkType.url
        val id = getRandomNumber(6)
        val zwHyperLink = zwParagraph.createHyperLinkStart(id, "", lnktype)
        try {
            msHyperLink.anchor?.let {
                // Strips the `\t "_blank` switch text and quotes, e.g. `"_Toc12" \t "_blank`
                // becomes `_Toc12`.
                url = it.replace("\\t \"_blank", "").replace("\"", "").trim()
                zwHyperLink?.style?.url = url
                zwHyperLink?.style?.tooltip = url
                zwHyperLink?.style?.type = ZWLinkType.bookmark

                if (url?.contains("Toc") == true) {
                    zwHyperLink?.style?.tooltip = ""
                    zwHyperLink?.style?.target = "_blank"
                } else if (url?.contains("\\l") == true) {
                    zwHyperLink?.style?.tooltip = ""
                }
                lnktype = ZWLinkType.bookmark
            }

            // Runs after the anchor block, so when both are present the relationship target
            // replaces the anchor's url and tooltip.
            msHyperLink.msRID?.let { msRID ->
                val target = msReferences?.getMSRelationship(msRID)?.msTarget
                url = target?.replace("\\t \"_blank", "")?.replace("\"", "")?.trim()
                zwHyperLink?.style?.url = url
                zwHyperLink?.style?.tooltip = url
                when {
                    // Checked before http/www, so a mailto address containing "www" is still an
                    // email link; if neither matches, the type set earlier is kept.
                    url?.contains("mailto") == true -> {
                        zwHyperLink?.style?.type = ZWLinkType.email
                        zwHyperLink?.style?.tooltip = ""
                    }
                    url?.contains("http") == true || url?.contains("www") == true -> {
                        zwHyperLink?.style?.type = ZWLinkType.url
                    }
                }
            }

            msHyperLink.msRun?.forEach { run ->
                if (msHyperLink.anchor?.startsWith("_Toc") == true) {
                    // For "_Toc" anchors, the run's Hyperlink character style is dropped before
                    // the run styles are applied; a null style compares false.
                    if (run.msRunProperty?.msRStyle?.msVal.equals(STYLE.HYPERLINK_STYLE)) {
                        run.msRunProperty?.msRStyle = null
                    }
                }
                RunPropertyFiller(this).applyRunStyles(
                    run,
                    zwParagraph,
                    section,
                    headerFooterFileName,
                    textStyle = zwHyperLink?.style?.let {
                        // Each run gets its own link text style carrying the final resolved url.
                        ZWLinkTextStyle(lnktype = it.lnktype).also { linkTextStyle ->
                            linkTextStyle.url = url
                            linkTextStyle.tooltip = it.tooltip
                        }
                    }
                )
            }
        }catch (ex:Exception){
            conversionLogger.printError(tag = "PARAGRAPH: Exception while processing hyper link", ex = ex)
        }

        // Runs outside the try, so the field opened with this id is closed even when processing
        // throws.
        zwParagraph.createFieldEnd(ZWFieldType.link, id)
    }
}
