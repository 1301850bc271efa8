/*
 * Serializable, mutable number-format settings, with the default locale looked up at each
 * construction.
 */
package com.zoho.writerkmpthirdparty.icu

import kotlinx.serialization.Serializable

@Serializable
data class NumberFormatOptions(var style :NumberFormat.UNumberFormatStyle= NumberFormat.UNumberFormatStyle.UNUM_PATTERN_DECIMAL,var pattern:String = "",var locale:String=ULocale.getDefault()) {
}
