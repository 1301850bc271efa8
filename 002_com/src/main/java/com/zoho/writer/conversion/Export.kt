/*
 * Opens a zipped document held in memory and builds the document tree from it. getAbsTree must run
 * first: it opens the archive into zDocDir, decodes document.json and, when present,
 * comments.json, applies the defaults and then walks the sections. During that walk, the
 * overridden image and background hooks read media bytes from the same archive.
 */
package com.zoho.writer.conversion

import com.zoho.writer.ZDocParser
import com.zoho.writer.docTree.ZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.comments.ZWComments
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlinx.serialization.builtins.nullable

class Export(byteArray: ByteArray) : ZDocParser() {
    private val zDoc: VfsFile = VfsFileFromData(byteArray)

    /**
     * Set only by getAbsTree, so any hook that runs before it would fail on first access.
     */
    private lateinit var zDocDir: VfsFile

    override suspend fun getAbsTree(): ZWDocument {
        zDocDir = zDoc.openAsZip()
        doc = json.decodeFromString(ZDoc.serializer(), zDocDir["/document.json"].readString())
        val zwCommentsFile = zDocDir["/comments.json"]
        if (zwCommentsFile.exists()) {
            // The nullable serializer lets a literal null in comments.json decode to null instead
            // of failing.
            document.zwCommentJsonModel = json.decodeFromString(ZWComments.serializer().nullable, zwCommentsFile.readString())
        }
        // Defaults are applied before the sections are visited.
        document.defaultBody.setDefaults(doc.defaults)
        visitSections()
        return document
    }

    override suspend fun visitImage(para: ZWParagraph, index: Int, style: ZWImageStyle) {
        // Only "media/" paths are looked up in the archive; any other source, such as a web
        // address, goes to createUrlImage with the image's index.
        if (style.src.startsWith("media/")) {
            para.createImage(zDocDir[style.src].readBytes(), style)
        } else {
            para.createUrlImage(index, style)
        }
    }

    /**
     * Adds the media file [image] from the zdoc archive to Document.Images, if it exists.
     */
    private suspend fun addMediaToDocument(image: String) {
        // A missing or non-media path is skipped silently, with no error.
        if (image.startsWith("media/") && (zDocDir[image].exists())) {
            // For example, "media/photo.png" gives ("photo", "png"), "media/a.b.c" gives ("a.b",
            // "c"), and "media/pic" gives ("pic", "jpeg").
            val (name, ext) = image.substringAfterLast("/").let { if ('.' in it) it.substringBeforeLast(".") to it.substringAfterLast(".") else it to "jpeg" }
            document.images.add(
                ZWImage(
                    zDocDir[image].readBytes(),
                    0f, 0f, ext, name
                )
            )
        }
    }

    override suspend fun processTableBgStyle(style: ZWTableStyle) {
        // A table without a background image does nothing; only existing archive media is added.
        style.bgimg?.let { img -> addMediaToDocument(img) }
    }

    override suspend fun processCellBgStyle(style: ZWCellStyle) {
        style.bgimg?.let { img -> addMediaToDocument(img) }
    }

}
