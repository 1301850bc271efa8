/*
 * Serves image bytes from a shared map keyed by url; preFetch fills it through fetchImage, and
 * getImage only reads what is already stored.
 */
package com.zoho.writer.html

import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.builder.ImageFetcher
import kotlinx.coroutines.runBlocking

class DocumentImageFetcher internal constructor(
    private val images: MutableMap<String, ByteArray>, 
    private val htmlObj: HtmlExport
) : ImageFetcher {

    override fun preFetch(urls: Array<String>) {
        urls.forEach {
            fetchImage(it)
        }
    }

    override fun getImage(url: String): ByteArray? {
        return images[url]
    }

    // Reads the image synchronously and caches it under its url
    override fun fetchImage(url: String) {
        runBlocking {
            // A null read stores nothing, so getImage then returns null for that url.
            htmlObj.readFile(url)?.let { images[url] = it }
        }
    }

}
