package com.zoho.writer.conversion.Unzipper

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.mswModel.FileNameConstants
import com.zoho.writer.conversion.mswModel.MSTypes
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import nl.adaptivity.xmlutil.serialization.XML

internal class DocxUnzipper() {

    private var msDocumentRelationships : MSRelationships?=null
    private var msNumberingRels : String? = null
    private var documentXMLPath = ""
    private var numberingXMLPath = ""
    private var msHeaderMap : Map<String,String> = emptyMap()
    private var msFooterMap : Map<String,String> = emptyMap()
    private var headerFooterRelsMap = mutableMapOf<String, MSRelationships>()
    private val xmlConfig = XML {
        this.recommended()
    }

    /**
     * Reads the content types, builds the serialized model, then parses the document,
     * numbering and header/footer relationship files found in /word/_rels.
     * Failures while reading the relationship files are logged unless Aspose conversion is required.
     */
    suspend fun extractFiles(docxZipFile: VfsFile) {
        val msTypes = xmlConfig.decodeFromString(MSTypes.serializer(), toXmlString(docxZipFile.get("/[Content_Types].xml").readString()))
        // Must run before the scan below, because it sets documentXMLPath and numberingXMLPath,
        // which name the relationship files to match.
        createSerializedObject(msTypes, docxZipFile)
        try {
            val relsFolder = docxZipFile.get("//word/_rels")
            // For example, "/word/document.xml" gives "/word/_rels/document.xml.rels".
            val documentXMLRels = "/word/_rels/" + documentXMLPath.substringAfterLast("/") + ".rels"
            val numberingXMLRels = "/word/_rels/" + numberingXMLPath.substringAfterLast("/") + ".rels"
            val headerRegex = Regex("header\\d+\\.xml")
            val footerRegex = Regex("footer\\d+\\.xml")
            // Each entry is read as XML before it is matched, so a file that fails to read ends
            // the whole scan.
            for(relsFiles in relsFolder.listSimple()) {
                val relPath = relsFiles.path
                val rels = toXmlString(docxZipFile.get(relPath).readString())
                if(relPath == documentXMLRels){
                    msDocumentRelationships = xmlConfig.decodeFromString(MSRelationships.serializer(), rels)
                }
                else if (relPath == numberingXMLRels){
                    // Only the path is kept. This file's content is read but not parsed here.
                    msNumberingRels = relPath
                }
                else if(FileNameConstants.HEADER_RELS.matches(relPath)) {
                    // Keyed by the part name, such as "header1.xml". A path without such a name is
                    // skipped.
                    val headerName = headerRegex.find(relPath)?.value ?: continue
                    xmlConfig.decodeFromString(MSRelationships.serializer(), rels).also {
                        headerFooterRelsMap[headerName] = it
                    }
                }
                else if(FileNameConstants.FOOTER_RELS.matches(relPath)) {
                    val footerName = footerRegex.find(relPath)?.value ?: continue
                    xmlConfig.decodeFromString(MSRelationships.serializer(), rels).also {
                        headerFooterRelsMap[footerName] = it
                    }
                }
            }
            // Runs after the loop so the document relationships are known. It gets null if no
            // matching document rels file was found.
            processHeaderFooterXML(msDocumentRelationships)


        }  catch (cE: ConversionException) {
            // Only the conversion-required error escapes. Any other conversion error is logged,
            // and the remaining files are not processed.
            if(cE.errorCode == ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                throw cE
            } else {
                Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + cE.printStackTrace())
            }
        }catch (e: Exception) {
            // The same error can arrive wrapped as the cause of another exception, so the cause is
            // checked too.
            if(e.cause is ConversionException) {
                if((e.cause as ConversionException).errorCode == ConversionException.ErrorCode.ASPOSE_CONVERSION_REQUIRED) {
                    throw e
                }
                Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + e.printStackTrace())
            }
            Logger.i("KMP_Import_Docx:: " + "Exception in serializing : " + e.printStackTrace())
        }
    }




    fun processHeaderFooterXML(msDocumentRelationships: MSRelationships?) {
        processHeaderFooterXML(msDocumentRelationships, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/header", msHeaderMap)
        processHeaderFooterXML(msDocumentRelationships, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/footer", msFooterMap)
    }
}
