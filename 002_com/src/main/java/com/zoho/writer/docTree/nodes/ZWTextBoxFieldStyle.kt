/*
 * Serializable style for a fillable text-box field. It holds height and width with their units,
 * and the multi-line field info under the key ffInfo. Its fid depends on a render type that is
 * never serialized.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWMultiLineTextFieldInfo
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWTextBoxFieldStyle @JvmOverloads constructor(
    override var ht: Float,
    override var ht_un: String,
    override var wid: Float,
    override var wid_un: String,
    @SerialName("ffInfo") val fieldInfo: ZWMultiLineTextFieldInfo,
    @Transient
    override var render_type: String? = "inline",
    @EncodeDefault val cls: String = "fillablefield") : ZWTextBoxCommonStyle(),ZWFillableFieldStyle {
    // Floating fields get a new random id on every read; assignments are ignored.
    override var fid: String?
        get() = if((render_type == "float")) Utils.getRandomString(7) else null
        set(value) {}
}
