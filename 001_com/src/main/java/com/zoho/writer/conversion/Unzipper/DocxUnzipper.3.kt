package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.docProps.MSCustomProperties
import com.zoho.writer.conversion.mswModel.word.MSDocument
import com.zoho.writer.conversion.mswModel.word.MSNumbering
import com.zoho.writer.conversion.mswModel.word.MSSettings
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.ImportUtils
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

class DocxUnzipper {

    /**
     * Must be assigned before any getter reads from it, or the access throws.
     */
    private lateinit var docxZipFile: VfsFile
    private var msSettings: String? = null
    private val xmlConfig = XML {
        autoPolymorphic = true
        policy = ParsingPolicy(
            unknownChildHandler = UnknownXmlFallbackHandler
        )
    }
    private var msCustom: String? = null
    private var msDocumentRelationships: MSRelationships? = null


    private var documentXMLPath: String = ""
    private var numberingXMLPath: String = ""



    private fun processHeaderFooterXML(
        msDocumentRelationships: MSRelationships?,
        relationType: String,
        targetMap: MutableMap<String, String>
    ) {
        // Type matching is a case-insensitive substring test, so any type containing relationType
        // qualifies.
        msDocumentRelationships?.msRelationship
            ?.filter { it.msType?.contains(relationType, true) == true }
            ?.forEach { page ->
                try {
                    // An entry without an id is skipped and the rest are still processed.
                    val id = page.msId ?: return@forEach
                    page.msTarget?.let {
                        // A later relationship with the same id overwrites the earlier target.
                        targetMap[id] = constructAbsolutePath(it)
                    }
                } catch (e: ConversionException) {
                    // Only ASPOSE_CONVERSION_REQUIRED aborts the scan; any other failure is logged
                    // and that entry is skipped.
                    if (e.errorCode != ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                        e.printStackTrace()
                        Logger.i { "KMP_Import_Docx:: Exception in serializing : $e" }
                    } else {
                        throw  e
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.i { "KMP_Import_Docx:: Exception in serializing : $e" }
                }

            }
    }

    /**
     * Example: "header1.xml" becomes "/word/header1.xml"; "/customXml/item1.xml" is returned as
     * is.
     */
    fun constructAbsolutePath(path: String): String {
        return if (path.startsWith("/")) {
            path // Already an absolute path
        } else {
            "/word/$path" // Convert to absolute by prefixing "/word/"
        }
    }

    suspend fun getDocument(): MSDocument? {
        val msDocumentString = docxZipFile[documentXMLPath].readString().toXmlString()
        // The length check runs before any parsing attempt.
        ImportUtils.validateContentLenght(msDocumentString)
        try {
            return xmlConfig.decodeFromString<MSDocument>(MSDocument.serializer(), msDocumentString)
        } catch (e: Exception) {
            // Retried once, only when both messages appear; the repaired XML's parse errors
            // propagate uncaught.
            if (e.message?.contains("Unexpected tag depth") == true &&
                e.message?.contains("Invalid XML value at position") == true
            ) {
                val fixedXml = ImportUtils.fixTagsInsideTextElement(msDocumentString)
                return xmlConfig.decodeFromString<MSDocument>(MSDocument.serializer(), fixedXml)
            } else {
                Logger.e(e) { "KMP_Import_Docx:: Error getting document: ${e.message}" }
                throw e
            }
        }
    }

    /**
     * Any read or parse failure yields null instead of throwing.
     */
    suspend fun getNumbering(): MSNumbering? {
        return try {
            val msNumberingString = docxZipFile[numberingXMLPath].readString().toXmlString()
            xmlConfig.decodeFromString(MSNumbering.serializer(), msNumberingString)
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Import_Docx:: Error getting numbering: ${e.message}" }
            null
        }
    }

    /**
     * No settings path gives a default MSSettings, but read or parse errors still propagate.
     */
    suspend fun getSettings(): MSSettings {
        val msSettingsString = msSettings?.let { docxZipFile[it]?.readString()?.toXmlString() }
        return msSettingsString?.let {
            xmlConfig.decodeFromString(
                MSSettings.serializer(),
                it
            )
        } ?: MSSettings()
    }

    fun getDocumentRels(): MSRelationships? {
        return msDocumentRelationships
    }

    /**
     * Null both when no custom path is set and when reading or parsing fails.
     */
    suspend fun getCustomProperties(): MSCustomProperties? {
        return try {
            msCustom?.let {
                val msCustomString = docxZipFile[it].readString().toXmlString()
                xmlConfig.decodeFromString(MSCustomProperties.serializer(), msCustomString)
            }
        } catch (e: Exception) {
            Logger.e(e) { "KMP_Import_Docx:: Error getting custom properties: ${e.message}" }
            null
        }
    }


}
