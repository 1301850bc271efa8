/*
 * Serializable auto-fit setting that keeps its type as a plain string, which the setter takes from
 * the enum.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBoxAutoFit @JvmOverloads constructor(
    @SerialName("type")
    var type: String,
    @SerialName("normal")
    var normal: NormalAutoFit? = null
) {
    fun setZWShapeTextBoxAutoFitType(zwShapeTextBoxAutoFitType: ZWShapeTextBoxAutoFitType) {
        this.type = zwShapeTextBoxAutoFitType.value
    }


    companion object{
        /**
         * A getter, so each access builds a fresh object, and changing one never alters later
         * defaults.
         */
        val default get() = ZWShapeTextBoxAutoFit(
            ZWShapeTextBoxAutoFitType.None.value,
            null
        )
    }
}
