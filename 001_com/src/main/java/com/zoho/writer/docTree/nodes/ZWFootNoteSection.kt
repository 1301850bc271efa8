/*
 * Footnote section node that makes itself its own section when built and clones with or without
 * its children.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.utils.Utils

import kotlin.jvm.JvmOverloads

class ZWFootNoteSection(
    override var start: Int,
    override var end: Int,
    override var style: ZWFootNoteSectionStyle
) : ZWMetaSection() {

    override val hfType: Int = 2

    override val secType: String = "footnote"

    @JvmOverloads
    constructor(id: String = Utils.getRandomString(6), style: ZWFootNoteSectionStyle = ZWFootNoteSectionStyle(id)) : this(0, 0, style)

    init {
        setSection(this)
    }

    override fun clone(deep: Boolean): ZWFootNoteSection {
        val newSection =
            ZWFootNoteSection(start, end, style.clone() as ZWFootNoteSectionStyle).apply {
                if (deep) {
                    // A deep copy sets end to start + 1 before appending the cloned children; for
                    // example, start 4 gives end 5.
                    this.end = start + 1
                    this@ZWFootNoteSection.children.forEach {
                        this.appendChild(it.clone(deep) as ZWRootChild)
                    }
                }
                // Whether shallow or deep, the copy links back to its source node.
                this.sdkInfo.referredNode = this@ZWFootNoteSection
            }
        return newSection
    }
}
