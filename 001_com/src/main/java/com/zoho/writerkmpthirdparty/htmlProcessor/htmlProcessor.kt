/*
 * Finds a platform-specific native HTML processing library, loads it, and exposes one JNI function
 * from it. A small entry point runs a sample table through that function. The object's init block
 * does all the loading, so the search runs once, when the object is first touched, and must
 * succeed before processHtml can run. The search goes from local build output, to a copy bundled
 * as a classpath resource, to java.library.path, and stops at the first hit. The main function
 * reaches the native code directly through the object and prints what comes back.
 */
package com.zoho.writerkmpthirdparty.htmlProcessor

import java.io.File

/**
 * Loads the native library for desktop JVM platforms and calls its "processHtml" function.
 * It loads the libs from a priori directories
 */
internal object htmlProcessor {
    /**
     * Kotlin objects initialize on first access, so the library is loaded lazily, right before the
     * first processHtml call or any other use of the object. If loading throws, the object's class
     * initialization fails. The JVM reports ExceptionInInitializerError on that first access and
     * NoClassDefFoundError on later ones, so a missing library surfaces at the call site rather
     * than at process startup.
     */
    init {
        loadNativeLibrary()
    }

    /**
     * Tries three sources in a fixed order and returns as soon as one loads, so at most one copy
     * of the library is loaded. The order is files under the working directory, then a resource
     * packed into the JAR, then the directories on java.library.path. Reaching the end without a
     * match throws, which makes the init block fail.
     */
    private fun loadNativeLibrary() {
        // A missing property becomes an empty string so both whens can compare plain strings; an
        // empty name matches no branch and ends in the unsupported-OS exception.
        val osName = System.getProperty("os.name") ?: ""
        // os.arch reports the JVM's architecture, such as aarch64 on a native Apple Silicon JVM;
        // it is read for the macOS branches and for the error message.
        val archName = System.getProperty("os.arch") ?: ""

        /** Map OS to the native library file name. */
        val libFileName = when {
            // os.name must equal 'Mac OS X' exactly, while Linux and Windows match by prefix. On a
            // Mac both branches yield the same file name; os.arch only changes the subdirectory
            // picked further down, e.g. 'aarch64' selects macosarm64 and 'x86_64' selects
            // macosx64.
            osName == "Mac OS X" && archName == "aarch64" -> "html_processor.dylib"
            osName == "Mac OS X" -> "html_processor.dylib"
            // The 'lib' prefix and .so extension follow the usual shared-library naming on Linux,
            // while macOS and Windows use the bare name with .dylib and .dll. Any os.name starting
            // with 'Linux' matches.
            osName.startsWith("Linux")-> "libhtml_processor.so"
            // A value such as 'Windows 11' matches through the 'Win' prefix. Any other OS, e.g.
            // 'FreeBSD', falls to the else branch and throws, naming both properties in the
            // message.
            osName.startsWith("Win")-> "html_processor.dll"
            else -> throw IllegalStateException("html-processor: unsupported OS/arch – os.name='$osName', os.arch='$archName'")
        }

        // user.dir is the JVM's working directory, so the candidate paths below depend on where
        // the process was started, not on where the JAR lives.
        val runTimeRootDirectory = System.getProperty("user.dir") ?: ""

        // Per-target directory names let libraries for several platforms sit side by side under
        // build/native. The branches repeat the OS tests of the file-name mapping, so each OS gets
        // a matching subdirectory and file name.
        val nativeSubdir = when {
            // The 'aarch64' test has to come before the plain 'Mac OS X' branch, which would
            // otherwise match every Mac and always give macosx64.
            osName == "Mac OS X" && archName == "aarch64" -> "macosarm64"
            osName == "Mac OS X" -> "macosx64"
            osName.startsWith("Linux") -> "linux64"
            osName.startsWith("Win") -> "windowsx64"
            else -> null
        }

        // Order matters: per-target paths come before flat ones, and the project root comes before
        // an html-processor subfolder. For working directory D on Linux, the list is
        // D/build/native/linux64/libhtml_processor.so, then
        // D/html-processor/build/native/linux64/libhtml_processor.so, then
        // D/build/native/libhtml_processor.so, then
        // D/html-processor/build/native/libhtml_processor.so.
        val devCandidates = buildList {
            if (nativeSubdir != null) {
                add(File(runTimeRootDirectory, "build/native/$nativeSubdir/$libFileName"))
                add(File(runTimeRootDirectory, "html-processor/build/native/$nativeSubdir/$libFileName"))
            }
            // The flat paths without a target subdirectory are always added, covering build output
            // that places the library directly under build/native.
            add(File(runTimeRootDirectory, "build/native/$libFileName"))
            add(File(runTimeRootDirectory, "html-processor/build/native/$libFileName"))
        }
        // Only existence is checked, not whether the file fits the running architecture. If
        // System.load rejects the first existing file, its UnsatisfiedLinkError propagates out of
        // init instead of falling through to the later sources.
        devCandidates.firstOrNull { it.exists() }?.let { candidate ->
            System.load(candidate.absolutePath)
            // Returning here skips the JAR and java.library.path lookups entirely, so a file left
            // in build/native takes precedence over any bundled copy.
            return
        }

        // The leading slash makes the lookup absolute from the classpath root, so the library must
        // sit at the top level of the JAR or resources folder under exactly libFileName. A native
        // library cannot be loaded straight out of a JAR, so the stream is copied to a real file
        // first.
        javaClass.getResourceAsStream("/$libFileName")?.let { stream ->
            val temp = File.createTempFile("zoho-", "-$libFileName")
            // Deletion is scheduled for normal JVM exit rather than done now, since the loaded
            // library stays in use for the life of the process.
            temp.deleteOnExit()
            // use closes both streams even if copying throws. The copy finishes and the output is
            // closed before System.load reads the file, so the loader never sees a partly written
            // library.
            stream.use { input -> temp.outputStream().use { output -> input.copyTo(output) } }
            // System.load takes an absolute path name, hence absolutePath here and in the other
            // two branches.
            System.load(temp.absolutePath)
            // Returning keeps the java.library.path step from loading a second copy of the same
            // library.
            return
        }

        // java.library.path is split with File.pathSeparator, which is ':' on Unix-like systems
        // and ';' on Windows. Each directory is checked for libFileName in listed order. If the
        // property is absent or no directory holds the file, the ?. chain yields null and
        // execution reaches the final throw.
        System.getProperty("java.library.path")?.split(File.pathSeparator)
            ?.map { File(it, libFileName) }
            ?.firstOrNull { it.exists() }
            ?.let {
                System.load(it.absolutePath)
                return
            }

        // Reached only when none of the three sources produced an existing file. Because it is
        // thrown from inside the init block, it fails initialization of the whole object.
        throw IllegalStateException("html-processor: could not locate '$libFileName' in build/native/, JAR resources, or java.library.path")
    }

    /**
     * The body comes from the loaded library through JNI, so the library must export a function
     * whose name matches this package, object and method. Any call first triggers the init block,
     * which is the only code here that loads the library.
     */
    @JvmStatic
    external fun processHtml(html: String): String
}

/**
 * Runs the sample by hand. It needs the library reachable from one of the searched places and
 * writes the processed markup to standard output.
 */
fun main() {
    // A single inline HTML table built by concatenating string pieces. The splits fall mid-word
    // and mid-attribute, so only the joined value is meaningful. Every cell carries its own inline
    // style and colspan, which gives the native processor nested table, row, cell and paragraph
    // markup with styles to work on.
    val html = "<table style='margin: 0; border-collapse: collapse;width: 100%;page-break-after:auto' > <tbody><tr> <td  style='line-height: 0.9;font-size: 13.3333px; margin" +
        ": 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;'> <b>1</b> </p> </td><t" +
        "d style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='14'> " +
        "<p style='margin: 0;padding: 0;'> <b>Roma ZIP-Screen ll</b> </p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; " +
        "font-family: Carlito; text-align: center; padding: Opx;' colspan='3'> <p style='margin: 0;padding: 0;'>1,00</p> </td><td style='li" +
        "ne-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3'> <p style='mar" +
        "gin: 0;padding: 0;'> <b>1.584,70€</b> </p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; " +
        "text-align: center; padding: Opx;' colspan='3'> <p style='margin: 0;padding: 0;'>45,00%</p> </td><td style='line-height: 0.9;font-s" +
        "ize: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3'> <p style='margin: 0;padding: 0;'>" +
        " <b>821,59€</b> </p> </td> </tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align:" +
        " center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;fon" +
        "t-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: " +
        "0;'>Breedte: </p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; paddi" +
        "ng: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>898mm</p> </td> <td style='line-height: 0.9;font-size: 13.3333px; mar" +
        "gin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='12' > <p style='margin: 0;padding: 0;color: transparent;" +
        "'>1</p> </td> </tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; p" +
        "adding: Opx;'colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Hoog" +
        "te / Uitval:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; paddin" +
        "g: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>1.443mm</p> </td> <td style='line-height: 0.9;font-size: 13.3333px; m" +
        "argin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='12' > <p style='margin: 0;padding: 0;color: transparen" +
        "t;'>1</p> </td> </tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; " +
        "padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: " +
        "13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>RAL" +
        "-kleur: (Roma - Mat of glans)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-ali" +
        "gn: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>9005 MAT</p> </td><td style='line-height: 0.9;font-size" +
        ": 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color" +
        ": transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; " +
        "padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9" +
        ";font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;paddin" +
        "g: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align:" +
        " left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Bevestigingmateriaal:</p> </td><td style='line-height: 0.9" +
        ";font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;paddi" +
        "ng: 0;'>Zonder</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; pa" +
        "dding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color:" +
        " transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: " +
        "center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;fon" +
        "t-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: " +
        "0;'>Kastafmetingen:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; " +
        "padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>110er (110 x 110mm)</p> </td><td style='line-height: 0.9;font-siz" +
        "e: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;co" +
        "lor: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: cente" +
        "r; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: " +
        "0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;pad" +
        "ding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-ali" +
        "gn: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Type kast:</p> </td><td style='line-height: 0.9;font-s" +
        "ize: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;" +
        "'>Quadro (onder revisie)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: c" +
        "enter; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;fo" +
        "nt-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding:" +
        " 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; te" +
        "xt-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-heigh" +
        "t: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0" +
        ";padding: 0;'>Kastafsluitprofiel:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text" +
        "-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Nee</p> </td><td style='line-height: 0.9;font-size" +
        ": 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;colo" +
        "r: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center" +
        "; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0" +
        ".9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padd" +
        "ing: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-ali" +
        "gn: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Type doek:</p> </td><td style='line-height: 0.9;font-s" +
        "ize: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;" +
        "'>Copaco Sergé 600 (BO Lunar)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-ali" +
        "gn: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9" +
        ";font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;paddi" +
        "ng: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito;" +
        " text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-he" +
        "ight: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin" +
        ": 0;padding: 0;'>Sergé 600 BO Lunar:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; t" +
        "ext-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>4854750 - 010010</p> </td><td style='line-heig" +
        "ht: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: " +
        "0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; te" +
        "xt-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td styl" +
        "e='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p sty" +
        "le='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family" +
        ": Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Type bediening:</p> </td><td styl" +
        "e='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p s" +
        "tyle='margin: 0;padding: 0;'>Somfy Solar IO (incl. Smoove)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; " +
        "font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> " +
        "</td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan" +
        "='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; m" +
        "argin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent" +
        ";'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 " +
        "6;' colspan='7'> <p style='margin: 0;padding: 0;'>Locatie zonnepaneel: (binnen gezien)</p> </td><td style='line-height: 0.9;font-s" +
        "ize: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;" +
        "'>Midden</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding:" +
        " Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.333" +
        "3px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: trans" +
        "parent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: cente" +
        "r; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-siz" +
        "e: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>T" +
        "ype geleider: (links)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left" +
        "; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>33 x 53mm</p> </td><td style='line-height: 0.9;font-size: 13.3" +
        "333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: tra" +
        "nsparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; pad" +
        "ding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;f" +
        "ont-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding" +
        ": 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: " +
        "left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Voorboren geleider: (links)</p> </td><td style='line-heig" +
        "ht: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin:" +
        " 0;padding: 0;'>Zijkant (in de dag)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; te" +
        "xt-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-heig" +
        "ht: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin:" +
        " 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family:" +
        " Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td styl" +
        "e='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p st" +
        "yle='margin: 0;padding: 0;'>Gesloten geleider: (links)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-" +
        "family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Ja</p> </td><td style='line-h" +
        "eight: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='marg" +
        "in: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito" +
        "; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td s" +
        "tyle='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p " +
        "style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-fam" +
        "ily: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Type geleider: (rechts)</p> </t" +
        "d><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan=" +
        "'7'> <p style='margin: 0;padding: 0;'>33 x 53mm</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family" +
        ": Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td s" +
        "tyle='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <" +
        "p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin:" +
        " 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</" +
        "p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' c" +
        "olspan='7'> <p style='margin: 0;padding: 0;'>Voorboren geleider: (rechts)</p> </td><td style='line-height: 0.9;font-size: 13.3333" +
        "px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Zijkant (i" +
        "n de dag)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding" +
        ": Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.33" +
        "33px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: tran" +
        "sparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: cent" +
        "er; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-s" +
        "ize: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;" +
        "'>Gesloten geleider: (rechts)</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-alig" +
        "n: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Ja</p> </td><td style='line-height: 0.9;font-size: 13.33" +
        "33px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: tran" +
        "sparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; paddi" +
        "ng: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;fon" +
        "t-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: " +
        "0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: l" +
        "eft; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Type onderlat:</p> </td><td style='line-height: 0.9;font-si" +
        "ze: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;" +
        "'>45 x 35mm </p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; pad" +
        "ding: Opx;' colspan='3' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color:" +
        " transparent;'>1</p> </td></tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align:" +
        " center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;f" +
        "ont-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;paddin" +
        "g: 0;'>Promoties:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; p" +
        "adding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Voorjaarspromotie toegepast</p> </td><td style='line-height: 0.9;" +
        "font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3' > <p style='margin: 0;paddi" +
        "ng: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-alig" +
        "n: center; padding: Opx;' colspan='9' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td></tr><tr> <td style='line-h" +
        "eight: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='marg" +
        "in: 0;padding: 0;color: transparent;'>1</p> </td> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlit" +
        "o; text-align: left; padding: 0 0 0 6;' colspan='14'> <p style='margin: 0;padding: 0;'><b>Prijsinformatie:</b> (reeds verrekend)" +
        "</p> </td> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' " +
        "colspan='12' > <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td> </tr><tr > <td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: t" +
        "ransparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padd" +
        "ing: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Sergé 600 BO Lunar:</p> </td><td style='line-height: 0.9;font-size: " +
        "13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>48" +
        "54750 - 010010</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; pa" +
        "dding: Opx;' colspan='3'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='3'> <p style='margin: 0;padding: 0;'>51,70€" +
        "</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' co" +
        "lspan='6'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><tr > <td style='line-height: 0.9;font-size: 13.3333px; " +
        "margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparen" +
        "t;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0" +
        " 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Promoties:</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin:" +
        " 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='7'> <p style='margin: 0;padding: 0;'>Voorjaarspromotie toe" +
        "gepast</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: O" +
        "px;' colspan='3'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333p" +
        "x; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='6'> <p style='margin: 0;padding: 0;color: transpa" +
        "rent;'>1</p> </td><td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding:" +
        " Opx;' colspan='3' > <p style='margin: 0;padding: 0;'>-50,00€</p> </td> </tr><tr> <td style='line-height: 0.9;font-size: 13.3333p" +
        "x; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transpa" +
        "rent;'>1</p> </td> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding:" +
        " 0 0 0 6;' colspan='14'> <p style='margin: 0;padding: 0;'><b>Opmerkingen:</b> </p> </td> <td style='line-height: 0.9;font-size: 1" +
        "3.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='12' > <p style='margin: 0;padding: 0;color" +
        ": transparent;'>1</p> </td> </tr><tr> <td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-alig" +
        "n: center; padding: Opx;' colspan='2'> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td> <td style='line-height: 0" +
        ".9;font-size: 13.3333px; margin: 0;font-family: Carlito; text-align: left; padding: 0 0 0 6;' colspan='14'> <p style='margin: 0;p" +
        "adding: 0;'>- Een dubbele onderlat wordt aangeraden door Roma, klant wenst dit te negeren. (reclamatie niet mogelijk) </p> </td> <" +
        "td style='line-height: 0.9;font-size: 13.3333px; margin: 0; font-family: Carlito; text-align: center; padding: Opx;' colspan='12' " +
        "> <p style='margin: 0;padding: 0;color: transparent;'>1</p> </td> </tr></tbody> </table>"
    // This is the first access to the object, so its init block runs here, and a missing or
    // unloadable library fails at this line before any processing. The call goes to the object
    // directly rather than through the internal processHtml wrapper, which forwards to the same
    // function.
    val processedHtml = htmlProcessor.processHtml(html)
    // The returned markup is printed exactly as the native function produced it, with no further
    // checks or formatting.
    println(processedHtml)
}
