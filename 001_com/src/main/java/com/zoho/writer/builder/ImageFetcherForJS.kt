package com.zoho.writer.builder

/**
 * Same contract as ImageFetcher, but getImage suspends and must be called from a coroutine.
 */
interface ImageFetcherForJS {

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
        suspend fun getImage(url: String): ByteArray?

}
