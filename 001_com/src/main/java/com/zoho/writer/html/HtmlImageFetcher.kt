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
        // runBlocking lets the suspending image-node lookup fit the synchronous ImageFetcher
        // contract, so the calling thread waits until the bytes are stored.
        runBlocking {
            val imageNode = htmlObj.getImageNode(url)
            if (imageNode != null) {
                val bytes = imageNode.getImageBytes()
                // A URL with no node or no bytes is skipped, and getImage then returns null for
                // it.
                if (bytes != null) {
                    images[url] = bytes
                }
            }
        }
    }
}
