/*
 * Carries the style attributes of a signer field as a kotlinx-serializable op style whose type is
 * fixed at construction. Every property starts null, so an instance built in code holds only its
 * type until fields are assigned or the object is decoded.
 */
package com.zoho.writer.ops

import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The generated serializer covers the body properties as well as the constructor's type, including
 * those with private setters.
 */
@Serializable
class ZWSignerFieldOpStyles(override val type: String) : AbsZWOpStyle() {
    /**
     * Because the setter is private, id and the other private-set fields can't be assigned from
     * outside this class.
     */
    var id : String? = null
        private set
    var sfInfo : JsonObject? = null
        private set
    var wid : Double? = null
        private set
    var ht : Double? = null
        private set
    var signType : String? = null
        private set
    var signService : String? = null
        private set
    var wrapType: ZWWrapType? = null
    var borders : ZWBorders? = null
    var positionV : ZWPositionV? = null
    var positionH : ZWPositionH? = null
    var op: Int? = null
    var rotation: Int? = null
    var rot_ht: Double? = null
    var rot_width: Double? = null
    var mr : String? = null
    var ml : String? = null
    var mt : String? = null
    var mb : String? = null
    var wm_info: WatermarkInfo? = null
    var geo_transformation: GeoTransformation? = null
    var render_type: String? = null
    // JVM-transient only; still part of the serialized form
    @kotlin.jvm.Transient
    var isMarginAdded: Boolean? = null
    var fid: String? = null
        private set
    var ht_un: String? = null
    var wid_un: String? = null
}
