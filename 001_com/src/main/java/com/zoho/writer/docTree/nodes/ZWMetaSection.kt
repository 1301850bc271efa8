/*
 * Tracks a meta section's position as an offset relative to an optional containing paragraph, and
 * looks up its formatting at that position through the owning document.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

abstract class ZWMetaSection : ZWSection() {
    private var ownRangeIndex = 0
    private var containingParaNode: ZWParagraph? = null

    var rangeIndex: Int
        get() {
            // The absolute position is the section's own offset plus the paragraph's index: offset
            // 3 in a paragraph at index 10 gives 13, and with no paragraph set it stays 3.
            return ownRangeIndex + (containingParaNode?.index ?: 0)
        }
        set(index) {
            // Only the section's own offset is stored here; the paragraph part is still added when
            // the value is read.
            this.ownRangeIndex = index
            this.trigger("metaSection/rangeIndex/Updated")
        }

    fun setContainingParaNode(para: ZWParagraph) {
        this.containingParaNode = para
        trigger("metasection/referenceupdated")
    }

    val rangeFormat: ZWStyle?
        get() {
            return (this.parent as ZWDocument?)?.docApi?.getRawFormatAt(rangeIndex)
        }

    val containingPara: ZWParagraph?
        get() {
            return this.containingParaNode
        }

    val containingSection: ZWSection?
        get() {
            return this.containingParaNode?.section
        }

    suspend fun build() {
        // Unknown images are processed only when a section exists and its internal build returns
        // true.
        if (this.section?.buildInternal() == true) {
            this.processUnknownImages()
        }
    }
}
