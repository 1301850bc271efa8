/*
 * Base class for text runs: content and format expose text and style as read-only views, and
 * computedFormat caches the result of KUtil's lookup. The cache is refreshed only when
 * updateComputedFormatInternal is called.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.styles.ZWStyle

abstract class AbsZWRun: AbstractZWLeaf(), ZWRun{
    var computedFormat: Any? = null
    open var text: String = ""
    val content: String
        get() {
            return text
        }
    val format: ZWStyle
        get() {
            return style
        }

    // A run takes over the section of the node it is attached to
    override var parent: ZWNode? = null
        set(value) {
            // The section is set before the parent is stored, so the run registers in the new
            // parent's section map; a null parent leaves section null.
            this.section = value?.section
            field = value
        }

    fun updateComputedFormatInternal() {
        // The parent must be null or a ZWParagraph, or the cast throws; a null parent passes a
        // null heading type.
        computedFormat = KUtil.getKtComputedFormatAt(index, type, (parent as ZWParagraph?)?.headingType,null,"ZWRun here")


    }

}
