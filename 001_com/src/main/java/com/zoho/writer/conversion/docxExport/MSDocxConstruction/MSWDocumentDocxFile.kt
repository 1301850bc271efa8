package com.zoho.writer.conversion.docxExport.MSDocxConstruction

import com.zoho.writer.conversion.docxExport.MSConstant.DocxXmlTemplates
import com.zoho.writer.conversion.docxExport.util.ExportUtil
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word.MSBody
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFonts
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSParagraph
import com.zoho.writer.conversion.mswModel.word.MSPgMar
import com.zoho.writer.conversion.mswModel.word.MSPgSz
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSSectPR
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import com.zoho.writer.conversion.utils.exportXmlConfig

import com.zoho.writer.conversion.mswModel.word.MSRunChildNode
import com.zoho.writer.conversion.mswModel.word.ParaChild
import com.zoho.writer.conversion.mswModel.word.MSBodyChildNode
import korlibs.io.file.PathInfo
import korlibs.io.file.folder
import korlibs.io.file.std.MemoryNodeTree
import korlibs.io.file.std.NodeVfs
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.createZipFromTreeTo
import korlibs.io.lang.Charsets
import korlibs.io.stream.openAsync

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString

import nl.adaptivity.xmlutil.serialization.XML

@OptIn(ExperimentalSerializationApi::class)
class MSWDocumentDocxFile {

    //Listing all necessary file to construct docx file.
    var mediaMap: MutableMap<String, ByteArray> = mutableMapOf()
    var fontMap: MutableMap<String, ByteArray> = mutableMapOf()
    var headerList: List<MSHeader> = mutableListOf()

    var footerList: List<MSFooter> = mutableListOf()

    var msHeaderRelsList: List<MSRelationships> = mutableListOf()

    var msFooterRelsList: List<MSRelationships> = mutableListOf()
    var headerRelsMap: Map<String, MSRelationships> = mutableMapOf()
    var footerRelsMap: Map<String, MSRelationships> = mutableMapOf()
    /**
     * Each relationship held here becomes its own rels file holding only that entry, named by
     * position: the first goes to header1.xml.rels, the third to header3.xml.rels.
     */
    var headerWMList: MSRelationships = MSRelationships()
    /**
     * folderNode is the folder of this path under the tree root; word, _rels, docProps and
     * [Content_Types].xml all hang from it.
     */
    private var info: PathInfo = PathInfo("com.soywiz.korio.stream")
    private lateinit var folderNode : MemoryNodeTree.Node
    var DASTExportXmlConfig: XML = exportXmlConfig
    private lateinit var docxRoot : NodeVfs
    lateinit var word : MemoryNodeTree.Node
    lateinit var _relsWord : MemoryNodeTree.Node

    /**
     * Read-only view of the word/_rels folder, which receives document.xml.rels and every header,
     * footer, font and appended rels file.
     */
    val relsWord: MemoryNodeTree.Node
        get() = _relsWord

    /**
     * Every lateinit model below is assigned in init, so reading one after construction cannot hit
     * an uninitialized property.
     */
    lateinit var msHeader:MSHeader

    lateinit var msDocumentRelationship: MSRelationships

    lateinit var headerRels : MSRelationships
    lateinit var msCommonRelationships:MSRelationships
    lateinit var msSettings: MSSettings
    lateinit var msDocument: MSDocument
    lateinit var msTheme: MSTheme
    lateinit var msTypes: MSTypes
    lateinit var msFontTable: MSFonts
    lateinit var msStyles: MSStyles
    lateinit var msNumbering: MSNumbering
    var msFootNotes: MSFootNotes = MSFootNotes()
    var msEndNotes: MSEndNotes = MSEndNotes()
    var msComments: MSWComments = MSWComments()
    var msFontRels = MSRelationships()
    var msCommentsEx: MSCommentsEx = MSCommentsEx()

    init {/*Initialize all file before make and add the data to its elements*/
        msDocumentRelationship = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.documentXmlRelsXml)

        headerRels = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.headerXmlRels)
        msCommonRelationships = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.commonRelsXml)
        msSettings = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.settingsXml)
        // Unlike the other models, the starting document is built in code rather than decoded from
        // a template.
        msDocument = constructMSDocument()
        msTheme = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.themeXml)
        msTypes = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.contentTypeXml)
        msFontTable = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.fontTableXml)
        msStyles = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.stylesXml)
        msNumbering = DASTExportXmlConfig.decodeFromString(DocxXmlTemplates.numberingXml)
        // The tree has to exist before any append method runs, since those write into word and
        // _rels.
        docxRoot = NodeVfs(true)
        // Passing true creates any missing path segments, so folderNode exists even on a fresh
        // tree.
        folderNode = docxRoot.rootNode.access(info.folder,true)
        word = folderNode.createChild("word", true)
        _relsWord = word.createChild("_rels", true)
        msHeader = MSHeader()
    }
    /**
     * Builds a placeholder body: one paragraph whose single bold run holds the text "sample",
     * followed by a section properties element, so the body ends with its page setup.
     */
    fun constructMSDocument():MSDocument{
        val msText = MST("sample")
        /*Here we construct document content form runChildNodes and paragraphs*/
        val runChildList: MutableList<MSRunChildNode> = mutableListOf()
        runChildList.add(msText)
        val msRun = MSRun(MSRunProperty())
        msRun.msRunChildNodes = runChildList
        val msvar = MSValue("true")
        // The run property was passed to MSRun just above, so the safe call reaches it and bold is
        // set to "true".
        msRun.msRunProperty?.msBold = msvar
        /*prepare paragraph child*/
        val paraChild: MutableList<ParaChild> = mutableListOf()
        paraChild.add(msRun)
        val msPara = MSParagraph(null,paraChild)
        val paragraphs: MutableList<MSBodyChildNode> = mutableListOf()
        paragraphs.add(msPara)
        /*prepare sectPr and add it as last child without any other thing to make pageOrientation as portrait*/
        val msSectPr = MSSectPR(msPgSz = MSPgSz(msW = "12240", msOrient = "portrait", msH = "15840"), msPgMar = MSPgMar("720", "1440", "1440", "1440", "1440", "720"))
        paragraphs.add(msSectPr)
        return MSDocument(msBody = MSBody(paragraphs))
    }

    /**
     * Content types, package rels, document rels, document, settings, styles, font table and
     * numbering are written on every call; fonts, notes, comments and header or footer rels are
     * written only when their source holds data.
     */
    suspend fun toDocx():ByteArray{
       val documentXmlFilePath = "word/document.xml"
        val settingsXmlPath = "word/settings.xml"
        val msNumberingXmlPath = "word/numbering.xml"
        val contentTypeXmlPath = "[Content_Types].xml"
        /*get folderNode and there we create at all file*/
        /*add [content_type].xml to folderNode*/
        val contentTypeFile = folderNode.createChild(contentTypeXmlPath, isDirectory = false)
        // [Content_Types].xml sits at the top of the package beside _rels and word, not inside
        // word.
        contentTypeFile.stream = DASTExportXmlConfig.encodeToString(MSTypes.serializer(),msTypes).openAsync(Charsets.UTF8)
        /*add .rels file to folderNode _rels*/
        val rels = folderNode.createChild("_rels",true)
        val hiddenRels = rels.createChild(".rels",false)
        // The package-level .rels is written straight from the raw template string, not from a
        // model.
        hiddenRels.stream = DocxXmlTemplates.commonRelsXml.openAsync(Charsets.UTF8)
        val relationshipsXmlRels = _relsWord.createChild("document.xml.rels",false)
        relationshipsXmlRels.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),msDocumentRelationship).openAsync(Charsets.UTF8)
        // The fonts folder is created on every call, whether or not fontMap has entries.
        val fontFolder = word.createChild("fonts",true)
        if (fontMap.isNotEmpty()) {
            var i = 0
            fontMap.forEach { (fontName,fontBytes) ->
                val exportUtil = ExportUtil()
                // The file name is the map key passed through ExportUtil.removeSpace plus .ttf, so
                // targets in msFontRels have to name that same file to resolve.
                val fn = exportUtil.removeSpace(fontName)
                val font = fontFolder.createChild("$fn.ttf",false)
                font.stream = fontBytes.openAsync()
                i++
            }
            val fontRelsXml = _relsWord.createChild("fontTable.xml.rels",false)
            fontRelsXml.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),msFontRels).openAsync(Charsets.UTF8)
        }


        val documentXmlFile = word.createChild("document.xml", false)
        var newDocumentXml = DASTExportXmlConfig.encodeToString(MSDocument.serializer(), msDocument)
        // The regex matches the root opening tag up to its first '>', so for output starting
        // <w:document xmlns:w="…"> the whole tag, attributes included, is swapped for
        // DocxXmlTemplates.documentXml while the body and closing tag stay as serialized.
        newDocumentXml = newDocumentXml.replace(Regex("(<w:document[^>]*>)"), DocxXmlTemplates.documentXml)
        documentXmlFile.stream = newDocumentXml.openAsync(Charsets.UTF8)
        val settingXmlFile = word.createChild("settings.xml",false)
        settingXmlFile.stream = DASTExportXmlConfig.encodeToString(MSSettings.serializer(),msSettings).openAsync(Charsets.UTF8)
        val stylesXmlFile = word.createChild("styles.xml",false)
        stylesXmlFile.stream = DASTExportXmlConfig.encodeToString(MSStyles.serializer(),msStyles).openAsync(Charsets.UTF8)
        val fontXmlFile = word.createChild("fontTable.xml",false)
        fontXmlFile.stream = DASTExportXmlConfig.encodeToString(MSFonts.serializer(),msFontTable).openAsync(Charsets.UTF8)
        val numbering = word.createChild("numbering.xml",false)
        numbering.stream = DASTExportXmlConfig.encodeToString(MSNumbering.serializer(),msNumbering).openAsync(Charsets.UTF8)
        /*Create footer relationship XML*/
        footerRelsMap.forEach { footerRels ->
            val footerRelsFile = _relsWord.createChild(footerRels.key,false)
            footerRelsFile.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),footerRels.value).openAsync(Charsets.UTF8)
        }
        /*Create Header relationship XML*/
        headerRelsMap.forEach { headerRels ->
            val headerRelsFile = _relsWord.createChild(headerRels.key,false)
            headerRelsFile.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),headerRels.value).openAsync(Charsets.UTF8)
        }

        /*for Header Rels Xml*/
       headerWMList.msRelationship.forEachIndexed{index,msRelationship ->
           val headerRelationshipsXmlRels = _relsWord.createChild("header${index+1}.xml.rels",false)
           val msRelationships = MSRelationships()
           msRelationships.msRelationship.add(msRelationship)
           headerRelationshipsXmlRels.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),msRelationships).openAsync(Charsets.UTF8)
       }

        /*create footNote.xml file*/
        if (msFootNotes.footNotes != null && msFootNotes.footNotes!!.isNotEmpty()) {
            val footNotesFile = word.createChild("footnotes.xml",false)
            footNotesFile.stream = DASTExportXmlConfig.encodeToString(MSFootNotes.serializer(),msFootNotes).openAsync(Charsets.UTF8)
        }

        /*create EndNotes.xml file*/
        if ((msEndNotes.endNotes != null) && msEndNotes.endNotes!!.isNotEmpty()) {
            val endNotesFile = word.createChild("endnotes.xml",false)
            endNotesFile.stream = DASTExportXmlConfig.encodeToString(MSEndNotes.serializer(),msEndNotes).openAsync(Charsets.UTF8)
        }

        /*create Comment.xml file*/
        if (msComments.comments != null && msComments.comments!!.isNotEmpty()) {
            val commentsFile = word.createChild("comments.xml", false)
            commentsFile.stream = DASTExportXmlConfig.encodeToString(MSWComments.serializer(),msComments ).openAsync(Charsets.UTF8)
        }

        if (msCommentsEx.msCommentEx != null && msCommentsEx.msCommentEx!!.isNotEmpty()) {
            val commentsExtendedFile = word.createChild("commentsExtended.xml",false)
            commentsExtendedFile.stream = DASTExportXmlConfig.encodeToString(MSCommentsEx.serializer(),msCommentsEx).openAsync(Charsets.UTF8)
        }

        // An in-memory file receives the zip of the whole tree from its root, including every node
        // the append methods added, and its bytes are what this method returns.
        val docxFile = VfsFileFromData("","docx")
        docxRoot.root.createZipFromTreeTo(docxFile.open())
        docxFile.withExtension("docx")
        return docxFile.readBytes()
    }

    fun appendDocProps(){
        val docProps = folderNode.createChild("docProps",true)
        val custom = docProps.createChild("custom.xml",false)
        custom.stream = DocxXmlTemplates.docPropsCustomXml.openAsync(Charsets.UTF8)
    }

    fun appendHeader(msHeader: MSHeader,name: String){
        /*Create a new header xml*/
        val headerFile = word.createChild(name,false)
        headerFile.stream = DASTExportXmlConfig.encodeToString(MSHeader.serializer(),msHeader).openAsync(Charsets.UTF8)
    }

    fun appendFooter(msFooter: MSFooter,name: String){
        val footerFile = word.createChild(name,false)
        footerFile.stream = DASTExportXmlConfig.encodeToString(MSFooter.serializer(),msFooter).openAsync(Charsets.UTF8)
    }

    fun appendRelationships(msRelationships: MSRelationships,name: String){
        // name is the part's own file name, so passing header1.xml yields
        // word/_rels/header1.xml.rels.
        val relationshipsXmlRels = _relsWord.createChild("$name.rels",false)
        relationshipsXmlRels.stream = DASTExportXmlConfig.encodeToString(MSRelationships.serializer(),msRelationships).openAsync(Charsets.UTF8)
    }

    fun appendThemes(msTheme: MSTheme){
        val themeFolder = word.createChild("theme",true)
        val themeFile = themeFolder.createChild("theme1.xml",false)
        themeFile.stream = DASTExportXmlConfig.encodeToString(MSTheme.serializer(),msTheme).openAsync(Charsets.UTF8)
    }

    fun appendImage(imgName: String, imgBytes: ByteArray){
        // Reusing an existing media child lets repeated calls share one word/media folder instead
        // of creating it again for each image.
        val mediaFolder = if (word.children.contains("media")) {
            word["media"]
        } else {
            word.createChild("media",true)
        }
        val image = mediaFolder.createChild(imgName,false)
        image.stream = imgBytes.openAsync()
    }
}
