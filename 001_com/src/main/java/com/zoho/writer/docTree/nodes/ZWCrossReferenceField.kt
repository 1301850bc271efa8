/*
 * Models a cross-reference auto field whose displayed value is a text node tied to the field's id
 * and its style's ftype.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.utils.Utils

class ZWCrossReferenceField @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10), override var style: ZWCrossReferenceFieldStyle, content: String) : ZWAutoField() {

    /**
     * Built once, from the style given at construction; assigning a new style later does not
     * rebuild this text.
     */
    override var fieldValue: ZWText = ZWCrossReferenceText(style.ftype.toString(), content, fid)


    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode {
        TODO("Not yet implemented")
    }
}
