/*
 * Converts a Word document model, already parsed from a .docx package, into a ZWDocument tree. The
 * conversion method first reads the theme, numbering relationships, styles, endnotes, footnotes
 * and comments from the unzipper. It then walks the body's paragraphs, tables and structured
 * document tags, and starts a new content section wherever a paragraph carries section properties.
 * It finishes with the settings and a conversion key. The document, the two filler objects and the
 * section being built are shared state, and the fillers receive this instance so they work on the
 * same document. The lateinit unzipper, settings and logger must be assigned before the method
 * runs.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.CommentsPropertyFiller
import com.zoho.writer.conversion.docxImport.ParagraphPropertyFiller
import com.zoho.writer.conversion.docxImport.ZWThemePropertyFiller
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSBackground
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSParagraphProperty
import com.zoho.writer.conversion.mswModel.word.MSSdt
import com.zoho.writer.conversion.mswModel.word.MSSdtContent
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSTable
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWBody
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.utils.Color

class DocxToZdocConversion {

    /**
     * Replaced with a fresh ZWDocument at the start of every conversion, so it holds only the
     * latest result.
     */
    lateinit var zwDocument: ZWDocument
    /**
     * Read without a null check by the body loop and the settings block, so reading it before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var msSettings: MSSettings
    private var msNumbering: MSNumbering? = null
    private var msStyles: MSStyles? = null
    private var msTheme: MSTheme? = null
    
    private var msCustomProperties: MSCustomProperties? = null
    /**
     * When non-null, this value replaces the default language, but only when the settings also
     * give a theme font language value.
     */
    private var spellCheck: String? = null

    private lateinit var conversionLogger: ConversionLogger
    /**
     * Created for each conversion with a reference to this object, after zwDocument is replaced,
     * so it fills the new document.
     */
    lateinit var paraPropertyFiller: ParagraphPropertyFiller
    lateinit var commentsPropertyFiller: CommentsPropertyFiller
    /**
     * Supplies every package part except the main document and its relationships, and must be
     * assigned before conversion.
     */
    private lateinit var unzipper: DocxUnzipper

    /**
     * Turns a parsed Word document model into a ZWDocument: setup, styles, notes,
     * comments, headers and footers, body content and settings.
     */
    private suspend fun mswModelToZWDocument(
        mswMSDocument: MSDocument,
        msRelationships: MSRelationships
    ): ZWDocument {

        // Everything below writes into this new document, and the fillers are built after it so
        // that they see it.
        zwDocument = ZWDocument()
        paraPropertyFiller = ParagraphPropertyFiller(this)
        commentsPropertyFiller = CommentsPropertyFiller(this)
        // Starts as the document body and is reassigned at each section break, so content always
        // goes to the latest section.
        var zwSection: ZWContentSection   = zwDocument.body
        // The body section starts with no header or footer ids, and the document starts with no
        // header or footer sections.
        zwSection.style.headerIds?.clear()
        zwSection.style.footerIds?.clear()
        zwDocument.headerSections.clear()
        zwDocument.footerSections.clear()

        val zwDefaultBody: ZWBody = zwDocument.defaultBody
        var msBackground: MSBackground? = mswMSDocument.msBackground
        // Without a background element the document keeps its default background color. Otherwise
        // the explicit color is combined with the theme color, shade and tint before toZWColor
        // converts it.
        if (msBackground != null) {
            var backGroundColor: Color = Color(msBackground.msColor, msBackground.msThemeColor, msBackground.msThemeShade, msBackground.msThemeTint)
            zwDocument.backgroundColor = backGroundColor.toZWColor()
        }

        msTheme = unzipper.getTheme()
        var zwThemePropertyFiller =  ZWThemePropertyFiller(this)
        msTheme?.let { zwThemePropertyFiller.convertToZWTheme(it) }
        //applying numbering.xml
        var numberingMSRelationships = unzipper.getNumberingRels()
        conversionLogger.printInfo("numbering.xml.rels is successfully read")

        msTheme?.let{
            zwThemePropertyFiller.convertToZWTheme(it)
            conversionLogger.printInfo("theme.xml file is successfully read")
        }

        // The list style built from the numbering and its relationships becomes the default body's
        // list format; without numbering, that format is left as it is.
        msNumbering?.let {
            var listStyle = getZWListStyle(it, numberingMSRelationships)
            zwDefaultBody.defaults.listFormat = listStyle
        }

        msStyles = unzipper.getStyles()

        msStyles?.let {
            applyStyles(it, zwDefaultBody)
        }

        conversionLogger.printInfo("styles.xml is successfully processed")

        //endnotes
        //footnotes
        //comments
        //header footer

        var msEndNotes: MSEndNotes? =unzipper.getEndnotes()
        msEndNotes?.endNotes?.let {
            for (msEndNote in it) {
                // Separator and continuation separator notes are skipped, so only real notes get
                // sections. Each section is named from the note id, so id 3 gives endnote_3.
                if (msEndNote.type == "separator" || msEndNote.type == "continuationSeparator") {
                    continue
                }
                var endNote: ZWEndNoteSection = zwDocument.createEndNoteSection("endnote_" + msEndNote.id)
                parseMSChildrenNode(endNote, msEndNote.children)
            }
        }

        conversionLogger.printInfo("endnotes is successfully processed")

        var msFootNotes: MSFootNotes? =unzipper.getFootnotes()
        msFootNotes?.footNotes?.let {
            for (msFootNote in it) {
                // Footnotes follow the same rule, giving names such as footnote_2.
                if (msFootNote.type == "separator" || msFootNote.type == "continuationSeparator") {
                    continue
                }
                var footNote: ZWFootNoteSection = zwDocument.createFootNoteSection("footnote_" + msFootNote.id)
                parseMSChildrenNode(footNote, msFootNote.children)
            }
        }

        conversionLogger.printInfo("footnotes is successfully processed")

        var msComments: MSWComments? = unzipper.getComments()
        
        // The extended comment data is passed even when it is null, and comments are processed
        // only when a comments part exists.
        var msCommentsEx: MSCommentsEx? = unzipper.getCommentsExtended()
        msComments?.let {
            commentsPropertyFiller.processComments(it, msCommentsEx)
        }

        // Runs after the notes and comments are read and before the body content is walked.
        addHeaderFooter()

        //msbody nodeviya set panrom
        var msParagraphProperty: MSParagraphProperty?  = null
        // body child nodes are Paragraph, Table or Sdt
        var msBodyChildNodes = mswMSDocument.msBody.msBodyChildNodes
        msBodyChildNodes?.let {
            //paragraph node 
            for ((i,msBodyChildNode) in it.withIndex()){
                if (msBodyChildNode is MSParagraph) {
                    var mParagraph: MSParagraph =msBodyChildNode
                    for (paraNode in mParagraph.paraNode) {
                        try {
                            // For the first child, index -1 throws and the empty catch leaves
                            // previous unset; the same happens to next for the last child. A
                            // failed cast is swallowed in the same way.
                            paraNode.previous= mswMSDocument.msBody.msBodyChildNodes!![i-1] as MSBodyChildNode
                        }catch (e: Exception){}
                        try {
                            paraNode.next = mswMSDocument.msBody.msBodyChildNodes!![i+1] as MSBodyChildNode
                        }catch (e: Exception){}
                        //create para node in zwsection
                        var childParagraph: ZWParagraph = zwSection.createParagraph()
                        //process child paragraph or runs
                        paraPropertyFiller.processMSParagraph(childParagraph, paraNode, zwSection)
                    }
                    //msparagraph property -> msSectPR
                    msParagraphProperty = msBodyChildNode.msParagraphProperty
                    //if msParagraphProperty -> msSectPR not null we need create new section
                    if (msParagraphProperty?.msSectPR != null) {
                    
                        // A paragraph with section properties ends the current section. The
                        // paragraph has already been added to that section, its properties are
                        // applied, and later content goes to a new section with a random
                        // six-character id. For example, body [p1, p2 with sectPr A, p3] with body
                        // sectPr B gives section one holding p1 and p2 with A, and section two
                        // holding p3 with B.
                        var msSectPR: MSSectPR? =  msParagraphProperty?.msSectPR
                        zwSection.style.footerIds?.clear()
                        zwSection.style.headerIds?.clear()
                        msSectPR?.let { applySectionProperty(zwSection, it, msSettings) }
                
                        zwSection = zwDocument.createContentSection()
                        zwSection.style.sectionId = getRandomString(6)
                    }
                }
                else if (msBodyChildNode is MSTable) {
                    
                    // The table starts empty with zero rows and columns, and applyTableProperty
                    // fills it from the source table.
                    var zwTable: ZWTable =  zwSection.createTable(0,0)
                    applyTableProperty(msBodyChildNode, zwTable)
                
                }
                else if (msBodyChildNode is MSSdt) {

                    // Only the content of a structured document tag is kept, and its children go
                    // into the current section; a tag without content adds nothing.
                    var msSdtContent : MSSdtContent? = msBodyChildNode.msSdtContent
                    msSdtContent?.let {
                        var msBodyChildNodes = it.msBodyChildNodes
                        msBodyChildNodes?.let { sdtChildNodes ->
                            parseMSChildrenNode(zwSection,sdtChildNodes)
                        }
                    }
                    
                }
            }
        }
        //if msSection(msSectPR) is last section, we apply this msSectPR to previous we created section
        var msSectPR: MSSectPR = mswMSDocument.msBody.msSectPR
        // The body's own section properties apply to the last open section. When no paragraph had
        // section properties, that is still the first body section.
        zwSection.style.footerIds?.clear()
        zwSection.style.headerIds?.clear()
        applySectionProperty(zwSection, msSectPR, msSettings)


        //settings
        //docdefault
        
            msSettings.let { settings ->
                try {
                    // The language comes from the theme font language value, and spellCheck
                    // replaces it when set; neither is applied when that value is missing.
                    settings.msThemeFontLang?.let { msThemeFontLang ->
                        msThemeFontLang.msVal?.let {
                            zwDefaultBody.defaults.language = it
                            spellCheck?.let {
                                zwDefaultBody.defaults.language = it
                            }
                        }
                    }
                    settings.msDefaultTabStop?.let { msDefaultTabStop ->
                        msDefaultTabStop.msVal?.let {
                            // The default tab stop is converted to inches with
                            // ConvertUtil.anyToInches.
                            zwDefaultBody.defaults.defaultTabSpace = ConvertUtil.anyToInches(it)
                        }
                    }

                    settings.evenAndOddHeader?.let { evenAndOddHeader ->
                        zwDocument.body.style.evenOddHeaderFooter = msValueCheck(evenAndOddHeader)
                    }

                    // getZWNoteProps gets ZWNoteFormat.romansml as the second argument for endnote
                    // properties and ZWNoteFormat.num for footnote properties.
                    settings.endNoteProps?.let { endNoteProps ->
                        zwDocument.endNoteProps = getZWNoteProps(endNoteProps, ZWNoteFormat.romansml)
                    }

                    settings.footNoteProps?.let { footNoteProps ->
                        zwDocument.footNoteProps = getZWNoteProps(footNoteProps, ZWNoteFormat.num)
                    }
                    conversionLogger.printInfo("settings.xml is successfully processed")
                } catch (e: Exception) {
                    // An exception skips the remaining settings steps but keeps those already
                    // applied. It is logged rather than allowed to fail the conversion.
                    conversionLogger.printInfo("SETTINGS: Exception while processing settings", e)
                }
            }

        
        // Only the last two characters change. A ZWConversion value of 1 turns 2000 into 2010, a
        // value of 2 turns it into 2020, and any other value keeps 2000. When several such
        // properties exist, the last one whose value is 1 or 2 wins, because each replaces the
        // same two characters.
        var conversionKey = "2000" // default key - changed by the ZWConversion custom property
        msCustomProperties?.let { msCustomProperties ->
            msCustomProperties.msCustomProperty?.let { msCustomPropertyList ->
                for (msCustomProperty in msCustomPropertyList) {
                    if (msCustomProperty.name == "ZWConversion") {
                        msCustomProperty.custom?.value?.let {
                            if (it == "1") {
                                conversionKey = conversionKey.dropLast(2) + "10"
                            } else if (it == "2") {
                                conversionKey = conversionKey.dropLast(2) + "20"
                            }
                        }
                    }
                }
            }
        }
        // The key is stored on the default body's defaults just before the finished document is
        // returned.
        zwDocument.defaultBody.defaults.conversion = conversionKey
        return zwDocument
    }
}
