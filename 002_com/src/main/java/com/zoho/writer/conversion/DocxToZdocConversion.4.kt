/*
 * Converts parts of a Word document model into the Writer document tree: note numbering
 * properties, body children such as paragraphs, tables and content-control content, and header and
 * footer pairing. parseMSChildrenNode walks body children recursively and hands each paragraph to
 * paraPropertyFiller, so that field must be assigned before the walk starts. equalizeHeaderFooter
 * creates empty counterpart sections so that header and footer types match up.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.docxImport.ParagraphPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSNoteProps
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSReference
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.contains
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps

class DocxToZdocConversion (
    private val conversionLogger: ConversionLogger,
) {

    /**
     * Must be assigned before parseMSChildrenNode meets a paragraph, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paraPropertyFiller: ParagraphPropertyFiller

    fun getZWNoteProps(msNoteProps: MSNoteProps, defaultFormat: ZWNoteFormat): ZWNoteProps {
        // Falls back to defaultFormat when the format element or its value is absent.
        val numFormat = msNoteProps.msNumFormat?.msVal?.let { toZWNoteFormat(it) } ?: defaultFormat
        val noteProps = ZWNoteProps(numFormat)

        // Optional fields are copied one at a time. An exception stops the remaining fields, but
        // the values already set are kept and the props are still returned.
        try {
            msNoteProps.msNumStart?.let {
                noteProps.stnum = it.msVal
            }
            msNoteProps.msNumRestart?.let {
                noteProps.pgrst = toZWNoteRestart(it.msVal)
            }
            msNoteProps.msPos?.let {
                noteProps.position = it.msVal?.let { it1 -> toZWNotePosition(it1) }
            }
            conversionLogger.printInfo("noteProps successfully processed")
        } catch (e: Exception) {
            conversionLogger.printError("NOTES_ELEMENT: Exception while processing note props ${msNoteProps}", e)
            conversionLogger.printError("$msNoteProps")
        }

        // The Chicago format gets the shared reference characters, even if the try block above
        // failed part way.
        if (numFormat == ZWNoteFormat.chicago) {
            noteProps.refchars = ZWNoteProps.referenceChar
        }

        return noteProps
    }

    suspend fun parseMSChildrenNode(section: ZWRoot, msChildren: List<MSBodyChildNode>, headerFooterFileName: String = "") {
        msChildren.forEach {
            when(it){
                is MSParagraph -> {
                    // Each entry of paraNode becomes its own paragraph, which is created on the
                    // section before its properties are filled.
                    for (paraNode in it.paraNode) {
                        val zwParagraph = section.createParagraph()
                        paraPropertyFiller.processMSParagraph(zwParagraph, paraNode, section, headerFooterFileName)
                    }
                }
                is MSTable -> {
                    // Tables inside an image shape are created on the shape's enclosing section
                    if (section.style.type == "image" && section is ZWShape) {
                        // The `!!` throws if the shape has no enclosing section. The table is
                        // created with zero rows and columns and then passed with the Word table
                        // to applyTableProperty.
                        val table = section.section!!.createTable(0, 0)
                        applyTableProperty(it, table, headerFooterFileName)
                        conversionLogger.printInfo("Table successfully processed")
                    } else {
                        val table = section.createTable(0, 0)
                        applyTableProperty(it, table, headerFooterFileName)
                        conversionLogger.printInfo("Table successfully processed")
                    }
                }
                is MSSdt -> {
                    // Content controls are unwrapped: their children are parsed recursively onto
                    // the same section. Body nodes of any other type are skipped.
                    it.msSdtContent?.msBodyChildNodes?.let { msBodyChildNodes ->
                        parseMSChildrenNode(section, msBodyChildNodes, headerFooterFileName)
                    }
                }
                else -> {}

            }
        }
    }

    // Adds an empty footer for every header type without a matching footer, and vice versa
    fun equalizeHeaderFooter(zwDocument: ZWDocument, headers: MutableList<MSReference>?, footers: MutableList<MSReference>?, zwContentSection: ZWContentSection) {

        // For each header type with no footer of the same type, an empty footer of the mapped type
        // is created.
        headers?.forEach {headerMSRef->
            val type = headerMSRef.msType
            val isFooterAvailable = footers.contains(type)
            if(!isFooterAvailable) {
                val dummyFooter = zwDocument.createFooterSection(msFooterTypeToZWFooterType(type))
                // If footerIds is null, the footer is still created in the document but is not
                // linked to this content section.
                zwContentSection.style.footerIds?.add(dummyFooter.style.sid)
            }

        }

        // This pass mirrors the one above. Footers created there are not added to the footers
        // list, so they are not checked again here.
        footers?.forEach {footersMSRef->
            val type = footersMSRef.msType
            val isHeaderAvailable = headers.contains(type)
            if(!isHeaderAvailable) {
                val dummyHeader = zwDocument.createHeaderSection(msHeaderTypeToZWHeaderType(type))
                zwContentSection.style.headerIds?.add(dummyHeader.style.sid)
            }

        }

    }

}
