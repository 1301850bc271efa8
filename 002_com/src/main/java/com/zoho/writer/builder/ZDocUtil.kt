/*
 * Turns a document into a zip archive held in memory and returns its bytes. toZDoc converts the
 * document with getZDoc, encodes it, its properties and its optional comment model as JSON
 * strings, and passes them with the document's images to buildZdoc. buildZdoc writes each JSON
 * string as a file in one folder of an in-memory node tree, adds a media subfolder for image
 * bytes, then zips the whole tree into an in-memory file and reads it back. Both functions suspend
 * because the virtual file system streams data asynchronously.
 */
package com.zoho.writer.builder

import com.zoho.writer.docTree.getZDoc
import com.zoho.writer.docTree.nodes.CommonImage
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWImageField
import com.zoho.writer.docTree.nodes.ZWShape
import korlibs.io.file.PathInfo
import korlibs.io.file.folder
import korlibs.io.file.VfsFile
import korlibs.io.file.std.NodeVfs
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.createZipFromTreeTo
import korlibs.io.lang.UTF8
import korlibs.io.stream.openAsync
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

suspend fun ZWDocument.toZDoc(): ByteArray {
    val doc = getZDoc()
    val json = Json {
        ignoreUnknownKeys = true
    }

    val documentJsonString =
        json.encodeToString(doc)
    val docPropsString = json.encodeToString(docProps)
    // A null result here makes buildZdoc leave comments.json out of the archive.
    val commentJsonString =
        if (zwCommentJsonModel != null) json.encodeToString(zwCommentJsonModel)
        else null
    return buildZdoc(documentJsonString, docPropsString, images, commentJsonString)
}

suspend fun buildZdoc(
    documentJsonString: String, docProps: String,
    zwImages: List<CommonImage>,
    commentsJsonString: String?,
): ByteArray {
    val zdocRoot = NodeVfs(true)

    // Passing true creates the folder path when absent, so every entry below sits inside this one
    // folder.
    val rootFile = zdocRoot.rootNode.access(PathInfo("com.soywiz.korio.stream").folder, true)

    rootFile.createChild("document.json", false).setStream(documentJsonString.openAsync(UTF8))
    rootFile.createChild("docprops.json").setStream(docProps.openAsync(UTF8))
    commentsJsonString?.apply {
        rootFile.createChild("comments.json", false).setStream(this.openAsync(UTF8))
    }

    val imagesFile = rootFile.createChild("media", true)

    // Shapes are written only when they have fill bytes, and image fields only when they have both
    // bytes and a name; other image kinds are skipped.
    zwImages.forEach {
        when (it) {
            is ZWImage -> {
                imagesFile.createChild(it.name).setStream(it.bytes.openAsync())
            }

            is ZWShape -> {
                it.imageFillBytes?.apply {
                    imagesFile.createChild(it.name).setStream(this.openAsync())
                }
            }

            is ZWImageField -> {
                it.bytes?.apply imageBytes@{
                    it.name?.apply {
                        imagesFile.createChild(this).setStream(this@imageBytes.openAsync())
                    }
                }
            }
        }
    }

    val zdocFile = VfsFileFromData("", "zdoc")
    // The zip is built from the tree root and streamed into the data file, which is then read back
    // whole as the result.
    zdocRoot.root.createZipFromTreeTo(zdocFile.open())
    return zdocFile.readBytes()
}
