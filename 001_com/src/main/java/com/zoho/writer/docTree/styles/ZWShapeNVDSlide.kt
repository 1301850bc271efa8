/*
 * Serializable slide target, named slide: type is required, while fixed and dynamic are optional,
 * and all three are kept as strings.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("slide")
data class ZWShapeNVDSlide(var type: String, var fixed: String? = null, var dynamic: String? = null){
    fun setZWShapeNVDSlideType(zwShapeNVDSlideType: ZWShapeNVDSlideType) {
        type = zwShapeNVDSlideType.value
    }
    /**
     * Writes into dynamic, not type, and leaves type unchanged.
     */
    fun setZWShapeNVDDynamicSlideType(zwShapeNVDDynamicSlideType: ZWShapeNVDDynamicSlideType) {
        dynamic = zwShapeNVDDynamicSlideType.value
    }
}
