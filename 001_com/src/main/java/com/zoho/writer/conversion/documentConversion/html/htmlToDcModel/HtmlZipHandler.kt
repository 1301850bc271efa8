/*
 * Finds the first HTML document inside an in-memory ZIP archive, collects the image files stored
 * with it, and maps image references from that HTML to image bytes. The archive is opened lazily
 * once and cached. The HTML search and the image collection share one budget of visited entries
 * and extracted bytes that is never reset, so whichever runs first uses up part of the other's
 * allowance. extractImages must run before getImageData or resolveImagePathInZip, which return
 * null until it has.
 */
package com.zoho.writer.conversion.documentConversion.html.htmlToDcModel

import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.utils.ImportUtils
import korlibs.io.file.VfsFile
import korlibs.io.file.std.VfsFileFromData
import korlibs.io.file.std.openAsZip

class HtmlZipHandler(private val bytes: ByteArray) {
    
    /**
     * Separator normalization applies only to the copy opened as a VFS; isZipFile still inspects
     * the raw bytes.
     */
    private val vfsFile = VfsFileFromData(ImportUtils.normalizeZipPathSeparators(bytes))
    private var entriesVisited = 0
    private var totalExtractedBytes: Long = 0

    private var zipFile: VfsFile? = null
    private var extractedHtml: String? = null
    private var extractedImages: Map<String, ByteArray>? = null
    
    /**
     * Archive path of the HTML that was found, such as "site/pages/index.html", meant to be passed
     * back as fromHtmlLocation.
     */
    var htmlLocation: String? = null
        private set

    private fun budgetExhausted(): Boolean =
        entriesVisited >= MAX_ENTRIES || totalExtractedBytes >= MAX_TOTAL_BYTES
    
    /**
     * Compares the first four bytes with the ZIP local file header signature, so inputs shorter
     * than four bytes are rejected.
     */
    fun isZipFile(): Boolean {
        if (bytes.size < 4) return false
        return bytes[0] == 0x50.toByte() &&
               bytes[1] == 0x4B.toByte() &&
               bytes[2] == 0x03.toByte() &&
               bytes[3] == 0x04.toByte()
    }
    
    suspend fun extractHtmlContent(): String? {
        // Only a found document is cached; a null result repeats the whole search on the next
        // call, and the shared counters keep growing.
        if (extractedHtml != null) return extractedHtml
        
        // Every failure is swallowed here, including the ConversionException from openZip, so
        // callers get null for a non-ZIP input.
        try {
            val zip = openZip()
            val rootEntries = zip.listNames()
            
            for (entry in rootEntries) {
                if (budgetExhausted()) break
                entriesVisited++
                if (entry.endsWith(".html", true) || entry.endsWith(".htm", true)) {
                    // The declared size is checked before reading so oversized entries are never
                    // loaded; the decoded length is then checked again in characters.
                    if (zip.get(entry).size() > MAX_ENTRY_BYTES) continue
                    val content = zip.get(entry).readString()
                    if (content.length <= MAX_ENTRY_BYTES) {
                        totalExtractedBytes += content.length
                        htmlLocation = entry
                        extractedHtml = content
                        return extractedHtml
                    }
                }
            }
            
            // Falls back to a depth-first search that starts again at the root, so root entries
            // are listed and counted a second time.
            extractedHtml = searchHtmlInDirectory(zip, "")
        } catch (e: Exception) {
            // HTML extraction failed
        }
        
        return extractedHtml
    }
    
    suspend fun extractImages(): Map<String, ByteArray> {
        // Cached even when empty, so a failed collection is never retried.
        if (extractedImages != null) return extractedImages!!
        
        val images = mutableMapOf<String, ByteArray>()
        val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "svg", "bmp")
        
        try {
            val zip = openZip()
            collectImagesFromDirectory(zip, "", images, imageExtensions)
        } catch (e: Exception) {
            // Image extraction failed
        }
        
        extractedImages = images
        return images
    }
    
    /**
     * Tries the exact archive path first, then the bare filename, stripping either "/" or "\"
     * separators.
     */
    fun getImageData(imagePath: String): ByteArray? {
        val images = extractedImages ?: return null
        val directMatch = images[imagePath]
        if (directMatch != null) return directMatch
        
        val filename = imagePath.substringAfterLast("/").substringAfterLast("\\")
        return images[filename]
    }
    
    /**
     * Tries in order the path relative to the HTML's folder, the normalized request, the request
     * under a few common folders, and finally the bare filename. For example, from
     * "site/pages/index.html", "../img/a.png" resolves to "site/img/a.png".
     */
    fun resolveImagePathInZip(requestedPath: String, fromHtmlLocation: String? = null): ByteArray? {
        val images = extractedImages ?: return null
        if (images.isEmpty()) return null
        
        val normalizedRequested = normalizePath(requestedPath)
        
        val htmlDir = fromHtmlLocation?.substringBeforeLast("/")?.takeIf { it.isNotEmpty() }
        if (!htmlDir.isNullOrEmpty()) {
            val resolved = resolveRelativePath(htmlDir, requestedPath)
            if (images.containsKey(resolved)) return images[resolved]
            
            val normalizedResolved = normalizePath(resolved)
            if (images.containsKey(normalizedResolved)) return images[normalizedResolved]
        }
        
        if (images.containsKey(normalizedRequested)) {
            return images[normalizedRequested]
        }
        
        val commonFolders = listOf("images/", "assets/", "img/", "pictures/", "photos/")
        
        for (folder in commonFolders) {
            val withFolder = folder + normalizedRequested
            if (images.containsKey(withFolder)) return images[withFolder]
        }
        
        val filename = requestedPath.substringAfterLast("/").substringAfterLast("\\")
        if (images.containsKey(filename)) return images[filename]
        
        return null
    }
    
    /**
     * Example: ".\img//a.png" becomes "./img//a.png", then "img//a.png", then "img/a.png".
     */
    private fun normalizePath(path: String): String {
        return path.replace("\\", "/")
            // Drops "./" segments while leaving "../" intact
            .replace(Regex("(?<![^/])\\./"), "")
            .replace(Regex("/{2,}"), "/")
    }
    
    private fun resolveRelativePath(baseDir: String, relativePath: String): String {
        var normalized = normalizePath(relativePath)
        
        if (normalized.startsWith("./")) {
            normalized = normalized.substring(2)
            return normalizePath("$baseDir/$normalized")
        }
        
        var currentDir = normalizePath(baseDir)
        var remainingPath = normalized
        
        // Each leading "../" drops the last segment of currentDir. For base "a/b" and
        // "../../c.png", the directory goes "a" and then "", so the result is "c.png". Extra "../"
        // beyond the root keep it at "".
        while (remainingPath.startsWith("../")) {
            val lastSlash = currentDir.lastIndexOf("/")
            currentDir = if (lastSlash > 0) currentDir.substring(0, lastSlash) else ""
            remainingPath = remainingPath.substring(3)
        }
        
        return if (currentDir.isEmpty()) {
            remainingPath
        } else {
            normalizePath("$currentDir/$remainingPath")
        }
    }
    
    /**
     * The library's "Not a zip file" error is mapped to NOT_A_ZIP_FILE; any other failure is
     * rethrown unchanged.
     */
    private suspend fun openZip(): VfsFile {
        if (zipFile != null) return zipFile!!
        
        try {
            val zip = vfsFile.openAsZip()
            zipFile = zip
            return zip
        } catch (e: Exception) {
            if (e.message?.contains("Not a zip file") == true) {
                throw ConversionException(
                    ConversionException.ErrorCode.NOT_A_ZIP_FILE,
                    "Not a valid ZIP file"
                )
            }
            throw e
        }
    }
    
    /**
     * Depth-first search that returns the first HTML entry in listing order and records its full
     * path in htmlLocation. It gives up at MAX_DIRECTORY_DEPTH or when the shared budget runs out.
     */
    private suspend fun searchHtmlInDirectory(dir: VfsFile, parentPath: String, depth: Int = 0): String? {
        if (depth > MAX_DIRECTORY_DEPTH) return null

        val entries = try {
            dir.listNames()
        } catch (e: Exception) {
            return null
        }

        try {
            for (entry in entries) {
                // Returns null instead of breaking, so callers further up also end their loops
                // without a result.
                if (budgetExhausted()) return null
                entriesVisited++
                val fullPath = if (parentPath.isEmpty()) entry else "$parentPath/$entry"
                
                if (entry.endsWith(".html", true) || entry.endsWith(".htm", true)) {
                    if (dir.get(entry).size() > MAX_ENTRY_BYTES) continue
                    val content = dir.get(entry).readString()
                    if (content.length <= MAX_ENTRY_BYTES) {
                        totalExtractedBytes += content.length
                        htmlLocation = fullPath
                        return content
                    }
                    continue
                }
                
                try {
                    // Every non-HTML entry is descended into as if it were a directory; when
                    // listing fails, the inner call returns null and the loop continues.
                    val result = searchHtmlInDirectory(dir.get(entry), fullPath, depth + 1)
                    if (result != null) return result
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
        }
        
        return null
    }
    
    /**
     * Stores each image under its full archive path and also under its bare filename. The first
     * image seen with a given filename keeps the short key, so "a/x.png" shadows a later
     * "b/x.png".
     */
    private suspend fun collectImagesFromDirectory(
        dir: VfsFile,
        parentPath: String,
        images: MutableMap<String, ByteArray>,
        imageExtensions: Set<String>,
        depth: Int = 0
    ) {
        if (depth > MAX_DIRECTORY_DEPTH) return

        val entries = try {
            dir.listNames()
        } catch (e: Exception) {
            return
        }

        try {
            for (entry in entries) {
                if (budgetExhausted()) return
                entriesVisited++
                val fullPath = if (parentPath.isEmpty()) entry else "$parentPath/$entry"

                val extension = entry.substringAfterLast(".").lowercase()
                if (extension in imageExtensions) {
                    try {
                        if (dir.get(entry).size() > MAX_ENTRY_BYTES) continue
                        val imageData = dir.get(entry).readBytes()
                        if (imageData.size <= MAX_ENTRY_BYTES) {
                            // Stops this directory's scan when the next image would push the
                            // running total past MAX_TOTAL_BYTES; that image is neither counted
                            // nor stored.
                            if (totalExtractedBytes + imageData.size > MAX_TOTAL_BYTES) return
                            totalExtractedBytes += imageData.size
                            images[fullPath] = imageData
                            
                            val filename = entry.substringAfterLast("/")
                            if (!images.containsKey(filename)) {
                                images[filename] = imageData
                            }
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    try {
                        collectImagesFromDirectory(
                            dir.get(entry), fullPath, images, imageExtensions, depth + 1
                        )
                    } catch (e: Exception) {
                        // Skip directories we can't access
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    
    private companion object {
        /**
         * MAX_ENTRIES counts entries across every call on this instance. MAX_ENTRY_BYTES is 32 MiB
         * per entry and MAX_TOTAL_BYTES is 128 MiB overall.
         */
        const val MAX_ENTRIES = 2000
        const val MAX_DIRECTORY_DEPTH = 16
        const val MAX_ENTRY_BYTES = 32 * 1024 * 1024
        const val MAX_TOTAL_BYTES = 128 * 1024 * 1024
    }
}
