package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

abstract class ZWEndNote(
    override val style: ZWEndFootNoteStyle = ZWEndFootNoteStyle("endnote"),
) : ZWRoot(), ZWRun {

    override val type: String = "dummyType"

    override var start: Int = 0

    override var end: Int = 0

    /**
     * Overriding the run parent to update the section
     * when a new parent is set.
     */
    override var parent: ZWParentNode<ZWRun>? = null
        set(value) {
            // The section is taken from the new parent before the field is stored, so a null
            // parent also clears the section.
            section = value?.section
            field = value
        }

    override val format: ZWStyle
        get() = super<ZWRun>.format
}
