package com.zoho.writer.builder

/**
 * Blocking image source. getImage returns null for an image that cannot be resolved.
 */
interface ImageFetcher {
    /**
     * Prefetch images in one request if supported or
     * just save them for prefetching with the first [getImage] call.
     */
    fun preFetch(urls: Array<String>)

    /**
     * Called for each image.
     *
     * @return [ByteArray] for image or null if cannot resolve.
     */
    fun getImage(url: String): ByteArray?
    fun fetchImage(url: String): Unit
}
