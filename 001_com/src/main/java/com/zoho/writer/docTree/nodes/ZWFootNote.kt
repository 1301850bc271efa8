/*
 * Abstract footnote node that is both a tree root and a run, starting at 0..0 with a footnote
 * style by default.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

abstract class ZWFootNote(
    override val style: ZWEndFootNoteStyle = ZWEndFootNoteStyle("footnote"),
) : ZWRoot(), ZWRun {

    override val type: String = "dummyType"

    override var start: Int = 0

    override var end: Int = 0

    override val format: ZWStyle
        get() = super<ZWRun>.format

    override var parent: ZWParentNode<ZWRun>? = null
        set(value) {
            // Takes the section from the new parent before storing it, and a null parent passes
            // null to setSection.
            setSection(value?.getSection())
            field = value
        }
}
