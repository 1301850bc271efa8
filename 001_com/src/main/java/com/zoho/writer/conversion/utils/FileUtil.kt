/*
 * Reads one file's bytes from a virtual directory by relative path, turning any exception into a
 * null result.
 */
package com.zoho.writer.conversion.utils

import korlibs.io.file.VfsFile

class FileUtil() {
    suspend fun read(zipDir: VfsFile, filePath: String): ByteArray? {
        return try {
            val imageFile = zipDir.get(filePath)
            val imageBytes = imageFile.readBytes()
            imageBytes
        }catch (e: Exception) {
            null
        }
    }
}
