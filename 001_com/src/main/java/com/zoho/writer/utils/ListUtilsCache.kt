package com.zoho.writer.utils

import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles

class ListUtilsCache {

    /**
     * Ids of previously created list images, looked up by an integer key.
     */
    private val svgImgIds = mutableMapOf<Int, Int>()
    fun getSvgImgId(key: Int) = svgImgIds.get(key)
    fun setSvgImgId(key: Int, value: Int) {
        svgImgIds[key] = value
    }

    /**
     * Stores, for each abstract num id, the list ids created from it.
     */
    private val abstractCache = mutableMapOf<String, MutableList<String>>()
    /**
     * Never returns null: an unknown id yields a new empty list that is not stored, so adding to
     * it changes nothing.
     */
    fun getAbstractCache(absId: String): List<String>? = abstractCache.get(absId) ?: mutableListOf()
    fun setAbstractCache(absId: String, listId: String) {
        // Appends without checking, so the same list id can be recorded twice.
        abstractCache.getOrPut(absId) { mutableListOf() }.add(listId)
    }

    fun clearAbstractCache() {
        abstractCache.clear()
    }

    var stylesCache: ZWDefaultStyles? = null
    var computedStylesCache: ZWDefaultStyles? = null
}
