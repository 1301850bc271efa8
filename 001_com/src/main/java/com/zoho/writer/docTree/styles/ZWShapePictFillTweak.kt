/*
 * Serializable picture-fill tweak holding a mode string and an optional value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePictFillTweak(var mode: String, var value: Float? = null)
{
    fun setZWShapePictFillTweakMode(zwShapePictFillTweakMode: ZWShapePictFillTweakMode) {
        // Stores the string code, not the enum name.
        mode = zwShapePictFillTweakMode.value
    }
}
