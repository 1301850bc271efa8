/*
 * A footnote is both a root and a run, with a "footnote" style and range 0..0 by default.
 */
package com.zoho.writer.docTree.nodes

class ZWFootNote(override val style: ZWEndFootNoteStyle = ZWEndFootNoteStyle("footnote")): ZWRoot(), ZWRun{

    override val type: String = "dummyType"
    override var start: Int = 0
    override var end: Int = 0

    /**
     * Setting a parent first passes the parent's section to setSection, or null when detaching.
     */
    override var parent: ZWNode? = null
        set(newParent){
            setSection(newParent?.section)
            field = newParent
        }
}
