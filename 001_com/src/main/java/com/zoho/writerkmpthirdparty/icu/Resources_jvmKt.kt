/*
 * Reads an entire file at a filesystem path into a byte array.
 */
@file:JvmName("Resources_jvmKt")

package com.zoho.writerkmpthirdparty.icu

import java.io.File

internal suspend fun loadBytesFromPath(path: String): ByteArray {
    return File(path).readBytes()
}
