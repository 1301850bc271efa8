/*
 * A merge field run whose inline style is built in init from fid and fieldName. The companion
 * builds a next-record field: it replaces the style after construction, copies the new style's id
 * into fid, and retags fieldValue, so all three share that id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle
import com.zoho.writer.utils.Utils

class ZWTextMergeField(
  fieldName: String,
  var fid: String = Utils.getRandomString(10),
  override val fieldValue: ZWText = ZWText(0, 0).also {
      it.style = ZWFieldTextStyle("mergeField", fid)
  },
) : ZWMergeField() {

    override var start: Int = 0
    override var end: Int = 0
    // Returns the same object as style.
    override val fieldStyle: com.zoho.writer.docTree.styles.ZWMergeFieldStyle get() = style
    @JvmName("getStyle_") fun getStyle(): ZWMergeFieldInlineStyle {
        return style
    }
    @JvmName("setStyle_") fun setStyle(style: ZWMergeFieldInlineStyle) {
        this.style = style
    }
    // This has no initializer, but init assigns it during construction, so it is set before any
    // caller can read it.
    override var style: ZWMergeFieldInlineStyle

    init {
        style = ZWMergeFieldInlineStyle(fid, fieldName)
    }

    companion object {
        /**
         * The field starts with an empty name and a random fid. The next-record style's id then
         * overwrites that fid, and the value text becomes "#".
         */
        fun getNextRecord(): ZWTextMergeField {
            val nextRecord = ZWTextMergeField("")
            nextRecord.fieldValue.text = "#"
            nextRecord.setStyle(ZWMergeFieldInlineStyle.getNextRecord())
            nextRecord.fid = nextRecord.style.id
            nextRecord.fieldValue.style = ZWFieldTextStyle("nextrecord", nextRecord.style.id)
            return nextRecord
        }
    }

    override fun clone(deep: Boolean): ZWLeafNode {
        return this;
    }
}
