/*
 * A single-line text-input fillable field whose id, inline style and default displayed value all
 * come from the field name and one fid.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

/**
 * If fieldValue is omitted, the default is an empty ZWText tagged with fid that displays the field
 * name. A supplied fieldValue is used as given.
 */
open class ZWTextInputFillableField @JvmOverloads constructor(
  override val fieldName: String,
  override val fid: String = Utils.getRandomString(10),
  override val fieldValue: ZWText = ZWText(0, 0).also {
      it.style = ZWFieldTextStyle("fillablefield", fid)
      it.text = fieldName
  }
) : ZWFillableField() {
    // The style reuses fid as its id, which links the style to the value's text style.
    override val style: ZWFillableFieldInlineStyle = ZWFillableFieldInlineStyle(
      fieldName,
      ZWFillableFieldInfo.singleLine,
      ZWFillableFieldType.textinput,
      id = fid
    )

    // Shallow and deep clones both return this same instance.
    override fun clone(deep: Boolean): ZWLeafNode {
        return this;
    }
}
