/*
 * Describes a formula-driven auto field for serialization: an id, the formula text and an optional
 * map whose values are encoded through ZWFormulaFieldInfoStyleSerializer.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The opt-in is required by EncodeDefault. That annotation makes isauto (0) and ftype
 * (autoformula) appear in the output even at their defaults. JvmOverloads lets Java callers omit
 * trailing defaulted arguments.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWAutoFieldFormulaStyle @JvmOverloads constructor(override var id: String, var formula:String,
                                   @EncodeDefault override var isauto:Int = 0, @EncodeDefault override val ftype:ZWAutoFieldType = ZWAutoFieldType.autoformula,
                                   var fieldInfos: ZWMap<String, @Serializable(with = ZWFormulaFieldInfoStyleSerializer::class) ZWFormulaFieldInfoStyle>? = null): ZWAutoFieldStyles() {
}
