package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxImport.propertyFillers.ParagraphPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.SectionPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFillers.TablePropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSBookmarkEnd
import com.zoho.writer.conversion.mswModel.word.MSBookmarkStart
import com.zoho.writer.conversion.mswModel.word.MSDel
import com.zoho.writer.conversion.mswModel.word.MSHyperLink
import com.zoho.writer.conversion.mswModel.word.MSIns
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import korlibs.datastructure.TGenQueue

/**
 * Maps a parsed DOCX body onto the document tree, creating paragraphs, tables and content
 * sections.
 */
class DocxToZdocConversion(private val conversionLogger: ConversionLogger) : DocumentImport {

    private lateinit var msSettings: MSSettings
    lateinit var paraPropertyFiller: ParagraphPropertyFiller


    /**
     * Walks body children in order. The section is a wrapper so that a new section started here is
     * also seen by the caller.
     */
    suspend fun parseMSChildrenNode(
        section: Wrapper<ZWRoot>, msChildren: List<MSBodyChildNode>,
        headerFooterFileName: String, zwSectionQueue: TGenQueue<ZWContentSection>? = null
    ) {
        for (child in msChildren) {
            when (child) {
                is MSParagraph -> {
                    // Each paraNode entry becomes its own paragraph, and the section-break
                    // handling below runs once per entry.
                    child.paraNode.forEach {
                        val para = section.value.createParagraph()
                        paraPropertyFiller.processMSParagraph(para, it, section.value, headerFooterFileName)
                        child.msParagraphProperty?.msSectPR?.let { msSectPR ->
                            var zwContentSection: ZWContentSection? = null
                            // The oldest queued section takes this sectPr's properties. Its header
                            // and footer ids are cleared first so that only this sectPr's
                            // references remain.
                            zwSectionQueue?.peek()?.let { queuedSection ->
                                queuedSection.sectionStyle.footerIds?.clear()
                                queuedSection.sectionStyle.headerIds?.clear()
                                SectionPropertyFiller(this).applySectionProperty(
                                    queuedSection, msSectPR, msSettings
                                )
                                zwContentSection = zwSectionQueue?.dequeue()
                            }
                            // Later content goes into a fresh content section. Any other container
                            // is kept as it is.
                            section.value = if (section.value is ZWContentSection) {
                                zwDocument.createContentSection().also { newContentSection ->
                                    newContentSection.sectionStyle.sectionId = getRandomString(6)
                                    // The coverpage type carries over only when no sections remain
                                    // queued.
                                    if (zwSectionQueue?.isEmpty() == true) {
                                        if (zwContentSection?.sectionStyle?.content_type == "coverpage") {
                                            newContentSection.sectionStyle.content_type = "coverpage"
                                        }
                                    }
                                }
                            } else {
                                section.value
                            }
                            // Sections still queued take over the applied section's style under a fresh id
                            if (zwSectionQueue != null) {
                                // This loop only runs if the queue had entries, so the peek above
                                // has already set zwContentSection.
                                for (zwDummyCoverPageSection in zwSectionQueue) {
                                    zwDummyCoverPageSection.style =
                                        zwContentSection!!.sectionStyle.clone() as ZWContentSectionStyle
                                    zwDummyCoverPageSection.sectionStyle.footerIds?.clear()
                                    zwDummyCoverPageSection.sectionStyle.headerIds?.clear()
                                    zwDummyCoverPageSection.sectionStyle.content_type = null
                                    zwDummyCoverPageSection.sectionStyle.sectionId =
                                        getRandomString(6)
                                    zwSectionQueue.dequeue()
                                }
                            }
                            // When a queue is given, section must hold a ZWContentSection here, or
                            // the cast throws.
                            zwSectionQueue?.enqueue(section.value as ZWContentSection)
                        }
                    }
                }

                is MSTable -> {
                    val table = if (section.value.style.type == "image"
                        && section is ZWShape
                    ) {
                        section.section!!.createTable(0, 0)
                    } else {
                        section.value.createTable(0, 0)
                    }
                    TablePropertyFiller(this).applyTableProperty(
                        child, table, headerFooterFileName
                    )
                    conversionLogger.printInfo("Table successfully processed")
                }

                is MSSdt -> {
                    child.msSdtContent?.msBodyChildNodes?.let {
                        // Content inside an sdt is parsed without the queue, so its sectPr is not
                        // matched against queued sections.
                        parseMSChildrenNode(section, it, headerFooterFileName)
                    }
                }

                is MSRun, is MSBookmarkStart, is MSBookmarkEnd, is MSIns, is MSDel, is MSHyperLink -> {
                    // Loose inline nodes are wrapped in a paragraph with no properties, so each
                    // one gets its own paragraph.
                    val paragraph = MSParagraph(null, arrayListOf())
                    paragraph.paraChildren?.add(child)
                    val para = section.value.createParagraph()
                    paraPropertyFiller.processMSParagraph(para, paragraph, section.value, headerFooterFileName)
                }

                else -> {}
            }
        }
    }

}
