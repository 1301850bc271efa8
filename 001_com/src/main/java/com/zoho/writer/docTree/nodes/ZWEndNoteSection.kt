/*
 * Endnote section node that is a meta section and serves as its own section. It can be built from
 * explicit offsets or from an id that also names its style. Cloning copies the style and, when
 * deep, clones each child onto the copy.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

class ZWEndNoteSection(
    override var start: Int,
    override var end: Int,
    override var style: ZWEndNoteSectionStyle
) : ZWMetaSection() {

    override val hfType: Int = 2

    override val secType: String = "endnote"

    init {
        section = this
    }

    @JvmOverloads
    constructor(
        id: String = Utils.getRandomString(6),
        style: ZWEndNoteSectionStyle = ZWEndNoteSectionStyle(id)
    ) : this(0, 0, style)

    override fun clone(deep: Boolean): ZWEndNoteSection {
        val clone = ZWEndNoteSection(this.start, this.end, this.style.clone() as ZWEndNoteSectionStyle)
            .apply {
                if (deep) {
                    // A deep clone resets end to one past start before children are appended, e.g.
                    // start 5 gives end 6.
                    this.end = this.start + 1
                    this@ZWEndNoteSection.children.forEach { child ->
                        this.appendChild(child.clone(deep) as ZWRootChild)
                    }
                }
            }

        clone.sdkInfo.referredNode = this

        return clone
    }
}
