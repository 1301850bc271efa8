/*
 * Packages a ZWDocument as an EPUB 3 archive, reusing the HtmlDocument rendering in
 * XHTML-compatible form. Element styles are gathered into shared CSS classes instead of inline
 * attributes, and those classes are later written out as rules. buildEpubZip builds an in-memory
 * tree holding the mimetype file, META-INF/container.xml, the single index.xhtml chapter and the
 * media images, then writes the package and navigation files and zips the tree. The package file
 * is generated only after the images are stored, because its manifest is built from the image
 * names collected while storing them.
 */
package com.zoho.writer

import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWDocument
import korlibs.io.file.std.MemoryVfs
import korlibs.io.file.std.createZipFromTree
import nl.adaptivity.xmlutil.ExperimentalXmlUtilApi
import nl.adaptivity.xmlutil.serialization.XML
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class EpubDocument @JvmOverloads constructor( document : ZWDocument, mode: String = "inline",
                    imageAsBase64: Boolean = false, private val imageFetcher: ImageFetcher, fontCdnPath : String = "") :
    HtmlDocument(document, mode, imageAsBase64, imageFetcher, fontCdnPath) {
    private val defXmlTag = """<?xml version="1.0" encoding="UTF-8"?>"""
    /**
     * The full-path here must match the OEBPS/content.opf location that buildEpubZip writes, or
     * readers cannot find the package file.
     */
    private val containerXml = """$defXmlTag
        <container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">
            <rootfiles>
                <rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/>
            </rootfiles>
        </container>""".trimIndent()


    /**
     * Each distinct style string maps to one class name. On first sight it takes "cls" plus the
     * counter, and the counter is advanced. With styleCounter at 3, a new style gets cls3 and the
     * counter becomes 4, while a repeat of that style gets cls3 again. The first element of the
     * pair is always null, so only a class name is returned.
     */
    override fun getElementStyle(style: String) : Pair<String?, String> {
        val clsName: String
        if (this.internalStyles[style] == null) {
            clsName = "cls$styleCounter"
            internalStyles[style] = clsName
            styleCounter++
        } else {
            clsName = this.internalStyles[style] ?: "cls$styleCounter"
        }
        return Pair(null , clsName)
    }

    /**
     * Keys are style bodies and values are class names, so the entry "color:red" to cls3 becomes
     * ".cls3 {", "color:red" and "}" on three lines. An empty map yields an empty string.
     */
    override fun constructInternalCss(styles: MutableMap<String, String>): String {
        var stylesList = ""
        for ((k, v) in styles) {
            val builder = StringBuilder()
            builder.append("." + v + " {").appendLine()
            builder.append(k).appendLine()
            builder.append("}").appendLine()
            stylesList += builder.toString()
        }
        return stylesList
    }

    suspend fun toEpubZip(thumbnailBytes: ByteArray? = null) : ByteArray {
        return buildEpubZip(thumbnailBytes)
    }

    object ImageMediaTypes {
        const val JPEG = "image/jpeg"
        const val PNG = "image/png"
        const val GIF = "image/gif"
        const val SVG = "image/svg+xml"
        const val WEBP = "image/webp"

        /**
         * Matching ignores case, so "JPG" maps to image/jpeg; any other extension gives null.
         */
        fun fromExtension(extension: String): String? {
            return when (extension.lowercase()) {
                "jpg", "jpeg", "jpe" -> JPEG
                "png" -> PNG
                "gif" -> GIF
                "svg" -> SVG
                "webp" -> WEBP
                else -> null
            }
        }
    }

    /**
     * Takes the text after the last dot and lowercases it, so "a.tar.GZ" gives "gz". A name with
     * no dot, or ending in a dot, gives null.
     */
    fun getExtension(fileName: String): String? {
        return fileName.substringAfterLast('.', "")
            .lowercase()
            .takeIf { it.isNotEmpty() }
    }

    /**
     * Returns an empty string rather than null both for a missing extension and for an unknown
     * one, such as "photo.bmp".
     */
    fun getImageMediaType(fileName: String): String {
        val extension = getExtension(fileName) ?: return ""
        return ImageMediaTypes.fromExtension(extension) ?: ""
    }

    private fun addImagesToManifestItems(listItems: MutableList<ManifestItem>, images: List<String>) {
        images.forEach { img ->
            val mediaType = getImageMediaType(img)
            // Only an image named exactly thumbnail.jpg is flagged as the cover. The file name
            // serves as the manifest id, and the href points into XHTML/media, where buildEpubZip
            // stores the images.
            val properties = if (img == "thumbnail.jpg") "cover-image" else null
            listItems.add(ManifestItem(img, "XHTML/media/$img", mediaType, properties))
        }
    }

    @OptIn(ExperimentalXmlUtilApi::class, ExperimentalUuidApi::class)
    private fun generateContentOpf(images: List<String>) : String {
        val xml = XML {
            indentString = "  "
            repairNamespaces = false
        }
        // Without a docApi, the title and creator are written as empty strings.
        val docName = this.document.docApi?.getDocumentName() ?: ""
        val creator = this.document.docApi?.getDocumentCreator() ?: ""
        // The book is named by the document's own id, so every export of one document is the same
        // book; a document without an id gets a new one per export.
        val bookId = this.document.docApi?.getDocumentId()?.ifEmpty { null } ?: "urn:uuid:${Uuid.random()}"
        // The date and modification time are taken in UTC, so they do not depend on the server's
        // zone.
        val utc = ZWDateTime(ZWDateTimeOptions(timeZone = "UTC", locale = "en-US"))
        val date = utc.customFormat("YYYY-MM-DD")
        // The same moment in whole UTC seconds, as EPUB asks ("2024-10-28T15:04:05Z"); customFormat leaves mm and ss unpadded
        val modDate = Instant.fromEpochSeconds(utc.getOriginalUTC().toLong() / 1000).toString()

        // The nav item carries the "nav" property that EPUB 3 uses to locate the table of
        // contents.
        val manifestItems = mutableListOf(
            ManifestItem( "nav", "XHTML/nav.xhtml", "application/xhtml+xml", properties = "nav" ),
            ManifestItem( "index", "XHTML/index.xhtml", "application/xhtml+xml" ),
        )
        if (images.isNotEmpty()) {
            addImagesToManifestItems(manifestItems, images)
        }
        val metadata = Metadata(
            title = Title(docName),
            identifier = Identifier("rid", bookId),
            language = Language("en-US"),
            creator = Creator(creator),
            date = OpfDate(date),
            meta = listOf(
                Meta( property = "dcterms:modified", value = modDate ),
            )
        )

        val manifest = Manifest(manifestItems)

        // The nav page is listed with "no", while index keeps the default, so index is the reading
        // content.
        val spine = Spine(listOf(
            ItemRef( "nav", "no" ),
            ItemRef( "index" ),
        ))
        // uniqueIdentifier must equal the Identifier id "rid" set in the metadata.
        val p = Package(
            metadata = metadata,
            manifest = manifest, spine = spine, version = "3.0", uniqueIdentifier = "rid"
        )
        return xml.encodeToString(Package.serializer(), p)
    }

    /**
     * The links are fixed to nav.xhtml and index.xhtml, matching the two files that buildEpubZip
     * writes into the XHTML folder.
     */
    private fun generateSimpleNav(htmlFiles: List<String>) : String {
        return """$defXmlTag
            <html xmlns="http://www.w3.org/1999/xhtml" xmlns:epub="http://www.idpf.org/2007/ops">
            <head>
                <meta charset="utf-8"/>
                <title>Navigation</title>
            </head>
            <body>
                <nav epub:type="toc" id="toc">
                    <h1>Table of Contents</h1>
                    <ol>
                        <li id="nav"><a href="nav.xhtml">Table of Contents</a></li>
                        <li id="index"><a href="index.xhtml">Index</a> Chapter 1</li>
                    </ol>
                </nav>
            </body>
            </html>""".trimIndent()
    }

    private fun getXhtmlString() : String {
        val builder: StringBuilder = StringBuilder()
        builder.appendLine(defXmlTag)
        // XHTML chapters need the XML declaration ahead of the markup, so it is prepended to the
        // HTML output.
        builder.append(getHtmlString(xhtmlCompatible = true))
        return builder.toString()
    }

    /**
     * Directories are created before any file is written into them. The mimetype file is written
     * first, among the archive's files.
     */
    suspend fun buildEpubZip(thumbnailBytes: ByteArray?): ByteArray {
        var memVfs = MemoryVfs()
        // Create directory structure
        var oebps = memVfs["OEBPS"]
        var metaInf = memVfs["META-INF"]

        oebps.mkdir()
        metaInf.mkdir()
        // Create mimetype file
        memVfs["mimetype"].writeString("application/epub+zip")

        // Write to memory filesystem
        metaInf["container.xml"].writeString(containerXml)

        //Constructing HTML files in the xhtml directory
        val xhtml = oebps["XHTML"]
        xhtml.mkdir()
        val htmlList = mapOf(
            "index.xhtml" to getXhtmlString()
        )

        htmlList.forEach { (file, html) ->
            xhtml[file].writeString(html)
        }
        val images = mutableListOf<String>()

         //Create media directory
        var mediaFolder = xhtml["media"]
        mediaFolder.mkdir()

        // storeImagesInDirectory fills the images list that generateContentOpf later turns into
        // manifest items, so it must run before content.opf is written.
        val imageData = document.imageData
         //  Write images into the media folder and collect their names
        storeImagesInDirectory(mediaFolder, imageData, imageFetcher, images, thumbnailBytes)

        // Create content.opf
         oebps["content.opf"].writeString( defXmlTag + "\n" + generateContentOpf(images) )

        // Create navigation
         xhtml["nav.xhtml"].writeString(generateSimpleNav(htmlList.keys.toList()))

        // Create the zip
        val zipData = memVfs.createZipFromTree()
        return zipData
    }

}
