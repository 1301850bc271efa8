/*
 * Serializable tweak modes, each mapped to the upper-case string that mode stores.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWShapePictFillTweakMode(val value: String) {
    Modify("MODIFY"),
    Offset("OFFSET"),
    Absolute("ABSOLUTE")
}
