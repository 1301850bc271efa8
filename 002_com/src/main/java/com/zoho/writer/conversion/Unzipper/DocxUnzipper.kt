/*
 * Parses a DOCX package held in memory into model objects. The bytes are opened as a zip and the
 * word, _rels and docProps folders are walked. Each recognised XML part is read as text, passed
 * through toXmlString and decoded with xmlConfig into its field. After the walk, the main document
 * relationships drive follow-up passes that map relationship ids to the parsed styles, settings,
 * theme and numbering, and that load header and footer parts. Results are exposed only through
 * getters, so extract must finish before any getter, getImageByRid or getFileByRid is used; a part
 * that fails to read or decode is skipped after printing its stack trace.
 */
package com.zoho.writer.conversion.Unzipper

import com.zoho.writer.conversion.mswModel.FileNameConstants
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFile
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word.MSStyles
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.theme.MSTheme
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.serialization.XML

/**
 * Holds the state of one parsed package; running extract again refills the fields and adds to the
 * maps in place without clearing them first.
 */
@OptIn(ExperimentalSerializationApi::class)
class DocxUnzipper(byteArray: ByteArray) {

    /**
     * Public and mutable, so assigning a different file before extract changes what getDocxZip
     * opens.
     */
    var docxFile: VfsFile = VfsFileFromData(byteArray)

    /**
     * Assigned only when /word/document.xml decodes; otherwise getDocument throws
     * UninitializedPropertyAccessException.
     */
    lateinit var msDocument: MSDocument

    /**
     * Starts as an empty MSSettings rather than null, so getSettings and the settings entry in
     * allMSFiles are non-null even when settings.xml is absent or fails to decode.
     */
    private var msSettings: MSSettings = MSSettings()

    /**
     * This and the nullable part fields below stay null when their part is missing or its decode
     * throws.
     */
    private var msNumbering: MSNumbering? = null

    private var msStyles: MSStyles? = null

    /**
     * Package-level relationships decoded from /_rels/.rels.
     */
    private var msHiddenRels: MSRelationships? = null

    private var msCustom: MSCustomProperties? = null

    private var msTheme: MSTheme? = null

    private var msEndNotes: MSEndNotes? = null

    private var msFootNotes: MSFootNotes? = null

    private var msComments: MSWComments? = null

    private var msCommentsEx: MSCommentsEx? = null

    /**
     * Relationships of document.xml; the three passes run at the end of extractFiles read this
     * value.
     */
    private var msDocumentRelationships: MSRelationships? = null

    private var msNumberingRels: MSRelationships? = null

    /**
     * Keyed by the msId of the document relationship that targets the header, not by file name.
     */
    private var msHeaderMap: MutableMap<String, MSHeader> = mutableMapOf()

    private var msFooterMap: MutableMap<String, MSFooter> = mutableMapOf()

    /**
     * Maps a document relationship id to a parsed part; a value is null when the relationship
     * exists but its part did not parse.
     */
    private var allMSFiles: MutableMap<String, MSFile?>  = mutableMapOf()

    /**
     * Keyed by the header or footer file name cut from the rels path, shared by both kinds, e.g.
     * "header1.xml" or "footer2.xml".
     */
    private var headerFooterRelsMap: MutableMap<String, MSRelationships> = mutableMapOf()

    /**
     * Reuses the single XML decoder declared at package level, so every part decodes with the same
     * settings.
     */
    private val xmlConfig: XML = com.zoho.writer.conversion.Unzipper.xmlConfig

    /**
     * Opens a new zip view on each call; extract keeps the result in docxZipFile for later reads.
     */
    suspend fun getDocxZip(): VfsFile {
        return docxFile.openAsZip()
    }

    /**
     * Set only by extract. processHeaderXML, processFooterXML and getImageByRid read this field,
     * not a parameter, so calling them before extract makes each access throw, which their catch
     * blocks print.
     */
    private lateinit var docxZipFile: VfsFile

    /**
     * The zip must be stored before extractFiles, because the header and footer passes at its end
     * read the field.
     */
    suspend fun extract() {

        docxZipFile = getDocxZip()

        extractFiles(docxZipFile)
    }

    /**
     * Walks the top-level entries of the zip. Each folder is fetched again by its position in a
     * fresh listSimple call, which relies on repeated listings returning entries in the same
     * order.
     */
    suspend fun extractFiles(docxZipFile: VfsFile) {

        // The outer try covers one top-level entry at a time, so a failure in one folder does not
        // stop the others.
        docxZipFile.listSimple().forEachIndexed { index, it ->

            try {

                if (it.path == "/word") {

                    // list[index] is the /word folder itself, whose children are walked next.
                    val list = docxZipFile.listSimple()
                    val file = list[index]

                    file.listSimple().forEach {

                        // The inner try covers one child of /word, so one corrupt part leaves the
                        // others to decode.
                        try {
                        if (it.path == "/word/document.xml") {

                            // Each part is read by its absolute path from the zip root, not
                            // through the listed entry.
                            val documentFile: VfsFile = docxZipFile["/word/document.xml"]

                            val documentXMLString = toXmlString(documentFile.readString())

                            msDocument = xmlConfig.decodeFromString(documentXMLString)

                        }else if (it.path == "/word/styles.xml") {

                            val stylesFile: VfsFile = docxZipFile["/word/styles.xml"]

                            val stylesXMLString = toXmlString(stylesFile.readString())

                            msStyles = xmlConfig.decodeFromString(stylesXMLString)

                        }else if (it.path == "/word/numbering.xml") {

                            val numberingFile = docxZipFile["/word/numbering.xml"]

                            val numberingXMLString = toXmlString(numberingFile.readString())

                            msNumbering = xmlConfig.decodeFromString(numberingXMLString)

                        }else if (it.path == "/word/settings.xml") {

                            val settingsFile = docxZipFile["/word/settings.xml"]

                            val settingsXMLString = toXmlString(settingsFile.readString())

                            msSettings = xmlConfig.decodeFromString(settingsXMLString)

                        }else if (it.path == "/word/_rels") {

                            // folders[index] is again the /word folder; its children are scanned
                            // for the _rels entry, whose rels files are then listed.
                            val folders = docxZipFile.listSimple()
                            folders[index].listSimple().forEach { folder ->

                                if (folder.path == "/word/_rels") {

                                    val rels = folder["/word/_rels"].listSimple()

                                    rels.forEach { relationFile ->

                                        if (relationFile.path == "/word/_rels/document.xml.rels") {

                                            val documentRels = toXmlString(
                                                docxZipFile["/word/_rels/document.xml.rels"].readString()
                                            )

                                            msDocumentRelationships = xmlConfig.decodeFromString(documentRels)
                                        }
                                        else if (relationFile.path == "/word/_rels/numbering.xml.rels") {

                                            val numberingRels = toXmlString(
                                                docxZipFile["/word/_rels/numbering.xml.rels"].readString()
                                            )

                                            msNumberingRels = xmlConfig.decodeFromString(numberingRels)
                                        }
                                        else if (FileNameConstants.HEADER_RELS.matches(relationFile.path)) {

                                            // Traced: "/word/_rels/header2.xml.rels" yields
                                            // "header2.xml", which becomes the key in
                                            // headerFooterRelsMap.
                                            val regex = Regex("header\\d+\\.xml")
                                            val headerFooterName = regex.find(relationFile.path)?.value

                                            val msHeaderRelsString = toXmlString(
                                                docxZipFile[relationFile.path].readString()
                                            )

                                            val msHeaderRels = xmlConfig.decodeFromString<MSRelationships>(msHeaderRelsString)

                                            // When the name cannot be found, the decoded
                                            // relationships are dropped.
                                            if(headerFooterName != null) {
                                                headerFooterRelsMap[headerFooterName] = msHeaderRels
                                            }
                                        }
                                        else if (FileNameConstants.FOOTER_RELS.matches(relationFile.path)) {

                                            val regex = Regex("footer\\d+\\.xml")
                                            val headerFooterName = regex.find(relationFile.path)?.value

                                            val msFooterRelsString = toXmlString(
                                                docxZipFile[relationFile.path].readString()
                                            )

                                            val msFooterRels = xmlConfig.decodeFromString<MSRelationships>(msFooterRelsString)

                                            if(headerFooterName != null) {
                                                headerFooterRelsMap[headerFooterName] = msFooterRels
                                            }
                                        }
                                    }

                                    // Returns only from the current iteration of the folder
                                    // lambda, not from extractFiles.
                                    return@forEach
                                }
                            }

                        }else if (it.path == "/word/theme") {

                            // Only /word/theme/theme1.xml is read inside this loop, and msTheme
                            // keeps the last decoded result.
                            file.listSimple().forEach { themeFile ->

                                val themeXML = toXmlString(
                                    docxZipFile["/word/theme/theme1.xml"].readString()
                                )

                                msTheme = xmlConfig.decodeFromString(themeXML)
                            }

                        }else if (it.path == "/word/endnotes.xml") {

                            val endNotes = toXmlString(
                                docxZipFile["/word/endnotes.xml"].readString()
                            )

                            msEndNotes = xmlConfig.decodeFromString(endNotes)

                        }else if (it.path == "/word/footnotes.xml") {

                            val footNotes = toXmlString(
                                docxZipFile[("/word/footnotes.xml")].readString()
                            )

                            msFootNotes = xmlConfig.decodeFromString(footNotes)

                        }else if (it.path == "/word/comments.xml") {

                            val comments = toXmlString(
                                docxZipFile[("/word/comments.xml")].readString()
                            )

                            msComments = xmlConfig.decodeFromString(comments)

                        }else if (it.path == "/word/commentsExtended.xml") {

                            val commentsExml = toXmlString(
                                docxZipFile[("/word/commentsExtended.xml")].readString()
                            )

                            msCommentsEx = xmlConfig.decodeFromString(commentsExml)
                        }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }else if (it.path == "/_rels") {

                    // Only the .rels file inside /_rels is decoded; other entries there are
                    // ignored.
                    val folders = docxZipFile.listSimple()

                    folders[index].listSimple().forEach { folder ->

                        if (folder.path == "/_rels/.rels") {

                            val hiddenRels = toXmlString(
                                docxZipFile["/_rels/.rels"].readString()
                            )

                            msHiddenRels = xmlConfig.decodeFromString(hiddenRels)

                        }
                    }

                }else if (it.path == "/docProps") {

                    // Only custom.xml is decoded from docProps.
                    docxZipFile.listSimple()[index].listSimple().forEach { folder ->

                        if (folder.path == "/docProps/custom.xml") {

                            val customRels = toXmlString(
                                docxZipFile["/docProps/custom.xml"].readString()
                            )

                            msCustom = xmlConfig.decodeFromString(customRels)
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Must run after the walk, since it copies whatever part objects the fields hold at this
        // moment; running it earlier would store nulls for parts not yet parsed.
        processRelationships(msDocumentRelationships)

        processHeaderXML(msDocumentRelationships)

        processFooterXML(msDocumentRelationships)
    }

    /**
     * Loads each footer part named in the document relationships and stores it by relationship id.
     * A duplicate id overwrites the earlier footer, and a failing footer is printed and skipped.
     */
    suspend fun processFooterXML(msDocumentRelationships: MSRelationships?) {

        msDocumentRelationships?.msRelationship?.forEach { msRelationship ->

            try {

                // Matches by case-insensitive substring of the relationship type, unlike the exact
                // comparison in processRelationships.
                if (msRelationship.msType.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", true)) {

                    val id = msRelationship.msId

                    val target: String = msRelationship.msTarget

                    // Targets resolve under /word, e.g. target "footer1.xml" reads
                    // "/word/footer1.xml".
                    val footerXML = docxZipFile["/word/${target}"].readString()

                    val msFooter = xmlConfig.decodeFromString<MSFooter>(
                        toXmlString(footerXML)
                    )

                    msFooterMap[id] = msFooter

                }

            } catch (e: Exception) {
                e.printStackTrace()

            }
        }
    }

    /**
     * Mirrors processFooterXML for header relationships, filling msHeaderMap by relationship id.
     */
    suspend fun processHeaderXML(msDocumentRelationships: MSRelationships?) {

        msDocumentRelationships?.msRelationship?.forEach { msRelationship ->

            try {

                if (msRelationship.msType.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", true)) {

                    val id = msRelationship.msId

                    val target: String = msRelationship.msTarget

                    val headerXML = docxZipFile["/word/${target}"].readString()

                    val msHeader = xmlConfig.decodeFromString<MSHeader>(
                        toXmlString(headerXML)
                    )

                    msHeaderMap[id] = msHeader
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps the ids of the styles, settings, theme and numbering relationships to the parts parsed
     * earlier; any other relationship type is ignored. Types are compared by exact string
     * equality, and a null argument leaves allMSFiles unchanged.
     */
    fun processRelationships(msDocumentRelationships: MSRelationships?) {

        msDocumentRelationships?.msRelationship?.let { relationships ->

            for (relationship in relationships) {

                if (relationship.msType == "http://schemas.openxmlformats.org/officeDocument/2006/relationships/styles") {

                    allMSFiles[relationship.msId] = msStyles

                }else if (relationship.msType == "http://schemas.openxmlformats.org/officeDocument/2006/relationships/settings") {

                    allMSFiles[relationship.msId] = msSettings

                }else if (relationship.msType == "http://schemas.openxmlformats.org/officeDocument/2006/relationships/theme") {

                    allMSFiles[relationship.msId] = msTheme

                }else if (relationship.msType == "http://schemas.openxmlformats.org/officeDocument/2006/relationships/numbering") {

                    allMSFiles[relationship.msId] = msNumbering
                }
            }
        }
    }

    /**
     * The getters below return the fields as they stand, so each is null or default until extract
     * has parsed the matching part.
     */
    fun getNumbering() = msNumbering

    fun getSettings() = msSettings

    fun getDocumentRels() = msDocumentRelationships

    fun getHiddenRels() = msHiddenRels

    fun getCustomProperties() = msCustom

    fun getTheme() = msTheme

    fun getNumberingRels() = msNumberingRels

    fun getStyles() = msStyles

    fun getEndnotes() = msEndNotes

    fun getFootnotes() = msFootNotes

    fun getComments() = msComments

    fun getCommentsExtended() = msCommentsEx

    /**
     * Throws if document.xml was never decoded, since msDocument is lateinit.
     */
    fun getDocument() = msDocument

    /**
     * Looks up by relationship id from document.xml.rels; null for unknown ids.
     */
    fun getHeaderByRid(rId: String) = msHeaderMap[rId]

    fun getFooterByRid(rId: String) = msFooterMap[rId]

    /**
     * Expects a file name such as "header1.xml", not a relationship id.
     */
    fun getHeaderFooterRelsByName(headerFooter: String) = headerFooterRelsMap[headerFooter]

    /**
     * Returns the raw bytes of the first relationship in msRelationships whose id equals rId, with
     * the target read under /word, e.g. "media/image1.png" becomes "/word/media/image1.png". The
     * relationship type is not checked. Returns null when no id matches or the read throws.
     */
    suspend fun getImageByRid(rId: String, msRelationships: MSRelationships) : ByteArray? {

        try {

            val relationships = msRelationships
            val relationship = relationships.msRelationship

            for (relation in relationship) {

                if (relation.msId == rId) {

                    return docxZipFile["/word/${relation.msTarget}"].readBytes()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns null both for an unknown id and for a known id whose part did not parse.
     */
    fun getFileByRid(rId: String) = allMSFiles[rId]

    /**
     * Builds a new list on each call, keeping relationship order, with the same case-insensitive
     * substring type test as processHeaderXML.
     */
    fun getHeaders(msRelationships: MSRelationships): List<MSRelationship> {

        val headerRels: MutableList<MSRelationship> = mutableListOf()

        msRelationships.msRelationship.forEach { msRelationship ->

            if (msRelationship.msType.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", true)) {

                headerRels.add(msRelationship)
            }
        }

        return headerRels
    }

    /**
     * Footer counterpart of getHeaders, using the same matching rule as processFooterXML.
     */
    fun getFooters(msRelationships: MSRelationships) : List<MSRelationship> {

        val footerRels: MutableList<MSRelationship> = mutableListOf()

        msRelationships.msRelationship.forEach { msRelationship ->

            if (msRelationship.msType.contains("http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", true)) {

                footerRels.add(msRelationship)
            }
        }

        return footerRels
    }
}
