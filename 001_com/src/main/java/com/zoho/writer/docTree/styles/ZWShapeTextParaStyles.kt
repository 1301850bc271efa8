/*
 * Holds paragraph styling for shape text as a serializable data class, keeping alignment and
 * direction as plain strings that two helper methods fill from enum values.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextParaStyles @JvmOverloads constructor(
    var halign: String? = null,
    var level: Int? = null,
    var listStyle: ZWShapeTextBodyListStyle? = null,
    var spacing: ZWShapeTextParaSpacing? = null,
    var margin: ZWShapeGradientOffset? = null,
    var indent: Float? = null,
    var dir: String? = null,
    var defPrProps: ZWShapeTextBodyPortionProps? = null
){
    // Sets halign from the enum's value
    fun ZWShapeTextHalign(zwShapeTextHalign: ZWShapeTextHalign){
        halign = zwShapeTextHalign.value
    }

    // Sets dir from the enum's value
    fun ZWShapeDir(zwShapeDir: ZWShapeTextBodyDir){
        dir = zwShapeDir.value
    }

}
