package com.zoho.writer.find

import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.ds.ZWArrayList

/**
 * Scans the unit's style list and reports each floating-object position that is not an image field
 * as the one-wide match i..i+1; null styles give an empty list.
 */
object ImageFinder {

    fun find(searchContent: FindSearchContent): ZWArrayList<FindMatchResult> {
        val allImages = ZWArrayList<FindMatchResult>()
        val styles = searchContent.styles
        if (styles != null) {
            // Image fields are not counted as images
            for (i in 0 until styles.size) {
                val style = styles[i]
                if (style is ZWFloatObjStyle && style !is ZWImageFieldStyle) {
                    allImages.add(FindMatchResult(i, i + 1))
                }
            }
        }
        return allImages
    }

}
