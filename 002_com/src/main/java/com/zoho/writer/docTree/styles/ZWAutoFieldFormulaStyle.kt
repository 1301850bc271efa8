/*
 * Serializable auto-field style that carries a formula string, with ftype defaulting to
 * autoformula and isauto to 0.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault keeps both defaults in serialized output, and JvmOverloads lets Java callers omit
 * them.
 */
@Serializable
data class ZWAutoFieldFormulaStyle @JvmOverloads constructor(override val id: String, val formula : String, @EncodeDefault override val isauto: Int = 0, @EncodeDefault override val ftype: ZWAutoFieldType = ZWAutoFieldType.autoformula) : ZWAutoFieldStyles()
