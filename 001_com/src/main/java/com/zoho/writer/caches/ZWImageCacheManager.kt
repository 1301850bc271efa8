/*
 * Serves image bytes by URL, checking the LRU image cache first and fetching through resourcesApi
 * on a miss. Both getImage and preFetchImages fetch through fetchImage, which adds each non-null
 * result to the cache.
 */
package com.zoho.writer.caches

import com.zoho.writer.ResourcesApi
import com.zoho.writer.ds.ZWArrayList

/**
 * maxCacheSize is passed as the image cache's maxSizeInMB.
 */
class ZWImageCacheManager(val resourcesApi: ResourcesApi,maxCacheSize : Int = 256 ) {

    private val imageCollection = ZWLRUImageCache(maxCacheSize)

    private suspend fun fetchImage(url : String) : ByteArray? {
        val image = resourcesApi.getImage(url)
        if(image != null) {
            imageCollection.add(url, image)
        }
        return image
    }

    suspend fun preFetchImages(urls : ZWArrayList<String>) {
        for (url in urls) {
            val image = imageCollection.get(url)
            if (image == null) {
                val image = fetchImage(url)
                if (image != null) {
                    imageCollection.add(url , image)
                }
            }
        }
    }

    suspend fun getImage(url : String) : ByteArray? {
        val image = imageCollection.get(url)
        if(image != null){
            return image
        }
        else{
            // A null fetch result is never cached, so later calls for that URL try to fetch it
            // again.
            return fetchImage(url)
        }
    }
}
