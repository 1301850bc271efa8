/*
 * Turns raw RTF bytes into a ZWDocument in two stages: RtfToDcModel parses the bytes into a
 * DCDocument, then DcModelToZwModel converts that model into the ZW tree. validate and getAbsTree
 * each build their own parser from the same bytes and config, so neither relies on the other
 * having run.
 */
package com.zoho.writer.conversion.documentConversion.zimport

import com.zoho.writer.conversion.ConversionConfig
import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.DcModelToZwModel
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfToDcModel
import com.zoho.writer.docTree.nodes.ZWDocument

/**
 * Business-logic class for importing an RTF document into the ZW model.
 *
 * Usage:
 * ```kotlin
 * val importer = RtfDocumentImport(rawBytes)
 * importer.validate()
 * val doc = importer.getAbsTree()
 * ```
 */
class RtfDocumentImport(
    private val bytes: ByteArray,
    private val conversionConfig: ConversionConfig = ConversionConfig(),
) : DocumentImport {

    override suspend fun validate() {
        RtfToDcModel(bytes, conversionConfig).validate()
    }

    override suspend fun getAbsTree(): ZWDocument {
        // A fresh parser is built here instead of reusing one from validate, so the bytes are
        // parsed twice when both methods are called.
        val model = RtfToDcModel(bytes, conversionConfig)
        val dcDocument: DCDocument = model.build()
        return DcModelToZwModel().convert(dcDocument)
    }
}
