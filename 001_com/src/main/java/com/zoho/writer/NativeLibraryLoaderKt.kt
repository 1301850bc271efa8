/*
 * Runs action while holding an exclusive OS-level lock on the file at path, creating the parent
 * directories and the lock file if needed. The lock and the channel are released even if action
 * throws.
 */
@file:JvmName("NativeLibraryLoaderKt")

package com.zoho.writer

import java.nio.channels.FileChannel
import java.nio.file.Path
import java.nio.file.StandardOpenOption
import kotlin.io.path.createParentDirectories

inline fun <T> withFileLock(path: Path, action: () -> T): T {
    path.createParentDirectories()
    FileChannel.open(
        path,
        StandardOpenOption.READ, StandardOpenOption.WRITE, StandardOpenOption.CREATE
    ).use { channel ->
        channel.lock().use {
            return action()
        }
    }
}
