package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.mswModel.word.smartArts.MSColorsDef
import com.zoho.writer.conversion.mswModel.word.smartArts.MSDiagramDrawing
import com.zoho.writer.conversion.mswModel.word.smartArts.MSStyleDef
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

/**
 * Reads diagram parts from the archive held in docxZipFile, one lookup per part type.
 */
class DocxUnzipper {

    /**
     * Reading this before it is assigned throws; each lookup catches that and returns null.
     */
    private lateinit var docxZipFile: VfsFile

    /**
     * One decoder with default settings serves all three lookups.
     */
    private val xmlConfig: XML = XML { }


    //region DRAWING & DIAGRAM

    // Resolves the relationship id to its part in the archive and decodes it; null if the id is unknown or decoding fails.
    suspend fun getDiagramColorsByRid(rId: String, msRelationships: MSRelationships): MSColorsDef? {
        try {
            // If several relationships share the id, the first match wins.
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            // An unknown id or a relationship without a target returns null here without logging;
            // only thrown errors reach the log.
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSColorsDef.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram colors by rid $rId: ${e.message}" }
            return null
        }
    }


    /**
     * Same lookup as the colors variant, decoded as a style definition.
     */
    suspend fun getDiagramStyleByRid(rId: String, msRelationships: MSRelationships): MSStyleDef? {
        try {
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSStyleDef.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram style by rid $rId: ${e.message}" }
            return null
        }
    }

    /**
     * Same lookup as the colors variant, decoded as a diagram drawing.
     */
    suspend fun getDiagramDrawingByRid(rId: String, msRelationships: MSRelationships): MSDiagramDrawing? {
        try {
            val msRelationship: MSRelationship? = msRelationships.msRelationship.firstOrNull { it.msId == rId }
            val drawingPath: String? = msRelationship?.msTarget?.let { constructAbsolutePath(it) }
            val file: VfsFile = drawingPath?.let { docxZipFile.get(it) } ?: return null
            val xmlStr = file.readString().toXmlString()
            return xmlConfig.decodeFromString(MSDiagramDrawing.serializer(), xmlStr)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_Docx:: Error getting diagram drawing by rid $rId: ${e.message}" }
            return null
        }
    }

    //endregion

}
