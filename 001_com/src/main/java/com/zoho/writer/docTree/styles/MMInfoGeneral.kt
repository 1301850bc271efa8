/*
 * Combines three info contracts, and serialization goes through the custom MMInfoSerializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = MMInfoSerializer::class)
interface MMInfoGeneral : MMInfoRequired, MMInfoMappedValues, ZWFormulaFieldInfoStyle {

    companion object
}
