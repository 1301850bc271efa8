/*
 * Benchmarks thumbnail generation for a JSON document found in a folder given on the command line.
 * main reads the JSON and any images in an images subfolder into a map, then runs
 * KMPThumbnailUtil.generateThumbnail repeatedly through MultiThreadTestUtils. Each call's
 * milliseconds go into a shared list, and the average, least and most times are printed from it. A
 * final untimed call produces the bytes that writeThumbnail saves under output/. A third argument
 * of pdf selects a separate branch instead.
 */
package com.zoho.writer.thumbnail

import com.zoho.writer.MultiThreadTestUtils
import com.zoho.writer.ds.ZWMap
import java.awt.image.BufferedImage
import java.io.File
import java.util.Collections
import javax.imageio.ImageIO
import kotlin.time.TimeSource
import kotlinx.coroutines.runBlocking
import org.jetbrains.skiko.SkikoProperties

fun main(args: Array<String>) = runBlocking {
    // This is set before the property printouts below, so the reported GPU device reflects this
    // value.
    System.setProperty("skiko.gpu.device","5")
    println("Render API: " + System.getProperty("skiko.renderApi"))
    println("Using Discrete: " + System.getProperty("skiko.gpu.useDiscrete"))
    println("GPU Device: " + System.getProperty("skiko.gpu.device"))
    println("GPU Device kind: " + System.getProperty("skiko.gpu.kind"))
    println("GPU priority: " + SkikoProperties.gpuPriority.value)
    println("Render Api: " + SkikoProperties.renderApi.name)
    println("Application Initiated")

    // Pauses for twenty seconds before any folder is read.
    Thread.sleep(20000)
    println("Application Started EXECUTING")
    // args[0] is required, and with no arguments this throws before the directory check.
    val folderPath = args[0];
    val folder = File(folderPath)
    if (folder.exists() && folder.isDirectory) {
        // The type is read only when exactly three arguments are given: `dir doc` gives "none" and
        // takes the JSON branch, while `dir doc pdf` takes the pdf branch.
        val type = when{
            args.size == 3 -> args[2];
            else -> "none"
        }
        println("Processing folder: $folderPath")
        // This defaults to "file", so the JSON branch then looks for file.json.
        var fileName = when{
            args.size >= 2 -> args[1];
            else -> "file"
        }
        val loop = 1000;
        if(type == "pdf") {
            var timeTaken = 0F;
            fileName += ".pdf"
            // The name is matched case-insensitively and the first hit is taken, or null if there
            // is none.
            val file = folder.listFiles { file ->
                file.name.equals(fileName, ignoreCase = true)
            }?.firstOrNull()
            var bImage: BufferedImage? = null;
            for (num in 0..<loop) {
                val timeSource = TimeSource.Monotonic.markNow()
                val time = timeSource.elapsedNow().inWholeMilliseconds;
                println("-------------------------------")
                println("time taken for $num time = $time")
                println("-------------------------------")
                timeTaken += time
            }
            println("--------------------------------------------")
            println("============================================")
            println("Average time taken for file $fileName = ${(timeTaken / loop)}")
            println("============================================")
            println("--------------------------------------------")
            ImageIO.write(bImage, "png", File("output/" + fileName.substring(0, fileName.length - 4) + ".png"))
        }else{
            fileName += ".json"
            val textFile = folder.listFiles { file ->
                file.name.equals(fileName, ignoreCase = true)
            }?.firstOrNull()

            if (textFile != null) {
                val jsonData = textFile.readText()
                // Images are keyed by file name minus its last four characters, so photo.png is
                // stored as photo. An empty map is passed on as null.
                val imageList = ZWMap<String, ByteArray>()

                val imagesDirectory = File(folder, "images")

                if (imagesDirectory.exists() && imagesDirectory.isDirectory) {
                    val imageExtensions = listOf("jpg", "png", "bmp", "gif")
                    // The extension filter is case-insensitive, and a null result from listFiles
                    // is treated as no images.
                    val imageFiles = imagesDirectory.listFiles { file ->
                        imageExtensions.contains(file.extension.lowercase())
                    } ?: emptyArray()

                    if (imageFiles.isNotEmpty()) {
                        println("Found ${imageFiles.size} image(s) in the 'images' directory.")
                        for ((index, imageFile) in imageFiles.withIndex()) {
                            // A read failure for one image is reported and skipped, leaving the
                            // other images in the map.
                            try {
                                val imageBytes = imageFile.readBytes()
                                imageList.put(
                                    imageFile.name.substring(
                                        0,
                                        imageFile.name.length - 4
                                    ), imageBytes
                                )
                                println("Image $index: '${imageFile.name}' has ${imageBytes.size} bytes.")
                            } catch (e: Exception) {
                                println("Error processing image '${imageFile.name}': ${e.message}")
                            }
                        }
                    } else {
                        println("No image files found in the 'images' directory.")
                    }
                } else {
                    println("No 'images' directory found in the folder.")
                }
                var thumbnail: ByteArray? = null
                // The list is synchronized so appends from the timed block stay consistent if
                // MultiThreadTestUtils runs it on several threads.
                val times = Collections.synchronizedList(mutableListOf<Float>())
                MultiThreadTestUtils.runInMultiThread(6, loop) {
                    // Each sample covers only the generateThumbnail call, not the printing that
                    // follows.
                    val timeSource = TimeSource.Monotonic.markNow()
                    KMPThumbnailUtil.generateThumbnail(jsonData, if(imageList.isEmpty()) null else imageList)
                    val time = timeSource.elapsedNow().inWholeMilliseconds.toFloat();
                    times.add(time)
                    println("-------------------------------")
                    println("time taken for iteration ${times.size} = $time")
                    println("-------------------------------")
                }

                val totalTime =  times.sum()
                // With an empty list, min, max and average all come out as 0 instead of throwing
                // or dividing by zero.
                val leastTime =  times.minOrNull() ?: 0F
                val maxTime =  times.maxOrNull() ?: 0F
                val averageTime = if(times.isNotEmpty()) totalTime / times.size else 0F
                // The saved thumbnail comes from this separate untimed call, not from any
                // benchmark run.
                thumbnail = KMPThumbnailUtil.generateThumbnail(jsonData, if(imageList.isEmpty()) null else imageList)
                println("--------------------------------------------")
                println("============================================")
                println("Average time taken for file $fileName = ${averageTime}")
                println("============================================")
                println("============================================")
                println("least time taken for file $fileName = ${leastTime}")
                println("============================================")
                println("============================================")
                println("max time taken for file $fileName = ${maxTime}")
                println("============================================")
                // The five-character ".json" suffix is dropped, so file.json is written as
                // output/file.jpg.
                writeThumbnail(thumbnail, fileName.substring(0, fileName.length - 5)+".jpg")
            } else {
                println("No text file named $fileName found in the folder.")
            }
        }
    } else {
        println("The provided path is not a valid directory: $folderPath")
    }
}

/**
 * A null thumbnail writes nothing. Otherwise the parent directory is created first so writeBytes
 * does not fail when output/ is missing.
 */
private fun writeThumbnail(thumbnail: ByteArray?, name: String = "thumbnail.jpg")
{
    thumbnail?.let {
        val outputFile = File("output/$name")
        outputFile.parentFile.mkdirs()
        outputFile.writeBytes(it)// Save the thumbnail as a JPG
    }
}
