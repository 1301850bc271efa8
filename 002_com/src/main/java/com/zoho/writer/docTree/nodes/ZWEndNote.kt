/*
 * End-note run whose default style uses cls "endnote"; assigning a parent also adopts that
 * parent's section, and a null parent clears it.
 */
package com.zoho.writer.docTree.nodes

class ZWEndNote(override val style: ZWEndFootNoteStyle = ZWEndFootNoteStyle("endnote")) : ZWRoot(), ZWRun {
    override val type = "dummyType"
    override var start = 0
    override var end = 0
    override var parent: ZWNode? = null
        set(value) {
            section = value?.section
            field = value
        }
}
