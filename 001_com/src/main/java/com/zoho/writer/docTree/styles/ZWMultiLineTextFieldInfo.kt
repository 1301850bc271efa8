/*
 * Holds a serializable multi-line fillable field's settings, always encoding its generated id and
 * multiline subtype with the constructor values.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWMultiLineTextFieldInfo @JvmOverloads constructor(val name:String,var value:String, var maxLength:Int,@EncodeDefault var disabled: Boolean=false,
                                    @EncodeDefault var mandatory:Boolean=false,var hidden:Boolean=false,var print:Boolean=true) {
    /**
     * Body properties are excluded from equals and hashCode, and each construction, copy()
     * included, calls Utils.getRandomString(10) again.
     */
    @EncodeDefault
    val id = Utils.getRandomString(10)
    @EncodeDefault
    val subType: ZWFillableFieldSubtype = ZWFillableFieldSubtype.multiline

}
