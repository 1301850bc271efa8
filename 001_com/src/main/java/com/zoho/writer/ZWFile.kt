/*
 * Wraps a File: name, extension and size are captured at construction, while bytes are read only
 * when requested.
 */
package com.zoho.writer

import java.io.File

class ZWFile(val file: File) {
    val name: String = file.name
    val extension: String = file.extension
    val size: Long = file.length()
    fun readBytes(): ByteArray = file.readBytes()
}
