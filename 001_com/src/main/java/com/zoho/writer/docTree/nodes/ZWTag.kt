package com.zoho.writer.docTree.nodes

class ZWTag(override val style: ZWTagStyle, val child: ZWText) : AbsZWRun() {
    override val type = ""

    override var start = 0
    override var end = 0
    override var parent: ZWParentNode<ZWRun>? = null

    // Tag text is wrapped between the \u000e and \u000f marker characters
    override val nodeContent get() = "\u000e" + child.text + "\u000f"

    /**
     * Ignores deep: clones the style, shares child, and resets start, end and parent.
     */
    public override fun clone(deep: Boolean): ZWTag {
        val cloneTagStyle = style.clone() as ZWTagStyle
        return ZWTag(cloneTagStyle, child)
    }
}
