/*
 * Describes a serializable fillable multi-line text box field: its height and width with units,
 * field info serialized as ffInfo, and a class tag, combining the common text box style with the
 * fillable field contract.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWMultiLineTextFieldInfo
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWTextBoxFieldStyle @JvmOverloads constructor(
    override var ht: Float,
    @SerialName("ht_un") override var ht_un: String,
    override var wid: Float,
    @SerialName("wid_un") override var wid_un: String,
    @SerialName("ffInfo") val fieldInfo: ZWMultiLineTextFieldInfo,
    @EncodeDefault val cls: String = "fillablefield"
) : ZWTextBoxCommonStyle(), ZWFillableFieldStyle {

    /**
     * Computed once at construction, after all constructor properties are set; because it stays a
     * var, reassigning it changes what fid returns.
     */
    @EncodeDefault
    override var render_type: String? = ZWFloatObjStyle.getRenderType(this)

    // Floating fields get a fresh random id on every read; assigned values are ignored.
    override var fid: String?
        get() = if (render_type == "float") Utils.getRandomString(7) else null
        set(value) {}
}
