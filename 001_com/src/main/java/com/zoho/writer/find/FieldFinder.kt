/*
 * Picks a BlockFinder routine by field-type key and runs it on a search content's styles. It
 * returns an empty list whenever the styles, the key or a routine is missing.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList

object FieldFinder {

    /**
     * Keys are matched exactly and case-sensitively against fieldType.
     */
    private val finderMap = mapOf(
        "all" to { styles: ZWArrayList<ZWStyle?> -> BlockFinder.findAllFields(styles) },
        "autofield" to { styles: ZWArrayList<ZWStyle?> -> BlockFinder.findAutoFields(styles) },
        "fillablefield" to { styles: ZWArrayList<ZWStyle?> -> BlockFinder.findFillableFields(styles) },
        "mergeField" to { styles: ZWArrayList<ZWStyle?> -> BlockFinder.findMergeFields(styles) },
    )

    fun find(
        searchContent: FindSearchContent,
        fieldType: String?
    ): ZWArrayList<FindMatchResult> {
        val styles = searchContent.styles
        if (styles == null || fieldType == null) {
            return ZWArrayList()
        }

        // An unrecognised key gives no finder, which ends in an empty list.
        val finder = finderMap[fieldType]

        val found = finder?.invoke(styles)

        return found ?: ZWArrayList()
    }
}
