package com.zoho.writer.thumbnail

import com.zoho.writer.ds.ZWMap
import java.io.File

/**
 * Runs a thumbnail from the test files: FileUtil's resource folder holds thumbnail.json (a
 * ZWThumbnailInfo) and an optional images folder, whose files are keyed by name without extension.
 * The PNG goes to FileUtil's output folder as thumbnail.png.
 */
object TestThumbnailUtil {
    val imagesMap = ZWMap<String, ByteArray>()

    fun main() {
        val data = FileUtil.getFile("thumbnail.json").readText()
        File(FileUtil.resourceDir, "images").listFiles()?.forEach { imagesMap[it.nameWithoutExtension] = it.readBytes() }
        val png = KMPThumbnailUtil.generateThumbnail(data, imagesMap) ?: error("No thumbnail generated")
        File(FileUtil.outputDir).mkdirs()
        FileUtil.createFile(png, name = "thumbnail", extension = "png")
    }
}
