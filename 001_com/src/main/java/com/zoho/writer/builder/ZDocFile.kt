package com.zoho.writer.builder

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip
import kotlin.io.encoding.Base64
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async

/**
 * Wraps the bytes of a zdoc archive and reads the document JSON and its media images from it; all
 * four readers await the shared vfsFile before touching any entry.
 */
open class ZDocFile(byteArray: ByteArray) {

    // The zdoc bytes opened as an in-memory zip file system
    val vfsFile: Deferred<VfsFile> by lazy {
        // Because of the lazy delegate, the zip is opened only once, on first access, and every
        // later caller awaits the same Deferred.
        MainScope().async {
            VfsFileFromData(byteArray).openAsZip()
        }
    }

    open fun getDocumentJson(): Deferred<String> = MainScope().async {
        val zdocDir = vfsFile.await()
        // The JSON sits at the archive root, unlike images, which live under media.
        val file = zdocDir["/document.json"]
        file.readString()
    }

    open fun getImages(): Deferred<ZWMap<String, String>> = MainScope().async {
        val zdocDir = vfsFile.await()
        val imagesMap = ZWMap<String, String>()
        // A missing media folder yields an empty map instead of an error.
        if (!zdocDir["media"].exists()) return@async imagesMap
        val mediaFolder = zdocDir["media"]
        val imageFileNames = mediaFolder.listNames()
        imageFileNames.forEach {
            val bytes = mediaFolder[it].readBytes()
            val imageName = it
            // The format is the text after the last dot, so "pic.png" gives "png" and "a.b.png"
            // gives "png"; a name with no dot gives an empty format.
            val format = it.substringAfterLast(".", "")
            // With "pic.png", this gives a string starting "data:image/png;base64," followed by
            // the encoded bytes.
            val src = "data:image/$format;base64,${Base64.encode(bytes)}"
            imagesMap[imageName] = src
        }
        return@async imagesMap
    }

    /**
     * Returns only the names; unlike getImages, it reads no file bytes.
     */
    open fun getImageNamesList(): Deferred<ZWArrayList<String>> = MainScope().async {
        val zdocDir = vfsFile.await()
        val imageNamesList = ZWArrayList<String>()
        if (!zdocDir["media"].exists()) return@async imageNamesList
        imageNamesList.addAll(zdocDir["media"].listNames())
        return@async imageNamesList
    }

    open fun getImage(fileName: String): Deferred<String?> = MainScope().async {
        val zdocDir = vfsFile.await()
        if (!zdocDir["media"].exists()) return@async null
        // Returns null when either the folder or the named entry is absent, so callers must check
        // for null.
        if (!zdocDir["media"][fileName].exists()) return@async null
        val bytes = zdocDir["media"][fileName].readBytes()
        val format = fileName.substringAfterLast(".", "")
        val src = "data:image/$format;base64,${Base64.encode(bytes)}"
        return@async src

    }
}
