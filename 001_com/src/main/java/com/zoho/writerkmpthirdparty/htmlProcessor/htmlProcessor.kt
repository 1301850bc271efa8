package com.zoho.writerkmpthirdparty.htmlProcessor

import java.io.File

/**
 * Loads the native library for desktop JVM platforms and calls its "processHtml" function.
 * It loads the libs from a priori directories
 */
internal object htmlProcessor {
    /**
     * This runs once, on first access; if loading fails, this and later calls fail.
     */
    init {
        loadNativeLibrary()
    }

    private fun loadNativeLibrary() {
        val osName = System.getProperty("os.name") ?: ""
        val archName = System.getProperty("os.arch") ?: ""

        /** Map OS to the native library file name. */
        val libFileName = when {
            // Both Mac branches give the same file name; only the subdirectory below depends on
            // the architecture.
            osName == "Mac OS X" && archName == "aarch64" -> "html_processor.dylib"
            osName == "Mac OS X" -> "html_processor.dylib"
            osName.startsWith("Linux")-> "libhtml_processor.so"
            osName.startsWith("Win")-> "html_processor.dll"
            else -> throw IllegalStateException("html-processor: unsupported OS/arch – os.name='$osName', os.arch='$archName'")
        }

        // Candidates resolve against the JVM launch directory, so the same build can behave
        // differently per launch location.
        val runTimeRootDirectory = System.getProperty("user.dir") ?: ""

        val nativeSubdir = when {
            osName == "Mac OS X" && archName == "aarch64" -> "macosarm64"
            osName == "Mac OS X" -> "macosx64"
            osName.startsWith("Linux") -> "linux64"
            osName.startsWith("Win") -> "windowsx64"
            else -> null
        }

        // Local build output is preferred over packaged copies, and architecture-specific paths
        // are tried before flat ones.
        val devCandidates = buildList {
            if (nativeSubdir != null) {
                add(File(runTimeRootDirectory, "build/native/$nativeSubdir/$libFileName"))
                add(File(runTimeRootDirectory, "html-processor/build/native/$nativeSubdir/$libFileName"))
            }
            add(File(runTimeRootDirectory, "build/native/$libFileName"))
            add(File(runTimeRootDirectory, "html-processor/build/native/$libFileName"))
        }
        devCandidates.firstOrNull { it.exists() }?.let { candidate ->
            System.load(candidate.absolutePath)
            return
        }

        // System.load needs a real file path, so the bundled resource is first copied to a temp
        // file.
        javaClass.getResourceAsStream("/$libFileName")?.let { stream ->
            val temp = File.createTempFile("zoho-", "-$libFileName")
            temp.deleteOnExit()
            stream.use { input -> temp.outputStream().use { output -> input.copyTo(output) } }
            System.load(temp.absolutePath)
            return
        }

        System.getProperty("java.library.path")?.split(File.pathSeparator)
            ?.map { File(it, libFileName) }
            ?.firstOrNull { it.exists() }
            ?.let {
                System.load(it.absolutePath)
                return
            }

        throw IllegalStateException("html-processor: could not locate '$libFileName' in build/native/, JAR resources, or java.library.path")
    }

    @JvmStatic
    external fun processHtml(html: String): String
}
