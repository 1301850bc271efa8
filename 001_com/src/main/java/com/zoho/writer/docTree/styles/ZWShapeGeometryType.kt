/*
 * Lists the shape geometry kinds, each carrying its uppercase string in value.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName

@SerialName("type")
enum class ZWShapeGeometryType(val value: String) {
    Preset("PRESET"),
    Custom("CUSTOM"),
    Preset_Smart("PRESET_SMART")
}
