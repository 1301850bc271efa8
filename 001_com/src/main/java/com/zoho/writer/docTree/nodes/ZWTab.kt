/*
 * Models a tab run in the document tree, covering the range from start to end and carrying a tab
 * style.
 */
package com.zoho.writer.docTree.nodes

class ZWTab(override var start: Int, override var end: Int, override var style: ZWTabStyle) :
    AbsZWRun(), ZWTextRun, ZWTextContainer {
    override val type = "tab"
    override var text: String = "\t"
    override val textContent: String
        get() = text

    /**
     * Stays fixed at a tab even if text is reassigned, while textContent follows text.
     */
    override val nodeContent: String
        get() = "\t"

    override fun clone(deep: Boolean): ZWTab {
        // Ignores deep and always clones the style; text is not carried over, so the copy starts
        // with a tab.
        return ZWTab(start, end, style.clone())
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getText_") fun getText() = text
    @JvmName("getType_") fun getType() = type
}
