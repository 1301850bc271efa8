/*
 * Parses Docx bytes into a ZWDocument tree with DocxToZdocConversion, calling validate before
 * getAbsTree on each path, and then serializes that tree. The companion convert picks the output
 * format from FileType. convertOnlySupportedFeatures instead rejects any document that reports
 * unsupported features and writes zdoc directly.
 */
package com.zoho.writer.conversion

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument

class DocumentConverter{

    suspend fun convertSuspended(fileByteArray: ByteArray): ByteArray {
        val fileType = "Docx"
        return if (fileType == "Docx")
        {
            val documentContent: ZWDocument = DocxToZdocConversion(fileByteArray).apply { validate() }.getAbsTree()
            // This call takes a ZWDocument, so it resolves to the companion overload and uses its
            // default zdoc output.
            convert(documentContent)
        } else ByteArray(0)
    }

    suspend fun convert(fileByteArray: ByteArray, fileType: FileType = FileType.zdoc,
                        timeZone: String? = null): ByteArray {
        val options = MultiplatformOptions()
        // Only a non-null zone overrides the options, so omitting it keeps the
        // MultiplatformOptions default.
        if (timeZone != null) {
            options.userTimeZone = timeZone
        }
        val documentContent: ZWDocument = DocxToZdocConversion(fileByteArray, options).apply { validate() }.getAbsTree()
        return convert(documentContent, fileType)
    }

    suspend fun convertOnlySupportedFeatures(fileByteArray: ByteArray): ByteArray {
        val documentConverter = DocxToZdocConversion(fileByteArray)
        documentConverter.validate()
        val documentContent: ZWDocument = documentConverter.getAbsTree()
        // This check runs after getAbsTree, and the thrown message lists the collected features.
        if(documentConverter.unSupportedFeatures.isNotEmpty()){
            throw Exception("unsupported Docx\n${documentConverter.unSupportedFeatures}")
        }
        return documentContent.toZDoc()
    }

    companion object{
        suspend fun convert(document : ZWDocument,
                            fileType : FileType = FileType.zdoc) : ByteArray{
            // Html always throws, and zdoc or any other unlisted type falls through to toZDoc.
            return when(fileType){
                FileType.latex ->  document.toLatex()
                FileType.html -> throw Exception("Html is not supported yet")
                FileType.text-> document.toTextFile()
                else -> document.toZDoc()

            }

        }
    }
}
