/*
 * Turns DOCX bytes into a ZWDocument tree. The constructor rejects oversized input, then wraps the
 * same bytes both as a virtual file and in a DocxUnzipper. getAbsTree unpacks the package and
 * reads relationships, settings, numbering, custom properties and the main document, storing most
 * of them in fields before it calls mswModelToZWDocument. The lateinit fields (docxZipDir,
 * zwDocument and the two fillers) throw UninitializedPropertyAccessException if read before they
 * are assigned. The private maps translate Word style names and ids into target style ids.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.Unzipper.DocxUnzipper
import com.zoho.writer.conversion.docxImport.CommentsPropertyFiller
import com.zoho.writer.conversion.docxImport.ParagraphPropertyFiller
import com.zoho.writer.conversion.exceptions.LargeFileSize
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.conversion.utils.isSupportedFileSize
import com.zoho.writer.docTree.nodes.ZWDocument
import korlibs.datastructure.TGenStack
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import nl.adaptivity.xmlutil.serialization.XML

// Converts a DOCX package into a ZWDocument tree.
class DocxToZdocConversion(
    docxByteArray: ByteArray, userTimeZone : String? = null, id : String = ""
) {
    // Rejects files larger than the supported size before any other setup
    init {
        // This init block is declared before every property, and Kotlin runs initializers in
        // declaration order, so the size check happens before docxfile, the logger or the unzipper
        // are built.
        if (!isSupportedFileSize(docxByteArray, 50.0)) {
            // Because the exception is thrown from the constructor, the caller never receives an
            // instance for a rejected file.
            throw LargeFileSize()
        }
    }

    /**
     * This must stay above conversionLogger, which reads it during construction; if it were
     * declared later, the logger would receive an uninitialized value.
     */
    private val uuid : String = id
    /**
     * The same bytes also go to the unzipper below, so the package is opened through two separate
     * paths.
     */
    private val docxfile: VfsFile = VfsFileFromData(docxByteArray)

    /**
     * This is assigned only inside getAbsTree, so any read before that call throws.
     */
    lateinit var docxZipDir : VfsFile
    /**
     * getZWDocument reads this directly and throws until it has been assigned.
     */
    lateinit var zwDocument: ZWDocument//docx 2 absTree
    /**
     * This stays null until getAbsTree reads the document relationships; the same value is also
     * passed straight to mswModelToZWDocument.
     */
    var msDocumentRelationships : MSRelationships? = null

    /**
     * This starts as a default instance rather than null, so it can be read before getAbsTree
     * replaces it.
     */
    private var msSettings : MSSettings = MSSettings()
    private var msNumbering : MSNumbering? = null
    private var msStyles : MSStyles? = null
    private var msTheme : MSTheme? = null
    val xmlConfig : XML = com.zoho.writer.conversion.Unzipper.xmlConfig
    var zwThemeFonts : Pair<String, String>? = null

    /**
     * This is a last-in, first-out stack, so nested entries are closed in the reverse order from
     * the one in which they were opened.
     */
    private var fieldStack : TGenStack<FieldLayout> = TGenStack()

    /**
     * Both lists are public and mutable, so any collaborator holding this object can append to
     * them.
     */
    val unSupportedFeatures : MutableList<String> = mutableListOf()
    val removedFeatures : MutableList<String> = mutableListOf()

    private var isTocCreated = false
    private var msCustomProperties : MSCustomProperties? = null
    /**
     * This is null when the caller gives no time zone, and getUserTimeZone returns it unchanged.
     */
    private var timeZone : String? = userTimeZone
    var spellCheck : String? = null
    val conversionLogger: ConversionLogger = ConversionLogger(uuid)
    lateinit var paraPropertyFiller : ParagraphPropertyFiller
    lateinit var commentsPropertyFiller : CommentsPropertyFiller
    val unzipper : DocxUnzipper = DocxUnzipper(docxByteArray)

    fun getUUID(): String {
        return uuid
    }

    fun getUserTimeZone(): String? {
        return timeZone
    }

    fun getZWDocument(): ZWDocument {
        return zwDocument
    }

    /**
     * This is a suspend function because opening the zip is a suspending call. The steps run in a
     * fixed order and have no try/catch. If a read fails, the exception propagates, and fields
     * assigned by earlier steps keep their new values.
     */
    suspend fun getAbsTree(): ZWDocument {
        
           // The extraction runs first, ahead of every unzipper getter that follows.
           unzipper.extract()
            // Reassigning the lateinit on each call means that repeated calls reopen the package.
            docxZipDir  = docxfile.openAsZip()

           // The return value is discarded, so this call is made only for its effect on the
           // unzipper.
           unzipper.getHiddenRels()
            msDocumentRelationships = unzipper.getDocumentRels()
            conversionLogger.printInfo("document.xml.rels successfully read")
            msSettings = unzipper.getSettings()
            conversionLogger.printInfo("settings.xml successfully read")
            // This may be null; the field type allows documents that produce no numbering result.
            msNumbering = unzipper.getNumbering()
            conversionLogger.printInfo("numbering.xml successfully read")
            msCustomProperties = unzipper.getCustomProperties()
            // The document part is kept in a local rather than a field, so it reaches the
            // conversion only through the argument below.
            val mswMSDocumentObj = unzipper.getDocument()
            conversionLogger.printInfo("document.xml successfully read")
        // The tree is returned to the caller.
        return mswModelToZWDocument(mswMSDocumentObj, msDocumentRelationships)
        
    }

    // Paragraph style names (lower case) mapped to Writer paragraph style ids
    private val PARASTYLENAMEIDs = hashMapOf(
        "normal" to "h0",
        "heading 1" to "h1",
        "heading 2" to "h2",
        "heading 3" to "h3",
        "heading 4" to "h4",
        "heading 5" to "h5",
        "heading 6" to "h6",
        "heading 7" to "h7",
        "heading 8" to "h8",
        "heading 9" to "h9",
        "title" to "h101",
        "subtitle" to "h102",
        "quote" to "h103",
        "intense quote" to "h104",
        "list paragraph" to "h105",
        "no spacing" to "h106"
    )

    // Paragraph style ids mapped to Writer paragraph style ids
    private val PARASTYLEIDs = hashMapOf(
        "Normal" to "h0",
        "Heading1" to "h1",
        "Heading2" to "h2",
        "Heading3" to "h3",
        "Heading4" to "h4",
        "Heading5" to "h5",
        "Heading6" to "h6",
        "Heading7" to "h7",
        "Heading8" to "h8",
        "Heading9" to "h9",
        "Title" to "h101",
        "Subtitle" to "h102",
        "Quote" to "h103",
        "IntenseQuote" to "h104",
        "ListParagraph" to "h105",
        "NoSpacing" to "h106"
    )

    // Character style names (lower case) mapped to Writer character style ids
    private val CHARSTYLENAMEIDs = hashMapOf(
        "default paragraph font" to "DefaultParagraphFont",
        "heading 1 char" to "Heading1Char",
        "heading 2 char" to "Heading2Char",
        "heading 3 char" to "Heading3Char",
        "heading 4 char" to "Heading4Char",
        "heading 5 char" to "Heading5Char",
        "heading 6 char" to "Heading6Char",
        "heading 7 char" to "Heading7Char",
        "heading 8 char" to "Heading8Char",
        "heading 9 char" to "Heading9Char",
        "title char" to "TitleChar",
        "subtitle char" to "SubtitleChar",
        "subtle emphasis" to "1",
        "emphasis" to "2",
        "intense emphasis" to "3",
        "strong" to "4",
        "subtle reference" to "5",
        "intense reference" to "6",
        "book title" to "7"
    )

    // Character style ids mapped to Writer character style ids
    private val CHARSTYLEIDs = hashMapOf(
        "SubtleEmphasis" to "1",
        "Emphasis" to "2",
        "IntenseEmphasis" to "3",
        "Strong" to "4",
        "SubtleReference" to "5",
        "IntenseReference" to "6",
        "BookTitle" to "7",
        "Heading1Char" to "Heading1Char",
        "Heading2Char" to "Heading2Char",
        "Heading3Char" to "Heading3Char",
        "Heading4Char" to "Heading4Char",
        "Heading5Char" to "Heading5Char",
        "Heading6Char" to "Heading6Char",
        "Heading7Char" to "Heading7Char",
        "Heading8Char" to "Heading8Char",
        "Heading9Char" to "Heading9Char",
        "DefaultParagraphFont" to "DefaultParagraphFont"
    )
    // Paragraph styles that have a linked character style
    private val PARALINKSTYLEIDs = hashMapOf(
        "Normal" to "h0",
        "Heading1" to "h1",
        "Heading2" to "h2",
        "Heading3" to "h3",
        "Heading4" to "h4",
        "Heading5" to "h5",
        "Heading6" to "h6",
        "Heading7" to "h7",
        "Heading8" to "h8",
        "Heading9" to "h9",
        "Title" to "h101",
        "Subtitle" to "h102"
    )
    // Character styles linked to heading paragraph styles
    private val CHARLINKSTYLEIDs = listOf("Heading1Char",
    "Heading2Char",
    "Heading3Char",
    "Heading4Char",
    "Heading5Char",
    "Heading6Char",
    "Heading7Char",
    "Heading8Char",
    "Heading9Char"
    )

}
