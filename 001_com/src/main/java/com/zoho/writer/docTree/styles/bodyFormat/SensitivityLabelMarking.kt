/*
 * Serializable marking text with an optional font; the defaults give empty text and a null font.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class SensitivityLabelMarking @JvmOverloads constructor(
    val text:String = "",
    val font: SensitivityLabelMarkingFont? = null
){
}
