/*
 * Converts document bytes between formats by way of an in-memory ZWDocument tree. Format names are
 * first normalized to canonical names. An importer chosen by input format validates the bytes and
 * builds the tree, then a writer chosen by output format serializes it. HTML and EPUB output skip
 * the tree and hand the raw bytes to Platform. DOCX alone gets password handling: encrypted input
 * is decrypted before import, and DOCX output can be encrypted afterwards, each gated on a
 * capability check.
 */
package com.zoho.writer.conversion

import com.zoho.writer.Platform
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.conversion.docImport.DocToZdocConversion
import com.zoho.writer.conversion.documentConversion.html.htmlToDcModel.HtmlDocumentImport
import com.zoho.writer.conversion.documentConversion.zexport.MarkdownDocumentExport
import com.zoho.writer.conversion.documentConversion.zexport.RtfDocumentExport
import com.zoho.writer.conversion.documentConversion.zimport.MarkdownDocumentImport
import com.zoho.writer.conversion.documentConversion.zimport.RtfDocumentImport
import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.fdxt.fdxt_export.ZdocToFdxtConversion
import com.zoho.writer.conversion.fdxt.fdxt_import.FdxtToZdocConversion
import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtImport.OdtToZdocConversion
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.utils.FontFace

class ZWMultiplatformConversion {
    companion object {

        /**
         * Returns the tree without exporting it. "epub" passes normalization but is then rejected
         * in createAbsTree, since no importer exists for it.
         */
        suspend fun getAbsTree(
            fileBytes: ByteArray,
            inputFormat: String,
            options: MultiplatformOptions = MultiplatformOptions(),
            conversionConfig: ConversionConfig = ConversionConfig()
        ): ZWDocument {
            // Step 1: Normalize the format names
            val normalizedInputFormat = normalizeFormat(inputFormat)

            return createAbsTree(fileBytes, normalizedInputFormat, options,conversionConfig)
        }

        /**
         * Converts a document from one format to another.
         *
         * @param fileBytes The file content as a byte array.
         * @param inputFormat The input format (e.g., docx, odt, zdoc, fdxt, text, markdown, html).
         * @param outputFormat The output format (e.g., docx, odt, rtf, zdoc, fdxt, text, markdown, html, epub).
         * @return The converted document as a byte array.
         * @throws IllegalArgumentException If either format is unsupported.
         */
        suspend fun convertDocument(
            fileBytes: ByteArray,
            inputFormat: String,
            outputFormat: String,
            options: MultiplatformOptions = MultiplatformOptions(),
            conversionConfig: ConversionConfig = ConversionConfig()
        ): ByteArray {
            // Only the output format is normalized here. The input format is normalized later
            // inside getAbsTree, so the html and epub branches never consult it.
            val normalizedOutputFormat = normalizeFormat(outputFormat)
            when {
                (normalizedOutputFormat == "html") -> {
                    // The raw input bytes go straight to Platform with fixed arguments. Options
                    // and conversionConfig are not passed on, so settings such as an import
                    // password have no effect on this path.
                    val htmlBytes = Platform.getHtmlExportBytes(fileBytes, null, "inline", true, null, "")
                    return htmlBytes
                }
                (normalizedOutputFormat == "epub") -> {
                    val epubBytes = Platform.getEpubExportBytes(fileBytes, null, null, "")
                    return epubBytes
                }
                else -> {
                    // Passes the un-normalized inputFormat because getAbsTree normalizes it
                    // itself. The original bytes are forwarded too, since the docx, odt, rtf and
                    // markdown writers take them alongside the tree.
                    val zwDocument = getAbsTree(fileBytes, inputFormat, options,conversionConfig)
                    return convertAbsTreeToDocument(zwDocument, normalizedOutputFormat, fileBytes, options, conversionConfig)
                }
            }

        }

        // -------------------------------------------------
        // Normalize format strings into a consistent form
        private fun normalizeFormat(format: String): String {
            // Lowercasing first makes matching case-insensitive, so "DOTM" becomes "dotm" and maps
            // to "docx", and "TXT" maps to "text". Aliases collapse so the later when-blocks only
            // ever see canonical names, and anything unlisted throws IllegalArgumentException.
            return when (format.lowercase()) {
                "md" -> "markdown"
                "docx", "docm", "dotx", "dotm" -> "docx"
                "doc" -> "doc"
                "txt" -> "text"
                "html" -> "html"
                "epub" -> "epub"
                "odt", "ott" -> "odt"
                "rtf" -> "rtf"
                "fdxt" -> "fdxt"
                "markdown" -> "markdown"
                "zdoc" -> "zdoc"
                "text" -> "text"
                else -> throw IllegalArgumentException("Unsupported format: $format")
            }
        }

        // -------------------------------------------------
        // Create AbsTree
        private suspend fun createAbsTree(
            fileBytes: ByteArray,
            format: String,
            options: MultiplatformOptions = MultiplatformOptions(),
            conversionConfig: ConversionConfig = ConversionConfig(),
        ): ZWDocument {
            // Each branch only builds an importer object. Every importer is then driven through
            // the same validate-then-getAbsTree sequence at the end.
            val documentImport = when (format) {
                "docx" -> {
                    val bytesToImport = when {
                        // Encrypted docx bytes are replaced by their decrypted form before the
                        // importer sees them.
                        isEncrypted(fileBytes) -> {
                            // A missing password, an empty password or a lack of DECRYPT
                            // capability all end in the same PASSWORD_PROTECTED error.
                            val importPassword = options.getImportPassword()?.takeIf { it.isNotEmpty() && canHandle(Capability.DECRYPT) }
                                ?: throw ConversionException(ConversionException.ErrorCode.PASSWORD_PROTECTED)
                            decrypt(fileBytes, importPassword)
                        }
                        else -> fileBytes
                    }
                    DocxToZdocConversion(bytesToImport,options,conversionConfig)
                }
                "zdoc" -> Export(fileBytes)
                "doc" -> DocToZdocConversion(fileBytes,options,conversionConfig)
                "odt" -> OdtToZdocConversion(fileBytes,options,conversionConfig)
                "rtf" -> RtfDocumentImport(fileBytes,conversionConfig)
                "text","markdown" -> MarkdownDocumentImport(fileBytes)
                "fdxt" -> FdxtToZdocConversion(fileBytes)
                "html" -> HtmlDocumentImport(fileBytes)
                else -> throw IllegalArgumentException("Unsupported input format: $format")
            }

            documentImport.validate()
            return documentImport.getAbsTree()
        }

        // -------------------------------------------------
        // Convert AbsTree to target document format
        private suspend fun convertAbsTreeToDocument(
            zwDocument: ZWDocument,
            normalizedOutputFormat: String,
            fileBytes: ByteArray,
            options: MultiplatformOptions = MultiplatformOptions(),
            conversionConfig: ConversionConfig = ConversionConfig()
        ): ByteArray {
            // The CDN path is handed to FontFace before any writer runs. An empty path skips the
            // call and leaves FontFace as it was.
            conversionConfig.getFontStaticCDNPath().let { it ->
                it.takeIf { it.isNotEmpty() }?.let { cdnPath ->
                    FontFace.setFontCdnPath(cdnPath)
                }
            }
            // "html", "epub" and "doc" have no writer here. convertDocument intercepts html and
            // epub, so only a "doc" target reaches the throw.
            val exportedFile =  when (normalizedOutputFormat) {
                "docx" -> DocxExport(zwDocument, fileBytes, options).toDocx()
                "odt" -> OdtExport(zwDocument, options, fileBytes).toOdt()
                "rtf" -> RtfDocumentExport(zwDocument, fileBytes).export()
                "markdown" -> MarkdownDocumentExport(zwDocument, fileBytes).export()
                "fdxt" -> ZdocToFdxtConversion().convert(zwDocument)
                "text" -> zwDocument.toTextFile()
                "zdoc" -> zwDocument.toZDoc()
                else -> throw IllegalArgumentException("Unsupported output format: $normalizedOutputFormat")
            }

            // Only docx output can be password-protected; every other format is returned as
            // produced.
            return when {
                normalizedOutputFormat != "docx" -> exportedFile
                else -> {
                    // Unlike import, a null or empty password or a missing ENCRYPT capability
                    // raises no error here, and the unencrypted docx bytes are returned.
                    options.getExportPassword()?. let {
                        val exportPassword = it.takeIf { it.isNotEmpty() && canHandle(Capability.ENCRYPT) }
                        exportPassword?. let{ encrypt(exportedFile,it) } ?: exportedFile
                    }?: exportedFile
                }
            }
        }

    }
}
