/*
 * Marker type whose JSON is decoded into a concrete class chosen by
 * ZWFormulaFieldInfoStyleSerializer.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable(with = ZWFormulaFieldInfoStyleSerializer::class)
interface ZWFormulaFieldInfoStyle
