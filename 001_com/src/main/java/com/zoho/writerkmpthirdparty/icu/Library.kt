/*
 * Loads the native ICU library once, using the first source that applies: by name on Android, from
 * the directory in ICUProperties.libraryPath, from the running JVM's own native directory, or else
 * from a classpath resource unpacked under ICUProperties.dataPath. load() is synchronized and
 * checks a flag that is set only after findAndLoad returns. Every file-based path goes through
 * loadLibraryOrCopy, which retries from a temporary copy when another classloader already holds
 * the same file.
 */
package com.zoho.writerkmpthirdparty.icu

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.atomic.AtomicBoolean

internal object Library {

    private fun loadLibraryOrCopy(library: File) {
        try {
            System.load(library.absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            // The library is already loaded by another classloader, so load a copy of it
            // from a fresh temporary directory instead.
            if (e.message?.contains("already loaded in another classloader") == true) {
                // Each such failure makes a new temporary directory, and copyDir keeps only the
                // latest one.
                copyDir = Files.createTempDirectory("icu").toFile()
                val tempFile = copyDir!!.resolve(library.name)
                Files.copy(library.toPath(), tempFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
                tempFile.deleteOnExit()
                System.load(tempFile.absolutePath)
            } else {
                throw e
            }
        }
    }

    /**
     * Holds the temporary directory from the most recent copy made by loadLibraryOrCopy.
     */
    private var copyDir: File? = null // see loadLibraryOrCopy

    private fun unpackIfNeeded(dest: File, resourceName: String, deleteOnExit: Boolean): File {
        val file = File(dest, resourceName)
        // An existing file is reused without checking its contents, so the hash-named directory
        // chosen by findAndLoad is what keeps a stale library from being picked up.
        if (!file.exists()) {
            // The resource is written to a temporary name in the same directory and then moved
            // into place, so a concurrent loader sees either no file or a complete one.
            val tmpfile = File.createTempFile("icu", "", dest)
            if (deleteOnExit) {
                file.deleteOnExit()
            }
            Library::class.java.getResourceAsStream("/$resourceName").use { from ->
                Files.copy(from, tmpfile.toPath(), StandardCopyOption.REPLACE_EXISTING)
            }
            // With ATOMIC_MOVE, the move throws if the file system cannot do it atomically.
            Files.move(tmpfile.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE)
        }
        return file
    }

    private val loaded = AtomicBoolean()

    @Synchronized
    fun load() {
        // The flag is set only after a successful load, so a failed load is tried again.
        if (loaded.get())
            return

        findAndLoad()
        loaded.set(true)
    }

    private fun findAndLoad() {
        val name = "icu-$hostId"
        // mapLibraryName adds the platform's prefix and suffix, for example libNAME.so on Linux
        // and NAME.dll on Windows.
        val platformName = System.mapLibraryName(name)

        // on android the library is loaded by name, nothing is unpacked
        if (hostOs == OS.Android) {
            System.loadLibrary("icu-$hostId")
            return
        }

        val skikoLibraryPath = ICUProperties.libraryPath
        if (skikoLibraryPath != null) {
            val library = File(File(skikoLibraryPath), platformName)
            loadLibraryOrCopy(library)
            return
        }

        // Windows JVMs keep native libraries in bin, while other systems keep them in lib.
        val jvmFiles = File(System.getProperty("java.home"), if (hostOs.isWindows) "bin" else "lib")
        val pathInJvm = jvmFiles.resolve(platformName)
        if (pathInJvm.exists()) {
            loadLibraryOrCopy(pathInJvm)
            return
        }

        val hashResourceStream = Library::class.java.getResourceAsStream("/$platformName.sha256")
            ?: throw LibraryLoadException("Cannot find $platformName.sha256, proper native dependency missing.")
        // Only the first line of the .sha256 resource is read, and it becomes the name of the
        // unpack directory.
        val hash = hashResourceStream.use { it.bufferedReader().readLine() }

        val dataDir = File(File(ICUProperties.dataPath), hash)
        dataDir.mkdirs()
        val library = unpackIfNeeded(dataDir, platformName, false)

        loadLibraryOrCopy(library)
    }
}
