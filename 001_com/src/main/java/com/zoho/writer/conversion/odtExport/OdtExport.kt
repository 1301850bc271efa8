/*
 * Converts a ZWDocument into the bytes of an ODT zip archive. toOdt runs a fixed sequence: it
 * optionally drops comments, reads author names and picture-bullet images from the source .zdoc
 * bytes, and builds global list styles. It then walks the document tree with an OdtExportVisitor,
 * builds the content, styles and settings models, and hands them to OdtZipper. The style
 * collector, media map and track-change collector are shared mutable state. They are filled during
 * the early steps and the walk, then read by the builders, so the steps must keep this order and
 * one instance is meant for a single toOdt run.
 */
package com.zoho.writer.conversion.odtExport

import com.zoho.writer.conversion.MultiplatformOptions
import com.zoho.writer.conversion.common.DocumentExport
import com.zoho.writer.conversion.odtExport.converters.OdtHeaderFooterConverter
import com.zoho.writer.conversion.odtImport.OdtImportLogger
import com.zoho.writer.conversion.odtImport.model.OdtAutomaticStyles
import com.zoho.writer.conversion.odtImport.model.OdtBody
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtConfigItem
import com.zoho.writer.conversion.odtImport.model.OdtConfigItemSet
import com.zoho.writer.conversion.odtImport.model.OdtDocumentContent
import com.zoho.writer.conversion.odtImport.model.OdtDocumentSettings
import com.zoho.writer.conversion.odtImport.model.OdtDocumentStyles
import com.zoho.writer.conversion.odtImport.model.OdtMasterStyles
import com.zoho.writer.conversion.odtImport.model.OdtSettings
import com.zoho.writer.conversion.odtImport.model.OdtStyles
import com.zoho.writer.conversion.odtImport.model.OdtText
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Main entry point for exporting ZWDocument to ODT format.
 *
 * Orchestrates the conversion pipeline:
 * tree walking → visitor dispatch → style collection → XML generation → zip assembly
 */
class OdtExport(
    internal val zwDocument: ZWDocument,
    private val options: MultiplatformOptions = MultiplatformOptions(),
    private val inputFileBytes: ByteArray = ByteArray(0)
) : DocumentExport {

    // ── Shared mutable state ─────────────────────────────────────────

    internal val styleCollector = OdtStyleCollector()
    internal val logger = OdtImportLogger("OdtExport")
    /**
     * Maps a file name inside the archive's Pictures folder to the image bytes. It is filled by
     * registerImage and passed whole to the zipper.
     */
    internal val mediaFiles = mutableMapOf<String, ByteArray>()
    /**
     * Assigned in step 1.5 before the tree walk, so it is already populated by the time the walk
     * runs.
     */
    internal var abstractNumToStyleName: Map<String, String> = emptyMap()

    // Holds the source .zdoc file used to resolve images and document properties
    private val sourceZdoc: VfsFile? = if (inputFileBytes.isNotEmpty()) VfsFileFromData(inputFileBytes) else null

    // Options
    internal val isCommentsIncluded: Boolean = options.isCommentsIncluded
    internal val tracksIncluded: String = options.changesIncluded

    // Track changes
    internal lateinit var trackChangeCollector: TrackChangeCollector

    // Visitor (initialized in toOdt)
    internal var exportVisitor: OdtExportVisitor? = null

    // Zipper
    private val zipper = OdtZipper()

    // Header/footer converter
    internal val headerFooterConverter = OdtHeaderFooterConverter(this)

    // ── Main conversion pipeline ─────────────────────────────────────

    suspend fun toOdt(): ByteArray {
        // 0. Strip comments if not included
        if (!isCommentsIncluded) {
            // This mutates the caller's ZWDocument, not a copy, so its comments stay null after
            // export.
            zwDocument.comments = null
        }

        // 0.5 Load author map from docprops
        val authorMap = loadAuthorMap()
        // Must be assigned before buildContentXml reads it. Because it is lateinit, reading it
        // before toOdt reaches this line throws.
        trackChangeCollector = TrackChangeCollector(authorMap)

        // 1. Pre-load picture bullet images (registered paths and dimensions)
        val listFormat = zwDocument.style.listFormat
        // Bullet images are registered here, before the walk, so they take the first image numbers
        // in mediaFiles.
        val (bulletImagePaths, bulletImageDims) = preloadBulletImages(listFormat)

        // 1.5. Build global list styles
        abstractNumToStyleName = styleCollector.buildGlobalListStyles(zwDocument.style.listFormat, bulletImagePaths, bulletImageDims, zwDocument.style.theme)

        // 2. Walk tree and produce body children (visitor available for inline rendering)
        val visitor = OdtExportVisitor(this)
        // Stored before walking so the property is non-null while the walk runs and afterwards.
        exportVisitor = visitor
        val bodyChildren = visitor.walker.walk(zwDocument)

        // 3. Partition master page styles
        styleCollector.partitionMasterPageStyles()

        // 4. Build content.xml
        val contentXml = buildContentXml(bodyChildren)

        // 5. Build styles.xml
        val stylesXml = buildStylesXml()

        // 6. Build settings.xml
        val settingsXml = buildSettingsXml()

        // 7. Assemble zip
        return zipper.assemble(contentXml, stylesXml, settingsXml, mediaFiles)
    }

    // ── DocumentExport interface ─────────────────────────────────────

    override suspend fun export(): ByteArray? = toOdt()

    // ── Image resolution ──────────────────────────────────────────────

    internal fun registerImage(bytes: ByteArray, extension: String): String {
        // The name is numbered from the current map size. With two images already stored and
        // extension "png", this yields "image3.png" and returns "Pictures/image3.png".
        val fileName = "image${mediaFiles.size + 1}.$extension"
        mediaFiles[fileName] = bytes
        return "Pictures/$fileName"
    }

    /**
     * Returns null when there were no input bytes, when the entry cannot be read, or when it reads
     * as empty. The zip is reopened on every call.
     */
    internal suspend fun getImageBytes(src: String): ByteArray? {
        val zdoc = sourceZdoc ?: return null
        return try {
            val zdocDir = zdoc.openAsZip()
            val bytes = zdocDir[src].readBytes()
            if (bytes.isNotEmpty()) bytes else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns bullet id → archive path and bullet id → width/height. Bullets without a source or
     * readable bytes are skipped, so both maps hold the same keys.
     */
    private suspend fun preloadBulletImages(listFormat: ListObj?): Pair<Map<String, String>, Map<String, Pair<Float, Float>>> {
        val numPicBullets = listFormat?.numPicBullets
        // A null list format or an empty bullet map gives two empty maps.
        if (numPicBullets.isNullOrEmpty()) return emptyMap<String, String>() to emptyMap<String, Pair<Float, Float>>()
        val paths = mutableMapOf<String, String>()
        val dims = mutableMapOf<String, Pair<Float, Float>>()
        // An exception stops the loop, but bullets registered before the failure are kept in both
        // maps and in mediaFiles.
        try {
            numPicBullets.forEach { (bulletId, style) ->
                val src = style.img.src ?: return@forEach
                val bs = getImageBytes(src) ?: return@forEach
                if (bs.isNotEmpty()) {
                    // The extension is taken from the source path. For example, "bullets/dot.gif"
                    // gives "gif", and a path with no dot falls back to "png".
                    val extension = src.substringAfterLast('.', "png")
                    paths[bulletId] = registerImage(bs, extension)
                    // A missing width or height defaults to 24f each, so an image with only wid =
                    // 10f gets (10f, 24f).
                    dims[bulletId] = Pair(style.img.wid ?: 24f, style.img.ht ?: 24f)
                }
            }
        } catch (e: Exception) { /* stop preloading on failure */ }
        return paths to dims
    }


    // ── XML generation ───────────────────────────────────────────────

    private fun buildContentXml(bodyChildren: List<OdtBodyChildNode>): OdtDocumentContent {
        // Build text element with body children
        val allChildren = mutableListOf<OdtBodyChildNode>()

        // Add tracked changes at the beginning
        val changes = trackChangeCollector.buildTrackedChanges()
        // When there are tracked changes, they go before all body content inside the text element.
        if (changes != null) {
            allChildren.add(changes)
        }

        // Add body children (paragraphs, tables, sections, section ends)
        allChildren.addAll(bodyChildren)

        val textElement = OdtText(allChildren)

        return OdtDocumentContent(
            fontFaceDecls = styleCollector.buildFontFaceDecls(),
            automaticStyles = OdtAutomaticStyles(
                styles = styleCollector.automaticStyles,
                listStyles = styleCollector.listStyles
            ),
            body = OdtBody(textElement)
        )
    }

    /**
     * Runs after the tree walk, so it can read the master pages and page layouts collected during
     * walking.
     */
    private fun buildStylesXml(): OdtDocumentStyles {
        // Build default + named styles from document
        if (styleCollector.defaultStyles.isEmpty()) {
            // A missing "h0" gives null.
            val h0Style = zwDocument.style.styles.para["h0"]
            // Default styles are added only while the collector has none, so a second call does
            // not add them twice.
            styleCollector.addDefaultStyles(h0Style, zwDocument.style.theme, zwDocument.style.language)
        }
        // Paragraph named styles are built here, then character named styles from the document's
        // char map.
        styleCollector.buildNamedStyles(zwDocument.style.styles.para, zwDocument.style.theme)
        styleCollector.buildCharNamedStyles(zwDocument.style.styles.char, zwDocument.style.theme)

        // Font face declarations are built again here rather than reusing those from content.xml,
        // so the result reflects all styles collected up to this point.
        return OdtDocumentStyles(
            fontFaceDecls = styleCollector.buildFontFaceDecls(),
            styles = OdtStyles(
                defaultStyles = styleCollector.defaultStyles,
                styles = styleCollector.namedStyles,
                listStyles = styleCollector.globalListStyles,
                outlineStyle = styleCollector.outlineStyle,
                fillImages = styleCollector.fillImages
            ),
            automaticStyles = OdtAutomaticStyles(
                styles = styleCollector.stylesXmlAutoStyles,
                pageLayouts = styleCollector.pageLayouts
            ),
            masterStyles = OdtMasterStyles(styleCollector.masterPages)
        )
    }

    /**
     * The configuration set is always written. The view set is added only for documents with track
     * changes enabled.
     */
    private fun buildSettingsXml(): OdtDocumentSettings {
        val configItemSets = mutableListOf(
            OdtConfigItemSet(
                name = "ooo:configuration-settings",
                items = listOf(
                    OdtConfigItem(name = "AddParaSpacingToTableCells", type = "boolean", value = "true"),
                    OdtConfigItem(name = "AddExternalLeading", type = "boolean", value = "true"),
                    OdtConfigItem(name = "IgnoreTabsAndBlanksForLineCalculation", type = "boolean", value = "true"),
                    OdtConfigItem(name = "PrinterIndependentLayout", type = "string", value = "high-resolution")
                )
            )
        )
        // Show tracked changes when track changes is enabled
        if (zwDocument.style.tcIsEnabled == "true") {
            // Only the exact string "true" adds the view settings. Any other value, including
            // null, leaves ShowRedlineChanges out.
            configItemSets.add(
                OdtConfigItemSet(
                    name = "ooo:view-settings",
                    items = listOf(
                        OdtConfigItem(name = "ShowRedlineChanges", type = "boolean", value = "true")
                    )
                )
            )
        }

        return OdtDocumentSettings(
            settings = OdtSettings(
                configItemSets = configItemSets
            )
        )
    }

    // ── Author map loading ────────────────────────────────────────────

    private suspend fun loadAuthorMap(): Map<String, String> {
        // With no source bytes, the track-change collector receives an empty author map.
        val zdoc = sourceZdoc ?: return emptyMap()
        return try {
            val zdocDir = zdoc.openAsZip()
            // A missing docprops.json or a read failure lands in the catch below and yields an
            // empty map.
            val docPropsStr = zdocDir["/docprops.json"].readString()
            val json = Json { ignoreUnknownKeys = true; isLenient = true }
            val docProps = json.decodeFromString<JsonElement>(docPropsStr)
            val userInfos = docProps.jsonObject["userInfos"]
            // Each userInfos key maps to that user's "fname". For example,
            // {"userInfos":{"u1":{"fname":"A"},"u2":{}}} gives {u1=A, u2=""}. A missing userInfos
            // gives an empty map.
            userInfos?.jsonObject?.mapValues { (_, userInfo) ->
                userInfo.jsonObject["fname"]?.jsonPrimitive?.content ?: ""
            } ?: emptyMap()
        } catch (e: Exception) {
            // A non-object JSON value makes jsonObject throw, which is caught here as well.
            emptyMap()
        }
    }
}
