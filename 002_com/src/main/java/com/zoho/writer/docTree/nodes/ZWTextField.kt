package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

/**
 * Run holding a field's text. type defaults to "field", and start and end begin at 0.
 */
class ZWTextField(
    var fieldValue: ZWText,
    private val style: ZWCommonFieldStyle,
    private val type:String="field"
) : AbsZWRun() {
    override fun getStyle(): ZWCommonFieldStyle {
        return style
    }

    override fun getType(): String {
        return type
    }

    override var start: Int = 0

    override var end: Int = 0
}
