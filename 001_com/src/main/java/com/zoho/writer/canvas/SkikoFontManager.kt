/*
 * Collects .ttf and .otf file names from the first existing local fonts directory and from the
 * "fonts/" class-path resource, then reads each file and registers its typeface in
 * fallbackProvider, all during construction. fontMgr and systemFontMgr are both
 * FontMgrWithFallback built over that same provider. loadedFontFamilies records each registered
 * family name, and getFallbackTypeface checks it before asking the provider for "Noto Sans".
 * Failures while scanning, reading or registering are printed and skipped, so construction carries
 * on with whatever fonts did load.
 */
package com.zoho.writer.canvas

import java.io.File
import java.net.URI
import java.util.jar.JarFile

import org.jetbrains.skia.Data
import org.jetbrains.skia.FontMgr
import org.jetbrains.skia.FontMgrWithFallback
import org.jetbrains.skia.FontStyle
import org.jetbrains.skia.Typeface
import org.jetbrains.skia.paragraph.TypefaceFontProviderWithFallback

/**
 * Skiko-specific font manager that loads packaged fonts and provides fallback mechanisms
 * for the paragraph layout rendering.
 *
 * This class uses Skiko package APIs and is platform-specific to Skiko renderer.
 *
 * Packaged fonts are discovered in the dev fonts directory and in the "fonts/" resources.
 */
class SkikoFontManager {

    // Provider that holds the registered packaged fonts
    val fallbackProvider = TypefaceFontProviderWithFallback()

    // Font manager that uses custom fonts with fallback support
    val fontMgr: FontMgr = FontMgrWithFallback(fallbackProvider)

    // System font manager for final fallback to system fonts
    private val systemFontMgr: FontMgr = FontMgrWithFallback(fallbackProvider)

    /**
     * Family names registered so far; as a set, two files of one family add only one entry. It
     * must stay declared above the init block, because Kotlin runs initializers in text order and
     * registerFont adds to this set during init.
     */
    private val loadedFontFamilies = mutableSetOf<String>()

    /**
     * Runs once per instance, so every font is registered before the constructor returns; logging
     * comes second so the reported count is final.
     */
    init {
        loadPackedFonts()
        logLoadedFonts()
    }

    /**
     * Names are gathered into a set, so a file found both in the dev directory and in resources is
     * registered once; loadAndRegisterFont later decides where it is read from and prefers the dev
     * path.
     */
    private fun loadPackedFonts() {
        val devFontsDir = findDevFontsDirectory()
        val fontFiles = mutableSetOf<String>()

        if (devFontsDir != null && devFontsDir.exists() && devFontsDir.isDirectory) {
            println("Found dev fonts directory: ${devFontsDir.absolutePath}")
            // Only direct children are listed, so fonts in subdirectories of the dev directory are
            // not found here; the extension test ignores case, so "A.TTF" is accepted.
            devFontsDir.listFiles { file ->
                file.extension.lowercase() in listOf("ttf", "otf")
            }?.forEach { fontFile ->
                fontFiles.add(fontFile.name)
            }
        }

        val resourceFonts = findFontsInResources()
        fontFiles.addAll(resourceFonts)

        if (fontFiles.isEmpty()) {
            println("No font files found in dev or production paths")
            return
        }

        println("Found ${fontFiles.size} font file(s): ${fontFiles.joinToString()}")

        // Each config gets only a file name, so familyName stays null and registerFont takes the
        // family from the font's own metadata.
        for (fileName in fontFiles) {
            loadAndRegisterFont(FontConfig(fileName))
        }
    }

    /**
     * Relative candidates resolve against the process working directory; the first path that
     * exists wins even if it is a plain file, which is why loadPackedFonts checks isDirectory
     * again.
     */
    private fun findDevFontsDirectory(): File? {
        val possiblePaths = listOf(
            "src/fonts",
            "zwCanvasRenderer/src/fonts",
            "../zwCanvasRenderer/src/fonts",
            "../../zwCanvasRenderer/src/fonts",
            System.getProperty("user.dir") + "/zwCanvasRenderer/src/fonts",
            System.getProperty("user.dir") + "/src/fonts"
        )

        return possiblePaths.firstOrNull { path ->
            File(path).exists()
        }?.let { File(it) }
    }

    private fun findFontsInResources(): List<String> {
        val fontFiles = mutableListOf<String>()

        try {
            val resourcePath = "fonts/"
            val classLoader = javaClass.classLoader
            val resourceUrl = classLoader.getResource(resourcePath)

            if (resourceUrl != null) {
                val protocol = resourceUrl.protocol

                // A "file" URL means the resources sit in an unpacked directory, where only
                // top-level entries are listed; a "jar" URL means they sit inside an archive,
                // where every entry is walked, nested ones included. Other protocols yield
                // nothing.
                if (protocol == "file") {
                    val fontsDir = File(resourceUrl.toURI())
                    fontsDir.listFiles { file ->
                        file.extension.lowercase() in listOf("ttf", "otf")
                    }?.forEach { fontFiles.add(it.name) }
                } else if (protocol == "jar") {
                    // A jar resource URL path looks like "file:/app.jar!/fonts/", so the text
                    // before "!" is the archive's own URI, "file:/app.jar".
                    val jarPath = resourceUrl.path.substringBefore("!")
                    val jar = JarFile(File(URI(jarPath)))
                    jar.entries().asSequence().forEach { entry ->
                        if (entry.name.startsWith("fonts/") && !entry.isDirectory) {
                            // The path below "fonts/" is kept, so "fonts/a/x.ttf" is listed as
                            // "a/x.ttf".
                            val fileName = entry.name.removePrefix("fonts/")
                            if (fileName.lowercase().endsWith(".ttf") || fileName.lowercase().endsWith(".otf")) {
                                fontFiles.add(fileName)
                            }
                        }
                    }
                    jar.close()
                }
            }
        } catch (e: Exception) {
            // An error here, such as a malformed URI, drops only the resource list; dev-directory
            // names gathered earlier still load.
            println("Could not scan resources for fonts: ${e.message}")
        }

        return fontFiles
    }

    private data class FontConfig(
        val fileName: String,
        val familyName: String? = null
    )

    private fun loadAndRegisterFont(config: FontConfig) {
        try {
            // A dev copy takes precedence over a packaged resource with the same name.
            val devFontPath = findDevFontPath(config.fileName)

            if (devFontPath != null && devFontPath.exists()) {
                val fontBytes = devFontPath.readBytes()
                registerFont(config.familyName, fontBytes, config.fileName)
                return
            }

            val resourcePath = "fonts/${config.fileName}"
            // The name may carry subdirectories from a jar scan, so "a/x.ttf" is looked up as
            // "fonts/a/x.ttf".
            val inputStream = javaClass.classLoader.getResourceAsStream(resourcePath)
            if (inputStream != null) {
                inputStream.use { stream ->
                    val fontBytes = stream.readBytes()
                    registerFont(config.familyName, fontBytes, config.fileName)
                }
            } else {
                println("Warning: Could not find font file: ${config.fileName} in dev path or resources")
            }
        } catch (e: Exception) {
            println("Warning: Could not load font ${config.fileName}: ${e.message}")
        }
    }

    private fun registerFont(familyName: String?, fontBytes: ByteArray, fileName: String) {
        try {
            val fontData = Data.makeFromBytes(fontBytes)
            // A null typeface, for example from bytes that are not a valid font, is skipped
            // without a message and its family is not recorded.
            val typeface = fontMgr.makeFromData(fontData)
            if (typeface != null) {
                if (familyName != null) {
                    fallbackProvider.registerTypeface(typeface, familyName)
                    println("Registered font: $fileName as $familyName (explicit)")
                    loadedFontFamilies.add(familyName)
                } else {
                    // Without an explicit name, the typeface is registered with no alias, and its
                    // embedded family name is what gets recorded.
                    fallbackProvider.registerTypeface(typeface)
                    val embeddedFamilyName = typeface.familyName
                    println("Registered font: $fileName as $embeddedFamilyName (from font metadata)")
                    loadedFontFamilies.add(embeddedFamilyName)
                }
            }
        } catch (e: Exception) {
            println("Error registering font $fileName: ${e.message}")
        }
    }

    private fun findDevFontPath(fileName: String): File? {
        val possiblePaths = listOf(
            "src/fonts/$fileName",
            "zwCanvasRenderer/src/fonts/$fileName",
            "../zwCanvasRenderer/src/fonts/$fileName",
            "../../zwCanvasRenderer/src/fonts/$fileName",
            System.getProperty("user.dir") + "/zwCanvasRenderer/src/fonts/$fileName",
            System.getProperty("user.dir") + "/src/fonts/$fileName"
        )

        // Each candidate is checked per file, so a font can be read from a different candidate
        // directory than the one that was listed.
        return possiblePaths.firstOrNull { path ->
            File(path).exists()
        }?.let { File(it) }
    }

    /**
     * Tries systemFontMgr for the exact family and style first; on null it falls back to
     * getFallbackTypeface with the same style, which can still return null.
     */
    fun matchFamilyStyleWithFallback(
        familyName: String,
        fontStyle: FontStyle
    ): Typeface? {
        val systemMatch = systemFontMgr.matchFamilyStyle(familyName, fontStyle)
        if (systemMatch != null) {
            return systemMatch
        }

        return getFallbackTypeface(fontStyle)
    }

    fun getFallbackFontMgr(): FontMgr {
        return fontMgr
    }

    /**
     * Order of preference is a packaged "Noto Sans" in the requested style, tried only if that
     * family was registered, then the first family systemFontMgr reports, and otherwise null when
     * it reports none.
     */
    fun getFallbackTypeface(fontStyle: FontStyle): Typeface? {
        if (loadedFontFamilies.contains("Noto Sans")) {
            val notoSans = fallbackProvider.matchFamilyStyle("Noto Sans", fontStyle)
            if (notoSans != null) return notoSans
        }

        if (systemFontMgr.familiesCount > 0) {
            // Index 0 is just the first family the manager enumerates, not a chosen default.
            return systemFontMgr.matchFamilyStyle(systemFontMgr.getFamilyName(0), fontStyle)
        }

        return null
    }

    private fun logLoadedFonts() {
        if (loadedFontFamilies.isNotEmpty()) {
            println("SkikoFontManager: Loaded ${loadedFontFamilies.size} custom font families: ${loadedFontFamilies.joinToString()}")
        } else {
            println("SkikoFontManager: No custom fonts loaded, using system fonts only")
        }
    }
}
