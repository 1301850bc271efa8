/*
 * Serializable sensitivity label; the defaults make a bare instance disabled, with empty id and
 * name and null markings.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class SensitivityLabel @JvmOverloads constructor(
    val enabled:Boolean = false,
    val labelId:String = "",
    val name: String= "",
    val markings: SensitivityLabelMarkings? = null
){
}
