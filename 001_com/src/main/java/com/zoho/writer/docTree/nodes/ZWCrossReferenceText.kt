/*
 * Text node for cross-reference content, styled by a field text style made from the class name and
 * field id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle

class ZWCrossReferenceText(cls: String, content: String, fid: String) : ZWText(0, 0, content) {
    override var style: ZWTextStyle = ZWFieldTextStyle(cls, fid)
}
