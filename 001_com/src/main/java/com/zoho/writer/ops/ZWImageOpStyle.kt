/*
 * Holds the style of an image operation as nullable, kotlinx-serializable properties that are
 * decoded from and encoded to JSON. Every field other than type starts as null, so an unset style
 * leaves the field at its default. Most fields are mutable vars. A few are vals, which only
 * deserialization can fill. One field, isMarginAdded, lives only in memory.
 */
package com.zoho.writer.ops

import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.MapDetails
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWImageFieldInfo
import com.zoho.writer.docTree.styles.ZWLinkData
import com.zoho.writer.docTree.styles.ZWMultiLineTextFieldInfo
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeMMInfos
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

@Serializable
class ZWImageOpStyle(
    // always written, even when it still holds the default
    @EncodeDefault
    override var type: String = "image"
): AbsZWOpStyle() {

    var wrapType: ZWWrapType? = null
    var borders: ZWBorders? = null
    /**
     * Transient keeps this flag out of the JSON in both directions, so a decoded instance always
     * has null here until code sets it.
     */
    @Transient
    var isMarginAdded: Boolean? = null
    var positionV: ZWPositionV? = null
    var positionH: ZWPositionH? = null
    var op: Float? = null
    var rotation: Int? = null
    var rot_ht: Double? = null
    var rot_width: Double? = null
    var mr: String? = null
    var ml: String? = null
    var mt: String? = null
    var mb: String? = null
    var wm_info: WatermarkInfo?= null
    var geo_transformation: GeoTransformation? = null

    var render_type: String?= null
    var lockAspectRatio: Int?=null
    var fid: String? = null
    var id: String? = null
    var ht: Float? = null
    var ht_un: String? = null
    var wid: Float? = null
    var wid_un: String? = null
    var bgc: String? = null
    var bgimg: String? = null

    /**
     * The JSON keys for the four padding fields are pt, pr, pb and pl. Renaming the Kotlin
     * properties keeps the wire format, but editing these names breaks it.
     */
    @SerialName("pt")
    var paddingTop: String? = null

    @SerialName("pr")
    var paddingRight: String? = null

    @SerialName("pb")
    var paddingBottom: String? = null

    @SerialName("pl")
    var paddingLeft: String? = null
    /**
     * Vals in the class body can still be filled by the generated deserializer, but code cannot
     * reassign them afterwards.
     */
    val subType: String? = null
    val cls: String? = null
    var fieldInfo: ZWMultiLineTextFieldInfo? = null
    var alt: String? = null
    var orginalHt: Float? = null
    var orginalWid: Float? = null
    var i_title: String? = null
    var cropRect: ZWCropRect? = null
    var zindex: Int? = null
    var img_fit: String? = null
    var src: String? = null

    @SerialName("ffInfo")
    val fillableFieldInfo: ZWImageFieldInfo? = null
    val thumbnail: String? = null
    var mapDetails: MapDetails? = null
    val barcode_info: JsonObject? = null
    val fitAs: String? = null
    val ftype: String? = null
    val mm_fld: String? = null
    val mminfo: CommonMMInfo? = null
    val sfInfo: JsonObject? = null
    var widgetSrc: String? = null
    /**
     * This map starts empty, not null, so callers can add entries without a null check.
     */
    var mminfos: MutableMap<String, ZWShapeMMInfos>? = mutableMapOf()
    var shapeData: ZWShapeData? = null
    var left: Float? = null
    var top: Float? = null
    var tooltip: String? = null
    var widthRelativeFrom: String? = null
    var heightRelativeFrom: String? = null
    var linkData: ZWLinkData? = null
    var verticalAlign: VerticalAlign? = null
    var z_tb_bgc: String? = null


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getType_") fun getType() = type
}
