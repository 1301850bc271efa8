/*
 * Image float-object style whose type is always encoded as "image".
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.ZWImageOpStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWFloatObjImageStyle: ZWFloatObjStyle() {
    @EncodeDefault
    override val type: String = "image"
    var lockAspectRatio : Int? = null
        set(value) {
            // Every assignment notifies any listener with an op style carrying only this value.
            field = value
            listener?.onStyleChange(ZWImageOpStyle(type).also {
                it.lockAspectRatio = value
            })
        }
}
