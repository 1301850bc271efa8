/*
 * Opens an ODT document held in memory as a zip archive, rejects archives with too many images,
 * reads its XML parts and deserializes content, styles and settings into model objects. extract()
 * must run first because it alone assigns the lateinit archive handle; before that, every archive
 * reader fails, and that failure becomes CORRUPTED_DOCUMENT for content or null for the optional
 * parts. Content and styles pass through wrapBareTextNodes before decoding so loose text becomes
 * wrapper elements, while settings are decoded as read. Only a failure on content.xml stops the
 * import; the other parts fall back to null.
 */
package com.zoho.writer.conversion.odtImport

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.odtImport.model.OdtDocumentContent
import com.zoho.writer.conversion.odtImport.model.OdtDocumentSettings
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.odtSerializersModule
import com.zoho.writer.conversion.utils.toXmlString
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.decodeFromString
import nl.adaptivity.xmlutil.ExperimentalXmlUtilApi
import nl.adaptivity.xmlutil.XmlDeclMode
import nl.adaptivity.xmlutil.serialization.DefaultFormatCache
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy
import nl.adaptivity.xmlutil.serialization.XML
import nl.adaptivity.xmlutil.serialization.XmlConfig

class OdtUnzipper(byteArray: ByteArray) {
    /**
     * The byte array is only wrapped as a virtual file here; nothing is opened or checked until
     * extract() runs.
     */
    private val odtFile: VfsFile = VfsFileFromData(byteArray)
    /**
     * Assigned only by extract(); every method that reads entries depends on it.
     */
    private lateinit var odtZipFile: VfsFile

    @OptIn(ExperimentalXmlUtilApi::class)
    private val xmlConfig = XML(odtSerializersModule) {
        xmlDeclMode = XmlDeclMode.Charset
        autoPolymorphic = true
        repairNamespaces = true
        indentString = "    "
        indent = 1
        // Unknown child elements are ignored, so XML the model classes do not describe is skipped
        // instead of failing the whole decode.
        policy = DefaultXmlSerializationPolicy(DefaultFormatCache(8192)) {
            unknownChildHandler = XmlConfig.IGNORING_UNKNOWN_CHILD_HANDLER
        }
        defaultToGenericParser = true
    }

    private suspend fun getOdtZip(): VfsFile {
        return try {
            odtFile.openAsZip()
        } catch (e: Exception) {
            // Only the "Not a zip file" message is mapped to NOT_A_ZIP_FILE; any other failure is
            // rethrown unchanged to the caller of extract().
            if (e.message?.contains("Not a zip file") == true) {
                throw ConversionException(
                    ConversionException.ErrorCode.NOT_A_ZIP_FILE,
                    "Not a valid ODT (ZIP) file"
                )
            }
            throw e
        }
    }

    /**
     * Open the ODT archive and check its image count
     */
    suspend fun extract() {
        odtZipFile = getOdtZip()

        // Count images in all possible image directories (Pictures/ and media/)
        val imageDirs = listOf("Pictures/", "media/")
        // Entries of Pictures/ and media/ are summed. A missing folder throws, is logged, and
        // counts as zero, so 250 pictures plus 60 media entries gives 310 and fails, while exactly
        // 300 passes.
        var totalImageCount = 0

        for (dir in imageDirs) {
            try {
                val folder = odtZipFile[dir]
                val files = folder.listNames()
                totalImageCount += files.size
            } catch (e: Exception) {
                // Directory not found, continue checking other directories
                Logger.d { "KMP_Import_ODT:: No $dir directory found: ${e.message}" }
            }
        }

        if (totalImageCount > 300) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES,
                "ODT file contains $totalImageCount images (max: 300)"
            )
        }
    }

    /**
     * Get content.xml file as string
     */
    suspend fun getContentXml(): String {
        return try {
            // content.xml is mandatory: a missing entry, a read error or a call before extract()
            // all become CORRUPTED_DOCUMENT, with the original exception only logged.
            val file = odtZipFile["content.xml"]
            (file.readString()).toXmlString()
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_ODT:: Error reading content.xml: ${e.message}" }
            throw ConversionException(
                ConversionException.ErrorCode.CORRUPTED_DOCUMENT,
                "Unable to read content.xml from ODT file"
            )
        }
    }

    /**
     * Get styles.xml file as string
     */
    suspend fun getStylesXml(): String? {
        return try {
            val file = odtZipFile["styles.xml"]
            (file.readString()).toXmlString()
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_ODT:: Error reading styles.xml: ${e.message}" }
            // styles.xml is optional, so any read failure yields null and getDocumentStyles skips
            // decoding.
            null
        }
    }

    /**
     * Get meta.xml file as string
     */
    suspend fun getMetaXml(): String? {
        return try {
            val file = odtZipFile["meta.xml"]
            (file.readString()).toXmlString()
        } catch (e: Exception) {
            Logger.d { "KMP_Import_ODT:: Error reading meta.xml: ${e.message}" }
            null
        }
    }

    /**
     * Get settings.xml file as string
     */
    suspend fun getSettingsXml(): String? {
        return try {
            val file = odtZipFile["settings.xml"]
            (file.readString()).toXmlString()
        } catch (e: Exception) {
            Logger.d { "KMP_Import_ODT:: Error reading settings.xml: ${e.message}" }
            null
        }
    }

    /**
     * Get manifest.xml file as string
     */
    suspend fun getManifestXml(): String? {
        return try {
            val file = odtZipFile["META-INF/manifest.xml"]
            (file.readString()).toXmlString()
        } catch (e: Exception) {
            Logger.d { "KMP_Import_ODT:: Error reading manifest.xml: ${e.message}" }
            null
        }
    }

    /**
     * Get image data by path
     * Path example: "Pictures/image1.png" or "media/image1.png"
     */
    suspend fun getImageByPath(path: String): ByteArray? {
        return try {
            val file = odtZipFile[path]
            // Returns the raw bytes of any entry, not only images; a missing path is logged and
            // gives null.
            file.readBytes()
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_ODT:: Error reading image at path $path: ${e.message}" }
            null
        }
    }

    /**
     * Get file extension from path
     */
    fun getFileExtension(path: String): String {
        // Falls back to "png" when the path has no dot, and lowercases the result, so
        // "Pictures/a.JPG" gives "jpg" and "Pictures/a" gives "png".
        return path.substringAfterLast('.', "png").lowercase()
    }

    /**
     * List all image paths in ODT
     */
    suspend fun listImages(): List<String> {
        return try {
            // Lists only Pictures/, unlike extract(), which also counts media/; a missing folder
            // gives an empty list.
            val picturesFolder = odtZipFile["Pictures/"]
            picturesFolder.listNames()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Wrap bare text nodes in XML with <text:z-kmp-text> tags
     * Uses a regex to find ">text<" and wrap it
     */
    private fun wrapBareTextNodes(xml: String): String {
        val ns = "text"
        val localName = "z-kmp-text"
        val wrapOpen = "<$ns:$localName>"
        val wrapClose = "</$ns:$localName>"

        val protectedQNames = listOf(
            "text:page-number", "text:page-count",
            "text:date", "text:time",
            "text:creation-date", "text:creation-time",
            "text:modification-date", "text:modification-time",
            "text:file-name", "text:author-name",
            "text:creator", "text:initial-creator",
            "text:chapter", "text:title",
            "text:subject", "text:database-display",
            "text:bookmark-ref", "text:note-ref",
            "text:note-citation", "text:index-title-template",
            "text:index-entry-span",
            "svg:desc", "dc:creator", "dc:date"
        )

        // Sentinel-based protection: extract content of protected elements,
        // replace with indexed sentinels, wrap bare text, then restore.
        val sentinel = "\u0000"
        // Holds the original text of each protected element in the order found; a text's position
        // in this list is the number written into its placeholder.
        val protections = mutableListOf<String>()

        var result = xml
        for (qName in protectedQNames) {
            // Only matches a protected element whose content has no child tags. For example,
            // <text:title a="1">Intro</text:title> becomes the same tags around NUL, 0, NUL, and
            // "Intro" is stored at index 0, so the wrapping steps below leave it alone.
            result = Regex("""<$qName([^>]*)>([^<]*)</$qName>""").replace(result) { m ->
                val attrs = m.groupValues[1]
                val content = m.groupValues[2]
                val idx = protections.size
                protections.add(content)
                "<$qName$attrs>${sentinel}${idx}${sentinel}</$qName>"
            }
        }

        // Build protected elements set (also serves as modeled-class check)
        val modeledTextElements = protectedQNames.toSet() + setOf(
            "text:p", "text:h", "text:span", "text:a",
            "text:note", "text:annotation", "text:annotation-end",
            "text:list", "text:list-item", "text:list-header",
            "text:section", "text:table-of-content",
            "text:bibliography", "text:index-body", "text:index-title",
            "text:tracked-changes", "text:sequence-decls",
            // If a file already uses the z-kmp-text wrapper element, don't wrap it again.
            "text:$localName"
        )

        // Unwrap bare text from <text:*> elements not in the model
        result = Regex("""<(text:[a-z][a-z0-9-]*)([^>]*)>([^<]+)</\1>""").replace(result) { m ->
            val qName = m.groupValues[1]
            val text = m.groupValues[3]
            // A text:* element outside the modeled set that directly holds text is replaced by
            // that text alone, so <text:foo x="1">Hi</text:foo> becomes Hi, which the next step
            // then wraps. Modeled elements, blank content and placeholders are kept as they are.
            when {
                qName in modeledTextElements -> m.value
                text.isBlank() -> m.value
                text.contains(sentinel) -> m.value
                else -> text
            }
        }

        // Wrap bare text nodes (text between > and <)
        result = Regex("""(?<=[>])([^<>]+)(?=[<])""").replace(result) { m ->
            val text = m.groupValues[1]
            when {
                // The lookarounds select each run between > and < without consuming the brackets,
                // so ">Hello<" becomes "><text:z-kmp-text>Hello</text:z-kmp-text><". Runs made
                // only of newlines, carriage returns and tabs stay untouched, but runs containing
                // spaces are wrapped.
                text.all { it == '\n' || it == '\r' || it == '\t' } -> m.value
                // Placeholders are skipped so protected content is restored bare, not inside the
                // wrapper.
                text.contains(sentinel) -> m.value
                else -> "$wrapOpen$text$wrapClose"
            }
        }

        // Restore protected element content
        for (idx in protections.indices) {
            // Each placeholder is closed by NUL on both sides, so restoring index 1 cannot match
            // inside the placeholder for index 10.
            result = result.replace("${sentinel}${idx}${sentinel}", protections[idx])
        }

        return result
    }

    /**
     * Get parsed document content.xml
     */
    suspend fun getDocumentContent(): OdtDocumentContent {
        val contentXml = getContentXml()
        try {
            val wrapped = wrapBareTextNodes(contentXml)
            // Decoding happens on the wrapped text, so the content model receives the z-kmp-text
            // elements and never bare text nodes.
            return xmlConfig.decodeFromString<OdtDocumentContent>(wrapped)
        } catch (e: Exception) {
            // Rethrow a ConversionException found anywhere in the cause chain
            var cause: Throwable? = e.cause
            // The loop starts at the cause, not at e itself, and rethrows the first
            // ConversionException found, so an error code raised during model decoding reaches the
            // caller instead of being replaced by CORRUPTED_DOCUMENT.
            while (cause != null) {
                if (cause is ConversionException) throw cause
                cause = cause.cause
            }

            Logger.e(throwable = e) { "KMP_Import_ODT:: Error deserializing content.xml: ${e.message}" }
            throw ConversionException(
                ConversionException.ErrorCode.CORRUPTED_DOCUMENT,
                "Unable to deserialize content.xml from ODT file"
            )
        }
    }

    /**
     * Get parsed document styles
     */
    suspend fun getDocumentStyles(): OdtDocumentStyles? {
        // A missing or unreadable styles.xml returns null before any decode is attempted.
        val stylesXmlString = getStylesXml() ?: return null
        return try {
            xmlConfig.decodeFromString<OdtDocumentStyles>(wrapBareTextNodes(stylesXmlString))
        } catch (e: Exception) {
            var cause: Throwable? = e.cause
            while (cause != null) {
                // As in getDocumentContent, a nested ConversionException is still rethrown; any
                // other decode failure returns null, so styles never stop the import.
                if (cause is ConversionException) throw cause
                cause = cause.cause
            }
            Logger.e(throwable = e) { "KMP_Import_ODT:: Error deserializing styles.xml: ${e.message}" }
            null
        }
    }

    /**
     * Get parsed document settings
     */
    suspend fun getDocumentSettings(): OdtDocumentSettings? {
        val settingsXmlString = getSettingsXml() ?: return null
        return try {
            // Settings are decoded without wrapBareTextNodes and without the cause-chain check, so
            // every failure here, including a nested ConversionException, returns null.
            xmlConfig.decodeFromString<OdtDocumentSettings>(settingsXmlString)
        } catch (e: Exception) {
            Logger.e(throwable = e) { "KMP_Import_ODT:: Error deserializing settings.xml: ${e.message}" }
            null
        }
    }
}
