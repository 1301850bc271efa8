package com.zoho.writer.find

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList

object BlockFinder {

    // Regex patterns for block types
    private object FieldTypeRegex {
        /**
         * Regex.matches needs the whole type string to match, so each alternative is an exact,
         * case-sensitive type name such as "mergeField".
         */
        val ALL = Regex("autofield|fillablefield|mergeField|image")
        val AUTOFIELD = Regex("autofield")
        val FILLABLEFIELD = Regex("fillablefield|image")
        val MERGEFIELD = Regex("mergeField")
        val ENDNOTE = Regex("endnote")
        val FOOTNOTE = Regex("footnote")
    }

    /**
     * Core block finder.
     * Two-pass algorithm:
     *   Pass 1: Scan styles, match by type regex, build map for common-field types, track image-fields directly
     *   Pass 2: Filter out blocks where start == end (incomplete pairs)
     */
    private fun find(styles: ZWArrayList<ZWStyle?>?, blockTypeRegex: Regex): ZWArrayList<FindMatchResult> {
        // A null style list gives an empty result.
        if (styles == null) return ZWArrayList()

        val fieldsObj = mutableMapOf<String, FindMatchResult>()
        val blocks = ZWArrayList<FindMatchResult>()

        // Pass 1: Scan styles
        for (index in 0 until styles.size) {
            val style = styles.get(index) ?: continue

            if (!blockTypeRegex.matches(style.type)) continue

            // Only ALL and FILLABLEFIELD accept "image". An image covers one style index and is
            // reported as "fillablefield". An image style that is not a ZWImageFieldStyle is
            // ignored.
            if (style.type == "image") {
                // Image fields are tracked directly -- each image is its own block
                if (style is ZWImageFieldStyle) {
                    blocks.add(FindMatchResult(
                        start = index,
                        end = index + 1,
                        type = "fillablefield"
                    ))
                }
            } else if (style is ZWCommonFieldStyle) {
                // Common-field types are paired via their id
                val fieldId = style.id

                // The first style with an id opens a block with start == end == index. A later
                // style with the same id closes it with end = index + 1, so ids at 4 and 9 give
                // 4..10.
                if (fieldsObj.containsKey(fieldId)) {
                    val loc = fieldsObj[fieldId]
                    if (loc != null) {
                        loc.end = index + 1
                        blocks.add(loc)
                    }
                } else {
                    // Blocks are added when they close, so results come in order of closing index,
                    // not opening index.
                    fieldsObj[fieldId] = FindMatchResult(
                        start = index,
                        end = index,
                        type = style.type
                    )
                }
            }
        }

        // Pass 2: Filter out incomplete pairs (where start == end means no closing style found)
        val finalBlock = ZWArrayList<FindMatchResult>()
        for (block in blocks) {
            if (block.start != block.end) {
                finalBlock.add(block)
            }
        }

        return finalBlock
    }

    // --- Public API ---

    fun findAllFields(styles: ZWArrayList<ZWStyle?>): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.ALL)
    }

    fun findAutoFields(styles: ZWArrayList<ZWStyle?>): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.AUTOFIELD)
    }

    fun findFillableFields(styles: ZWArrayList<ZWStyle?>): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.FILLABLEFIELD)
    }

    fun findMergeFields(styles: ZWArrayList<ZWStyle?>): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.MERGEFIELD)
    }

    fun findFootnotes(styles: ZWArrayList<ZWStyle?>?): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.FOOTNOTE)
    }

    fun findEndnotes(styles: ZWArrayList<ZWStyle?>?): ZWArrayList<FindMatchResult> {
        return find(styles, FieldTypeRegex.ENDNOTE)
    }
}
