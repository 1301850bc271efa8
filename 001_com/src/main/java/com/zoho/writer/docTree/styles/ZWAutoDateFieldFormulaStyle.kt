/*
 * Serializable formula-field style whose type defaults to "autofield", carrying an optional map of
 * auto-date formula info.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.Serializable

@Serializable
class ZWAutoDateFieldFormulaStyle (
    val type:String="autofield",
    val autodate: ZWMap<String, AutoDateFormulaInfo>? = null
) : ZWFormulaFieldInfoStyle, CommonMMInfo
