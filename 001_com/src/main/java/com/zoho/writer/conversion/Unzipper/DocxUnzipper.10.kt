package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.FileNameConstants
import com.zoho.writer.conversion.mswModel.FileRegex
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

internal class DocxUnzipper {

    lateinit var documentXMLPath: String
    lateinit var numberingXMLPath: String

    var msStyles: String? = null
    var msSettings: String? = null
    var msCustom: String? = null
    var msTheme: String? = null
    var msEndNotes: String? = null
    var msFootNotes: String? = null
    var msComments: String? = null
    var msCommentsEx: String? = null


    lateinit var xmlConfig: XML

    /**
     * Call only after xmlConfig is set. Otherwise the hidden-rels read fails inside its own catch,
     * and the default document path is used.
     */
    suspend fun createSerializedObject(msTypes : MSTypes,docxZipFile : VfsFile){

        Logger.i { "KMP_Import_Docx:: msTypes : $msTypes" }

        // Track if main document was found
        var documentFound = false

        // With no override list, documentFound stays false, so the hidden-rels fallback below
        // runs.
        msTypes.msOverride?.let { msParts ->
            msParts.forEach { overrideType ->
                try {
                    val currentXMLPath: String = overrideType.msPartName
                    // Only the first matching branch runs, so a path that fits several patterns
                    // fills only the earliest field. When several parts fit one pattern, the last
                    // one wins.
                    when {
                        FileRegex.documentXMLPattern.matches(currentXMLPath) -> {
                            documentXMLPath = currentXMLPath
                            documentFound = true
                        }

                        // numberingXMLPath stays uninitialized when no part matches, and reading
                        // it then throws.
                        FileRegex.numberingXMLPattern.matches(currentXMLPath) -> numberingXMLPath =
                            currentXMLPath

                        FileRegex.settingsXMLPattern.matches(currentXMLPath) -> msSettings =
                            currentXMLPath

                        FileRegex.stylesXMLPattern.matches(currentXMLPath) -> msStyles =
                            currentXMLPath

                        FileRegex.themeXMLPattern.matches(currentXMLPath) -> msTheme =
                            currentXMLPath

                        FileRegex.endnotesXMLPattern.matches(currentXMLPath) -> msEndNotes =
                            currentXMLPath

                        FileRegex.footnotesXMLPattern.matches(currentXMLPath) -> msFootNotes =
                            currentXMLPath

                        FileRegex.commentsXMLPattern.matches(currentXMLPath) -> msComments =
                            currentXMLPath

                        FileRegex.commentsExtendedXMLPattern.matches(currentXMLPath) -> msCommentsEx =
                            currentXMLPath

                        FileRegex.customXMLPattern.matches(currentXMLPath) -> msCustom = currentXMLPath
                    }
                } catch (e: Exception) {
                    Logger.e("KMP_Import_Docx::${e.message}", e)
                }

            }
        }

        // If document path was not found, try to load from hidden relationships
        if (!documentFound) {
            try {
                // Any read or decode failure becomes null here and falls through to the default
                // path.
                val msDocumentHiddenRelationships = try {
                    val msDocumentHiddenRelationshipsString =  toXmlString(docxZipFile[FileNameConstants.HIDDEN_RELS].readString())
                    xmlConfig.decodeFromString<MSRelationships>(
                        MSRelationships.serializer(),
                        msDocumentHiddenRelationshipsString
                    )
                } catch (e: Exception) {
                    Logger.i { "KMP_Import_Docx:: Unable to read document path from hidden rels" }
                    null
                }

                val documentXmlPath = msDocumentHiddenRelationships?.documentXmlPath
                // A missing or empty relationship target falls back to "/word/document.xml". After
                // this method, documentXMLPath is always set.
                if (documentXmlPath.isNullOrEmpty()){
                    documentXMLPath = "/word/document.xml"
                    Logger.i { "KMP_Import_Docx:: Loaded default document.xml as msDocument was not initialized" }
                } else {
                    documentXMLPath = documentXmlPath
                }
            } catch (e: Exception) {
                Logger.e { "Failed to load default document.xml: ${e.message}" }
                throw ConversionException(ConversionException.ErrorCode.CORRUPTED_DOCUMENT, "Unable to load document.xml")
            }
        }

    }
}
