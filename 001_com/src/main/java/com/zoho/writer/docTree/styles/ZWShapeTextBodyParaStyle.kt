/*
 * Holds a paragraph's optional, serializable style settings for shape text, with every property
 * defaulting to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyParaStyle @JvmOverloads constructor(
    var halign: String? = null,
    var level: Int? = null,
    var listStyle: ZWShapeTextBodyListStyle? = null,
    var spacing: ZWShapeTextParaSpacing? = null,
    var margin: ZWShapeGradientOffset? = null,
    var indent: Float? = null,
    var dir: String? = null,
    var defPrProps: ZWShapeTextBodyPortionProps? = null,
){
    /**
     * Stores only the enum's value string, so serialized output carries halign as plain text.
     */
    fun setZWShapeTextBodyHalign(zwShapeTextBodyHalign: ZWShapeTextBodyHalign){
        halign = zwShapeTextBodyHalign.value
    }
    /**
     * Like the halign setter, this stores the enum's value string in dir.
     */
    fun setZWShapeTextBodyDir(zwShapeTextBodyDir: ZWShapeTextBodyDir){
        dir = zwShapeTextBodyDir.value
    }
}
