/*
 * Serializable style for an inline fillable field; its constructor fills the
 * ZWCommonFillableFieldStyle contract under the serial names ffInfo and ffType, and its body adds
 * fixed type and rendering tags.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class ZWFillableFieldInlineStyle @JvmOverloads constructor(
    override val name:String,
    @Serializable(with = FFInfoSerializer::class)
    @SerialName("ffInfo")
    override var zwFillableFieldInfo: ZWCommonFillableFieldInfo,
    @SerialName("ffType")
    override val fillableFieldType: ZWFillableFieldType,
    override var disabled:Boolean?=null,
    override var mandatory:Boolean?=null,
    override var helpText:String?=null,
    override val id: String = Utils.getRandomString(6)) : ZWCommonFillableFieldStyle {

    var render_type: String?="inline"

    // Always serialized, even when it still holds the default value
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override var type:String="fillablefield"

    override val tc:ZWArrayList<TCAction>?=null
}
