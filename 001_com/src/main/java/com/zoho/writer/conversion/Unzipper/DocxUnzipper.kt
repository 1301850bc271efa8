package com.zoho.writer.conversion.Unzipper

import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ImportUtils
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import nl.adaptivity.xmlutil.serialization.XML

class DocxUnzipper(byteArray: ByteArray) {

    var docxFile: VfsFile = VfsFileFromData(ImportUtils.normalizeZipPathSeparators(byteArray))

    private lateinit var docxZipFile: VfsFile
    private var msSettings: String? = null
    private var msStyles: String? = null
    private var msCustom: String? = null
    private var msTheme: String? = null
    private var msEndNotes: String? = null
    private var msFootNotes: String? = null
    private var msComments: String? = null
    private var msCommentsEx: String? = null
    private var msNumberingRels: String? = null
    private var msHeaderMap: MutableMap<String, String> = LinkedHashMap()
    private var msFooterMap: MutableMap<String, String> = LinkedHashMap()
    private var documentXMLPath: String = "/word/document.xml"
    private var numberingXMLPath: String = "/word/numbering.xml"
    private var headerFooterRelsMap: MutableMap<String, MSRelationships> = LinkedHashMap()
    private val xmlConfig: XML = com.zoho.writer.conversion.utils.xmlConfig
    private var msDocumentRelationships: MSRelationships? = null

    suspend fun getDocxZip(): VfsFile {
        return try {
            docxFile.openAsZip()
        } catch (e: Exception) {
            // Only the library's "Not a zip file" message becomes NOT_A_ZIP_FILE; any other
            // failure is rethrown unchanged.
            if (e.message?.contains("Not a zip file") == true) {
                throw ConversionException(ConversionException.ErrorCode.NOT_A_ZIP_FILE, "Not a zip file")
            } else {
                throw e
            }
        }
    }

    suspend fun extract() {
        // docxZipFile is lateinit, so reading it before extract() has run throws
        // UninitializedPropertyAccessException.
        docxZipFile = getDocxZip()
        val wordMediaSize = docxZipFile.get("word/media/").listNames().size
        // Fall back to a top-level media folder when word/media/ is empty
        val imagesSize = if (wordMediaSize > 0) wordMediaSize else docxZipFile.get("media/").listNames().size
        // Exactly 300 images is still accepted. The check runs before extractFiles, so an archive
        // with too many images fails without any part being read.
        if (imagesSize > 300) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES, "Docx file contains $imagesSize images ")
        }
        extractFiles(docxZipFile)
    }
}
