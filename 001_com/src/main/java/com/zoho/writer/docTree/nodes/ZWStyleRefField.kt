/*
 * A style-reference auto field pairs a style reference with the text it displays, and returns that
 * same style as its auto field style. The secondary constructor fills the id with
 * Utils.getRandomString(10).
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyleRef
import com.zoho.writer.utils.Utils

class ZWStyleRefField(
    override val fid : String,
    override var style : ZWStyleRef,
    override var fieldValue: ZWStyleRefText): ZWAutoField() {

    constructor(style: ZWStyleRef, fieldValue: ZWStyleRefText): this(Utils.getRandomString(10), style, fieldValue)

    /**
     * Returns the style itself as the auto field style.
     */
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep : Boolean) : ZWLeafNode {
        // A new text node is built from the old text and its style object, so the clone does not
        // share the old text node.
        return ZWStyleRefField(fid, style.clone() as ZWStyleRef, ZWStyleRefText(fieldValue.style, fieldValue.text)).also {
            it.start = start
            it.end = end
        }
    }

}
