/*
 * Describes an inline fillable form field as a serializable style, holding its field info, field
 * type, optional flags and help text, and an id made of six random characters unless one is given.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field info and type are written under the keys ffInfo and ffType, and the field info is
 * encoded by FFInfoSerializer.
 */
@Serializable
open class ZWFillableFieldInlineStyle(
    override var name : String? = null,
    @Serializable(with = FFInfoSerializer::class) @SerialName("ffInfo")  override var zwFillableFieldInfo : ZWCommonFillableFieldInfo,
    @SerialName("ffType") override val fillableFieldType : ZWFillableFieldType,
    override var disabled : Boolean? = null,
    override var mandatory : Boolean? = null,
    override var helpText: String? = null,
    override var id : String = Utils.getRandomString(6),
    var canFillPdfForm: Boolean? = null
) : AbsZWStyle(), ZWCommonFillableFieldStyle{
    var render_type : String? = "inline"
    @EncodeDefault override var type : String = "fillablefield"
}
