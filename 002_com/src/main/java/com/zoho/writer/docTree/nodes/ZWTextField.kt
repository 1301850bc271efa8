/*
 * Defines a run holding a field's text and style; start and end offsets default to zero.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

class ZWTextField(
    var fieldValue: ZWText,
    override val style: ZWCommonFieldStyle,
    override val type:String="field"
) : AbsZWRun() {

    override var start: Int = 0

    override var end: Int = 0
}
