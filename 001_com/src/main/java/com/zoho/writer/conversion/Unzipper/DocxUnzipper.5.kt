package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.MSCommentsEx
import com.zoho.writer.conversion.mswModel.word.MSEndNotes
import com.zoho.writer.conversion.mswModel.word.MSFootNotes
import com.zoho.writer.conversion.mswModel.word.MSWComments
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.serialization.XML

/**
 * Reads the optional DOCX parts (endnotes, footnotes, comments, extended comments) from the opened
 * package. Each getter returns null both when its part path is unset and when reading or parsing
 * fails, so callers cannot tell the two cases apart.
 */
class DocxUnzipper(private val `package`: MicrosoftWriterPackage) {

    private var docxData: ByteArray? = null
    private lateinit var docxZipFile: VfsFile
    private lateinit var contentTypes: ContentTypes
    private var msWorkDocPath: String? = null
    private var msWorkDocWithBasePath: String? = null
    private var msBaseDirectory: String = ""
    private var msStyles: String? = null
    private var msDocumentDefaults: String? = null
    private var msEndNotes: String? = null
    private var msFootNotes: String? = null
    private var msNumbering: String? = null
    private var msComments: String? = null
    private var msCommentsEx: String? = null
    private var msTheme: String? = null
    private var settings: String? = null
    private var headerName: String? = null
    private var FooterName: String? = null
    private var currentFileName:String = ""
    private val xmlConfig: XML = XML()

    suspend fun getEndnotes(): MSEndNotes? {
        try {
            // A null path means the part is absent, so return null before the zip file is touched.
            val fileName = msEndNotes ?: return null

            // docxZipFile is lateinit. If it is unset here, the access throws, which the catch
            // below logs before returning null.
            val file = docxZipFile[fileName]
            val docNotesString = file.readString().toXmlString()

            val endnotes = xmlConfig.decodeFromString<MSEndNotes>(docNotesString)

            return endnotes
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting endnotes: ${e.message}", e)
        }
        return null
    }

    suspend fun getFootnotes(): MSFootNotes? {
        try {
            val fileName = msFootNotes ?: return null

            val file = docxZipFile[fileName]
            val docNotesString = file.readString().toXmlString()

            val footnotes = xmlConfig.decodeFromString<MSFootNotes>(docNotesString)

            return footnotes
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting footnotes: ${e.message}", e)
        }
        return null
    }

    suspend fun getComments(): MSWComments? {
        try {
            val fileName = msComments ?: return null

            val file = docxZipFile[fileName]
            val docCommentsString = file.readString().toXmlString()

            val comments = xmlConfig.decodeFromString<MSWComments>(docCommentsString)

            return comments
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting comments: ${e.message}", e)
        }
        return null
    }

    suspend fun getCommentsExtended(): MSCommentsEx? {
        try {
            val fileName = msCommentsEx ?: return null

            val file = docxZipFile[fileName]
            val docCommentsExString = file.readString().toXmlString()

            val commentsEx = xmlConfig.decodeFromString<MSCommentsEx>(docCommentsExString)

            return commentsEx
        } catch (e: Exception) {
            Logger.e("KMP_Import_Docx:: Error getting comments extended: ${e.message}", e)
        }
        return null
    }
}
