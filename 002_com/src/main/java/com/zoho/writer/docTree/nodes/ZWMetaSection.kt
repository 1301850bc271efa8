/*
 * A section anchored at an offset inside a paragraph; its absolute position is the paragraph's
 * index plus that offset.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.EmptyObject

abstract class ZWMetaSection : ZWSection() {
    private var rangeIndex: Int = 0
    private var containingParaNode: ZWParagraph? = null

    fun setRangeIndex(index: Int){
        rangeIndex = index
    }

    fun setContainingParaNode(para: ZWParagraph) {
        containingParaNode = para
        // Fires the reference-updated event only after the new paragraph is stored.
        trigger("metasection/referenceupdated");
    }

    fun getRangeIndex(): Int {
        // Without a containing paragraph the offset alone is used.
        return (containingParaNode?.getIndex() ?: 0) + rangeIndex
    }

    fun getRangeFormat(): Any {
        // Falls back to an EmptyObject when there is no parent or no raw format.
        return (parent as ZWDocument?)?.getRawFormatAt(getRangeIndex()) ?: EmptyObject();
    }

    fun getContainingPara(): ZWParagraph? {
        return containingParaNode;
    }

    fun getContainingSection(): ZWSection? {
        return containingParaNode?.section;
    }

}
