/*
 * Holds the style of a fillable-field operation as a kotlinx-serializable object; the type comes
 * from the constructor, and every other property keeps its initial value until decoding sets it.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.FFInfoSerializer
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWFillableFieldOpStyle(override val type: String) : AbsZWOpStyle(), ZWOpCommonFillableFieldStyle {

    override val name:String? = null

    override var disabled: Boolean ?= null

    override var mandatory: Boolean ?= null

    /**
     * Encoded under the key ffInfo through FFInfoSerializer instead of the default serializer for
     * its type.
     */
    @SerialName("ffInfo")
    @Serializable(with = FFInfoSerializer::class)
    override val zwFillableFieldInfo: ZWCommonFillableFieldInfo? = null

    @SerialName("ffType")
    override val fillableFieldType: ZWFillableFieldType? = null

    override var helpText: String ?= null

    override val id: String = ""

    var geo_transformation: GeoTransformation ?= null

    var render_type: String ?= null



}
