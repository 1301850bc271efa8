package com.zoho.writer.html

import com.zoho.writer.builder.HtmlExport
import com.zoho.writer.builder.ImageFetcher
import kotlinx.coroutines.runBlocking

class HtmlImageFetcher(val images: MutableMap<String, ByteArray>, val htmlObj: HtmlExport) : ImageFetcher {
    override fun preFetch(urls: Array<String>) {
        for (url in urls) {
            fetchImage(url)
        }
    }

    override fun getImage(url: String): ByteArray? {
        return images[url]
    }

    override fun fetchImage(url: String) {
        // runBlocking lets the suspending image read fit the synchronous ImageFetcher
        // contract, so the calling thread waits until the bytes are stored.
        runBlocking {
            val bytes = htmlObj.readFile(url)
            // A URL with no file in the zdoc is skipped, and getImage then returns null for it.
            if (bytes != null) {
                images[url] = bytes
            }
        }
    }
}
