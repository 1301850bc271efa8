/*
 * Times thumbnail generation for a document string through KMPThumbnailUtil in three ways:
 * repeated parallel runs via MultiThreadTestUtils, a single direct call, and an all-pages call
 * inside runBlocking. Each prints elapsed milliseconds and returns the generated bytes, and main
 * hands off to TestThumbnailUtil.main.
 */
package com.zoho.writer.thumbnail

import com.zoho.writer.MultiThreadTestUtils
import com.zoho.writer.ResourcesApi
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlin.time.measureTime

private fun testTnMultithreaded(
    data: String,
    resourcesApi: ResourcesApi?
): ByteArray {
    var byteArray: ByteArray? = ByteArray(0)
    val results = MultiThreadTestUtils.runInMultiThreadWithResult(6, 1000) {
        val timeTaken = measureTime {
            byteArray = KMPThumbnailUtil.generateThumbnail(data, TestThumbnailUtil.imagesMap)
        }
        println("Time Taken ${timeTaken.inWholeMilliseconds}")
        byteArray
    }
    // Only the first collected result is returned, and a null there throws IllegalStateException.
    return results[0] ?: error("No byte array generated")
}

private fun testTnBasic(
    data: String,
    resourcesApi: ResourcesApi?
): ByteArray? {
    var byteArray: ByteArray? = ByteArray(0)
    // The range 0..0 runs the body exactly once.
    for (i in 0..0) {
        val timeTaken = measureTime {
            // This Json instance is built and not kept, so its construction time counts toward the
            // printed timing.
            Json {
                isLenient = true
                ignoreUnknownKeys = true
            }
            byteArray = KMPThumbnailUtil.generateThumbnail(data, TestThumbnailUtil.imagesMap, resourcesApi)
        }
        println("Time Taken ${timeTaken.inWholeMilliseconds}")
    }
    return byteArray
}

private fun testTnAllPages(
    data: String,
    resourcesApi: ResourcesApi?
): ByteArray? {
    var byteArray: ByteArray? = ByteArray(0)
    for (i in 0..0) {
        val timeTaken = measureTime {
            // The call runs inside a blocking coroutine scope, so the measured time covers its
            // completion.
            runBlocking {
                byteArray = KMPThumbnailUtil.generateThumbnailAllPages(data, TestThumbnailUtil.imagesMap, resourcesApi)
            }
        }
        println("Time Taken ${timeTaken.inWholeMilliseconds}")
    }
    return byteArray
}

fun main() {
    TestThumbnailUtil.main()
}
