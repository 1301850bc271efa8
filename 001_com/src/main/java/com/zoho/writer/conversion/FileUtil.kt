/*
 * Reads a whole file or stream into a byte array by copying 1024-byte chunks into memory; readFile
 * closes its file stream, while readStream leaves the caller's stream open.
 */
package com.zoho.writer.conversion

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

class FileUtil {
    fun readFile(file: File?): ByteArray? {
        return FileInputStream(file).use { readStream(it) }
    }

    fun readStream(`is`: InputStream): ByteArray? {
        val bos = ByteArrayOutputStream()
        val buf = ByteArray(1024)
        while (true) {
            val read = `is`.read(buf)
            // A read of 0 bytes also ends the loop, not only -1 at end of stream.
            if (read <= 0) break
            bos.write(buf, 0, read)
        }
        return bos.toByteArray()
    }
}
