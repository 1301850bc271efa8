/*
 * Reads a document file from a fixed test folder, builds its tree with HtmlExport and prints the
 * HTML that HtmlDocument renders from it. Images reach the renderer through an anonymous
 * ImageFetcher. It reads each URL through the same export object and caches the bytes in a local
 * map, so getImage returns only what preFetch or fetchImage stored earlier.
 */
package com.zoho.writer.html

import com.zoho.writer.HtmlDocument
import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.builder.ImageFetcher
import java.io.File
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
    if (args.isNotEmpty()) {
        exportHtml(args[0])
    } else
        exportHtml()
}

fun exportHtml(fileName: String = "TestFile.zdoc") {
    runBlocking {
        try {
            println("-------------Opening File: $fileName ------------------")
            val file = File("src/files/testfiles/$fileName")
            val export = HtmlExport(file.readBytes())
            val doc = export.getAbsTree()
            val images = mutableMapOf<String, ByteArray>()
            val imageProvider: ImageFetcher = object : ImageFetcher {
                override fun preFetch(urls: Array<String>) {
                    urls.forEach { url -> fetchImage(url) }
                }

                override fun fetchImage(url: String) {
                    // When readFile yields null, nothing is stored, so getImage later returns null
                    // for that URL.
                    runBlocking { export.readFile(url)?.let { images[url] = it } }
                }

                override fun getImage(url: String): ByteArray? {
                    return images[url]
                }
            }
            val htmlDocument = HtmlDocument(doc, imageFetcher = imageProvider)
            println(
                htmlDocument.getHtmlString()
            )
        } catch (e: Exception) {
            println(e.stackTraceToString())
        }
    }
}
