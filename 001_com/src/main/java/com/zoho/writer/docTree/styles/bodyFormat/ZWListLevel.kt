/*
 * Serializable record for one list level, holding its numbering type, start value, paragraph style
 * and check-list data, with a field-by-field comparison of two levels.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The start value is always written when serialized, even at its default of 1, and dataCustomData
 * uses the key "data-custom_data".
 */
@Serializable
class ZWListLevel(
    var type: Int,
    var ltype: Int? = null,
    @EncodeDefault var startsWith: Int = 1,
    var paraFormat: ZWDefaultParaStyle? = null,
    var c: String? = null,
    var bullet_id: Int? = null,
    var htype: Int? = null,
    var pStyle: String? = null,
    var lvlJc: String? = null,
    @SerialName("data-custom_data") var dataCustomData:CheckListCustomData? = null
    ) : ZWListLevelStyle {
    /**
     * This overloads equals with a ZWListLevel? parameter and does not override equals(Any?).
     */
    fun equals(other: ZWListLevel?): Boolean {
        if (other == null)
            return false
        if (other === this)
            return true
        // paraFormat and dataCustomData are not compared, so levels that differ only there count
        // as equal.
        return (this.type == other.type && this.ltype == other.ltype && this.startsWith == other.startsWith && this.c == other.c && this.bullet_id == other.bullet_id && this.htype == other.htype && this.pStyle == other.pStyle && this.lvlJc == other.lvlJc)
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getBullet_id_") fun getBullet_id() = bullet_id
    /**
     * The distinct JvmName keeps this from clashing with the property getter generated for c.
     */
    @JvmName("getC_") fun getC() = c
    @JvmName("getDataCustomData_") fun getDataCustomData() = dataCustomData
    @JvmName("getStartsWith_") fun getStartsWith() = startsWith
}
