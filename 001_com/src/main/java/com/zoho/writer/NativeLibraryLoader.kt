/*
 * Finds the native library for the current platform, copies it into a per-user cache directory
 * named after the SHA-256 of its bytes, and loads it with System.load. Subclasses supply the
 * platform-to-filename templates, the resource path templates and optional development paths.
 * Development paths on disk are tried before classpath resources, and the first match wins. Cache
 * writes go through a temp file, an atomic move and a file lock, so concurrent processes never see
 * a half-written file. If the JVM reports the library as already loaded in another classloader, a
 * temp copy is loaded instead, and copyDir then decides where extra data files go.
 */
package com.zoho.writer

import java.io.File
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class NativeLibraryLoader {
    protected abstract val groupName: String
    protected abstract val libraryBaseName: String
    /**
     * Keys are the platform strings returned by detectPlatform. Each value is a filename template
     * in which "{name}" is replaced by libraryBaseName.
     */
    protected abstract val platformMappings: Map<String, String>
    /**
     * In each template, "{libraryName}" is replaced by the resolved filename. Each result is
     * looked up through the class first and then through its classloader.
     */
    protected abstract val resourcePaths: List<String>

    protected open val developmentPaths: List<String> = emptyList()

    protected open val verbose: Boolean = false
    /**
     * Each key is matched as a substring of the platform string, so a key "linux" matches both
     * "x86_64-linux-gnu" and "aarch64-linux-gnu", and the file lists of all matching keys are
     * combined.
     */
    protected open val extraDataFiles: Map<String, List<String>> = emptyMap()

    /**
     * Set only when the library had to be loaded from a temp copy. After that, extras are written
     * next to that copy instead of into the hash cache.
     */
    private var copyDir: File? = null

    /**
     * Stays non-null until the first load succeeds. Null then means the library is loaded and
     * every later call returns at once.
     */
    private val loadingLock = AtomicReference<ReentrantLock?>(ReentrantLock())

    fun loadNativeLibrary() {
        log("Loading native library '$libraryBaseName'...")
        val loadingLock = loadingLock.get() ?: return
        // A nested call on the thread that already holds the lock returns instead of starting a
        // second search.
        if (loadingLock.isHeldByCurrentThread)
            return
        loadingLock.withLock {
            // A thread that waited on the lock finds the reference already cleared and skips
            // loading again.
            if (this.loadingLock.get() == loadingLock) {
                findAndLoad()
                // Cleared only after findAndLoad returns normally. If findAndLoad throws, the lock
                // stays in place and the next call retries the search.
                this.loadingLock.compareAndSet(loadingLock, null)
            }
        }
    }

    private fun findAndLoad() {
        val platform = detectPlatform()
        val libraryName = getLibraryName(platform)
        val extras = resolveExtraFiles(platform)

        log("Detected platform: $platform")
        log("Library name: $libraryName")

        if (developmentPaths.isNotEmpty()) {
            val devPathsList = developmentPaths.map { it.replace("{libraryName}", libraryName) }
            for (path in devPathsList) {
                val file = File(path)
                log("Checking development path: ${file.absolutePath}")
                if (file.exists()) {
                    // Because the cache directory is keyed by content, a rebuilt development
                    // library gets a new directory instead of reusing a stale copy.
                    val hash = computeFileHash(file)
                    val dataDir = buildCacheDir(hash)
                    dataDir.mkdirs()
                    val cached = copyToZwbinIfNeeded(dataDir, file)
                    loadLibraryOrCopy(cached)
                    log("Successfully loaded native library from cache: ${cached.absolutePath} (source: ${file.absolutePath})")

                    // Extras: copy extra data files found next to the development library into the cache
                    val libDir = file.parentFile
                    handleDevExtras(libDir, dataDir, extras)
                    return
                }
            }
        }

        for (resourcePathTemplate in resourcePaths) {
            val resourcePath = resourcePathTemplate.replace("{libraryName}", libraryName)
            log("Trying resource path: $resourcePath")
            val inputStream = resolveResource(resourcePath)
            if (inputStream != null) {
                log("Found library resource at: $resourcePath")
                // computeStreamHash closes this stream, so unpackIfNeeded opens the resource a
                // second time to copy it.
                val hash = computeStreamHash(inputStream)
                log("Computed hash from resource bytes: $hash")
                val dataDir = buildCacheDir(hash)
                dataDir.mkdirs()
                val library = unpackIfNeeded(dataDir, libraryName, resourcePath)
                loadLibraryOrCopy(library)
                log("Successfully loaded native library from cache: ${library.absolutePath}")
                handleCachedExtras(dataDir, extras, resourcePathTemplate)
                return
            }
        }
        throw RuntimeException("Could not find native library '$libraryName' in any of the expected locations. " +
                "Resource paths: $resourcePaths, Development paths: $developmentPaths")
    }

    private fun detectPlatform(): String {
        val os = System.getProperty("os.name").lowercase()
        val arch = System.getProperty("os.arch").lowercase()

        return when {
            // For example, os.name "Mac OS X" with os.arch "aarch64" gives "arm64-apple-darwin".
            // Windows maps to x86_64 whatever the architecture.
            os.contains("mac") && (arch.contains("aarch64") || arch.contains("arm")) -> "arm64-apple-darwin"
            os.contains("mac") -> "x86_64-apple-darwin"
            os.contains("linux") && (arch.contains("aarch64") || arch.contains("arm")) -> "aarch64-linux-gnu"
            os.contains("linux") -> "x86_64-linux-gnu"
            os.contains("windows") -> "x86_64-pc-windows-msvc"
            else -> throw UnsupportedOperationException("Unsupported platform: $os-$arch")
        }
    }

    private fun getLibraryName(platform: String): String {
        val template = platformMappings[platform]
            ?: throw UnsupportedOperationException("No library mapping for platform: $platform")
        // For example, a template "lib{name}.so" with libraryBaseName "foo" gives "libfoo.so".
        return template.replace("{name}", libraryBaseName)
    }

    private fun resolveExtraFiles(platform: String): List<String> {
        return extraDataFiles.entries
            .filter { (key, _) -> platform.contains(key) }
            .flatMap { it.value }
    }

    private fun handleDevExtras(libDir: File, cacheDir: File, extras: List<String>) {
        for (extraName in extras) {
            val extraFile = File(libDir, extraName)
            if (extraFile.exists()) {
                log("Extra data file found at: ${extraFile.absolutePath}")
                // When a temp copy was loaded, the extras go into copyDir and are deleted when the
                // JVM exits.
                val targetDir = copyDir ?: cacheDir
                copyToZwbinIfNeeded(targetDir, extraFile)
                if (copyDir != null) {
                    File(targetDir, extraName).deleteOnExit()
                }
            } else {
                log("Extra data file not found at: ${extraFile.absolutePath}")
            }
        }
    }

    private fun handleCachedExtras(dataDir: File, extras: List<String>, resourcePathTemplate: String) {
        for (extraName in extras) {
            // Extras reuse the template of the resource path that held the library, with the
            // extra's own name put in place of "{libraryName}".
            val extraResourcePath = resourcePathTemplate.replace("{libraryName}", extraName)
            if (copyDir != null) {
                unpackIfNeeded(copyDir!!, extraName, extraResourcePath, deleteOnExit = true)
            } else {
                unpackIfNeeded(dataDir, extraName, extraResourcePath)
            }
        }
    }

    private fun loadLibraryOrCopy(library: File) {
        try {
            System.load(library.absolutePath)
        } catch (e: UnsatisfiedLinkError) {
            // Only this one linkage error, recognised by its message text, is handled. Any other
            // linkage error is rethrown.
            if (e.message?.contains("already loaded in another classloader") == true) {
                log("Library already loaded in another classloader, creating copy...")
                // A fresh directory gives this classloader a distinct file path, so it can load
                // its own copy.
                copyDir = Files.createTempDirectory("zwbin").toFile()
                val tempLibrary = File(copyDir!!, library.name)
                Files.copy(library.toPath(), tempLibrary.toPath(), StandardCopyOption.REPLACE_EXISTING)
                tempLibrary.deleteOnExit()
                System.load(tempLibrary.absolutePath)
            } else {
                throw e
            }
        }
    }

    private fun unpackIfNeeded(dest: File, libraryName: String, resourcePath: String, deleteOnExit: Boolean = false): File {
        val file = File(dest, libraryName)
        // The check outside the lock keeps the usual case free of locking. The check inside the
        // lock covers another process that finished the unpack first.
        if (!file.exists()) {
            withFileLock(dest.resolve(".lock").toPath()) {
                // withFileLock is inline, so this return exits unpackIfNeeded itself.
                if (file.exists()) return file
                log("Unpacking resource '$resourcePath' to '${file.absolutePath}'...")
                val inputStream = resolveResource(resourcePath)
                    ?: throw RuntimeException("Cannot find resource: $resourcePath")
                // The temp file is created in the destination directory so that the atomic move
                // stays on one file system.
                val temp = File.createTempFile("zwbin", "", dest)
                try {
                    if (deleteOnExit) file.deleteOnExit()
                    inputStream.use { Files.copy(it, temp.toPath(), StandardCopyOption.REPLACE_EXISTING) }
                    // Other processes see either no file or the complete file, never a partial
                    // copy.
                    Files.move(temp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE)
                    file.setExecutable(true)
                    log("Unpacked resource to: ${file.absolutePath}")
                } catch (e: Exception) {
                    temp.delete()
                    throw e
                }
            }
        } else {
            log("Resource already exists at: ${file.absolutePath}")
        }
        return file
    }

    private fun copyToZwbinIfNeeded(dest: File, sourceFile: File): File {
        val file = File(dest, sourceFile.name)
        if (!file.exists()) {
            withFileLock(dest.resolve(".lock").toPath()) {
                // This return also exits the enclosing function directly, so a file written by
                // another process while this one waited for the lock is reused as it is.
                if (file.exists()) return file
                log("Copying '${sourceFile.absolutePath}' to '${file.absolutePath}'...")
                val temp = File.createTempFile("zwbin", "", dest)
                try {
                    Files.copy(sourceFile.toPath(), temp.toPath(), StandardCopyOption.REPLACE_EXISTING)
                    Files.move(temp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE)
                    file.setExecutable(true)
                    log("Copied to cache: ${file.absolutePath}")
                } catch (e: Exception) {
                    temp.delete()
                    throw e
                }
            }
        } else {
            log("File already exists in cache: ${file.absolutePath}")
        }
        return file
    }

    private fun computeFileHash(file: File): String {
        return computeStreamHash(file.inputStream())
    }

    private fun computeStreamHash(inputStream: InputStream): String {
        val digest = MessageDigest.getInstance("SHA-256")
        inputStream.use { stream ->
            val buffer = ByteArray(8192)
            var len: Int
            while (stream.read(buffer).also { len = it } != -1) {
                digest.update(buffer, 0, len)
            }
        }
        // The 32 digest bytes become 64 lowercase hex characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    private fun resolveResource(path: String): InputStream? {
        return this::class.java.getResourceAsStream(path)
            ?: this::class.java.classLoader?.getResourceAsStream(path.removePrefix("/"))
    }

    private fun buildCacheDir(hash: String): File {
        // The result is the user's home directory, then ZWBIN_DIR, then the lowercased group name,
        // then the hash.
        val baseDir = File(System.getProperty("user.home"), ZWBIN_DIR)
        val groupDir = File(baseDir, groupName.lowercase())
        log("Using hash-based cache directory: ${groupName.lowercase()}/${hash}")
        return File(groupDir, hash)
    }

    private fun log(message: String) {
        if (verbose) {
            println("[${this::class.simpleName}] $message")
        }
    }

    companion object {
        const val ZWBIN_DIR = ".zwbin"
    }
}
