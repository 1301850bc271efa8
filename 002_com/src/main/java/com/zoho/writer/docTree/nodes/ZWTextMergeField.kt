/*
 * Defines a merge field whose inline style holds its id and name, and whose value text carries a
 * "mergeField" style with the same id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle
import com.zoho.writer.utils.Utils

class ZWTextMergeField(
    fieldName: String,
    var fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0,0).apply {
        style=ZWFieldTextStyle("mergeField",fid)
    }
) : ZWMergeField() {

    override var style=ZWMergeFieldInlineStyle(fid,fieldName)

    override var start: Int=0
    override var end: Int=0

    companion object{
        /**
         * Replaces the style after construction, then takes fid and the value's style id from that
         * style, so the empty name is dropped.
         */
        val nextRecord= ZWTextMergeField("").apply {
            fieldValue.text="#"
            style=ZWMergeFieldInlineStyle.nextRecord
            fid=style.getId()
            fieldValue.style=ZWFieldTextStyle("nextrecord",style.getId())
        }
    }
}
