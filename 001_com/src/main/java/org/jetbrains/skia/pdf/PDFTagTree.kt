/*
 * Creates tagged-PDF structure nodes with increasing IDs under a Document root, and passes a node
 * ID to a canvas natively.
 */
package org.jetbrains.skia.pdf

import org.jetbrains.skia.Canvas
import org.jetbrains.skia.impl.Stats

class PDFTagTree() {
    private var currentNodeID : Int = 1

    lateinit var root: StructureElementNode
        private set

    /**
     * The returned node is not attached to root; link it with appendChild.
     */
    fun createNewNode(nodeType: PDFTagTypes, fAlt: String = "", fLang: String = ""): StructureElementNode {
        return StructureElementNode(currentNodeID++, nodeType.tag, fAlt, fLang)
    }


    fun setNodeID(canvas: Canvas, tagID: Int){
        Stats.onNativeCall()
        _nsetNodeID(canvas._ptr, tagID)
    }

    /**
     * Runs after currentNodeID is set to 1, so root gets ID 1 and the first created node gets ID
     * 2.
     */
    init {
        root = StructureElementNode(currentNodeID++, PDFTagTypes.DOCUMENT.tag)
    }
}
