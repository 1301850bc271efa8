package com.zoho.writer.conversion.docxExport

import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.docxExport.MSDocxConstruction.MSWDocumentDocxFile
import com.zoho.writer.conversion.docxExport.util.ZDocBeanUtil
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWMetaSection
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWDoublyLinkedList
import korlibs.datastructure.TGenStack
import korlibs.io.file.std.VfsFileFromData

open class DocxExport(zwDocument: ZWDocument, inputBytes: ByteArray, options: MultiplatformOptions) {

    var input : ByteArray = inputBytes
    /**
     * Wraps the same bytes held in input as a virtual file. Reassigning input afterwards does not
     * change what this reads.
     */
    var zDocBeanUtil = ZDocBeanUtil(VfsFileFromData(inputBytes))
    var zwDoc: ZWDocument = zwDocument
    var zwListFormat: ListObj? = null
    var zwCommentJSON: ZWComments? = null
    /**
     * Initialized from zwDoc, so it must stay declared below zwDoc: Kotlin runs property
     * initializers in declaration order, and zwDoc would not be set yet if this came first.
     */
    var zwMetaSection: ZWDoublyLinkedList<ZWMetaSection> = zwDoc.metaSections
    var msWordDocument = MSWDocumentDocxFile()
    /**
     * Taken once from msWordDocument at construction, so it must stay declared below it.
     * Reassigning msWordDocument later does not update this field.
     */
    var msRelationships: MSRelationships = msWordDocument.msDocumentRelationship
    var zwDefaultBodyFormat: ZWDefaults = zwDoc.style
    var msDocument: MSDocument = MSDocument()
    var msNumbering: MSNumbering = MSNumbering()
    var msFootNotes = MSFootNotes()
    var msEndNotes = MSEndNotes()
    var msComments = MSWComments()
    var msCommentsExtended = MSCommentsEx()
    var msStyles: MSStyles = MSStyles()
    var msTypes = MSTypes()
    /**
     * Like msRelationships, bound once from msWordDocument at construction.
     */
    var msSettings: MSSettings = msWordDocument.msSettings
    var msFonts = MSFonts()
    var msHeaderRelsList: MutableList<MSRelationships> = arrayListOf()
    var msFooterRelsList: MutableList<MSRelationships> = arrayListOf()
    var msWatermarkHeaderList = MSRelationships()
    var msNumberingRels = MSRelationships()
    var msFontRels = MSRelationships()
    var msCommentRels = MSRelationships()
    var msFootNotesRels = MSRelationships()
    var msEndNotesRels = MSRelationships()
    var endNoteAndFootNoteReferenceList = mutableMapOf<String, String>()
    var fontMap: MutableMap<String, ByteArray> = mutableMapOf()
    var msCommentIdMap: MutableMap<String, String> = mutableMapOf()
    var currentSection: ZWMetaSection? = null
    var headerSectionMap: MutableMap<String, MSSectPR> = mutableMapOf()
    var footerSectionMap: MutableMap<String, MSSectPR> = mutableMapOf()
    var latestSection: ZWContentSection? = null
    /**
     * Both flags are read from options once, at construction, and cannot be reassigned during the
     * export.
     */
    val isCommentsIncluded: Boolean = options.isCommentsIncluded
    val tracksIncluded: String = options.changesIncluded
    var indice = 0
    private val breakStack = TGenStack<MSBr>()

}
