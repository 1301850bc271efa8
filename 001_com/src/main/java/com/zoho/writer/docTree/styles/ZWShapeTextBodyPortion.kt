/*
 * Serializable record for one portion of a shape's text body, with text written under key "t";
 * type is a plain string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyPortion @JvmOverloads constructor(
    @SerialName("t")
    var text: String? = null,
    var type: String? = null,
    var props: ZWShapeTextBodyPortionProps? = null,
    var chBoxes: MutableList<ZWShapeTextBodyCharacterBox>? = null,
    var id:String? = null,
    var mminfo:ZWShapeMMInfos?=null
){
    fun setZWShapeTextBodyPortionType(zwShapeTextBodyPortionType: ZWShapeTextBodyPortionType) {
        // Stores the enum's value string, so Field gives "FIELD", not "Field".
        this.type = zwShapeTextBodyPortionType.value
    }
}
