package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word.MSFooter
import com.zoho.writer.conversion.mswModel.word.MSHeader
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDataModel
import com.zoho.writer.conversion.mswModel.word.smartArts.MSLayoutDef
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.serialization.XML

// Looks up header, footer and diagram parts by relationship id, reads them from the docx
// archive and decodes them. Failures are logged and yield null.
class DocxUnzipper {

    private val xmlConfig = XML()

    /**
     * Must be set before any lookup. If it is unset, reading it throws inside the try blocks
     * below, so callers get null and a log line rather than an exception.
     */
    private lateinit var docxZipFile: VfsFile

    /**
     * Keys are relationship ids and values are part paths inside the archive. An id absent here
     * makes the getter return null.
     */
    private var msHeaderMap: MutableMap<String, String> = mutableMapOf()
    private var msFooterMap: MutableMap<String, String> = mutableMapOf()

    suspend fun getHeaderByRid(rId: String): MSHeader? {
        try{
            // An unknown id returns null without logging. Only read or decode failures reach the
            // catch.
            val path = msHeaderMap[rId] ?:return null
            val file = docxZipFile[path]
            val headerXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSHeader>(headerXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting header by rid $rId: ${e.message}", e)
            return null
        }
    }

    suspend fun getFooterByRid(rId: String): MSFooter? {
        try{
            val path = msFooterMap[rId] ?:return null
            val file = docxZipFile[path]
            val footerXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSFooter>(footerXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting footer by rid $rId: ${e.message}", e)
            return null
        }
    }

    suspend fun getDiagramDataByRid(rId: String, msRelationships: MSRelationships): MSDataModel? {
        try{
            // If ids repeat, the first relationship wins. A relationship with no target also
            // yields null without logging.
            val diagramRelation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val path = diagramRelation?.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val file = docxZipFile[path]
            val diagramDataXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSDataModel>(diagramDataXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting diagram data by rid $rId: ${e.message}", e)
            return null
        }
    }

    suspend fun getDiagramLayoutByRid(rId: String, msRelationships: MSRelationships): MSLayoutDef? {
        try{
            // This is the same lookup as for diagram data. Which part is read depends only on the
            // rId passed.
            val diagramRelation = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val path = diagramRelation?.msTarget?.let { constructAbsolutePath(it) } ?: return null
            val file = docxZipFile[path]
            val diagramLayoutXml = file.readString().toXmlString()
            return xmlConfig.decodeFromString<MSLayoutDef>(diagramLayoutXml)
        }catch (e: Exception){
            Logger.e("KMP_Import_Docx:: Error getting diagram layout by rid $rId: ${e.message}", e)
            return null
        }
    }

}
