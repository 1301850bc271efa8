/*
 * Reads a file under a virtual directory as bytes, returning null if any exception occurs.
 */
package com.zoho.writer.conversion.utils

import korlibs.io.file.VfsFile

class FileUtil {
    suspend fun read(zipDir: VfsFile, filePath: String): ByteArray? {
        return try {
            zipDir[filePath].readBytes()
        } catch (e: Exception) {
            null
        }
    }
}
