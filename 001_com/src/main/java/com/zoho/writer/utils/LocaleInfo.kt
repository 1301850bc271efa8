/*
 * Singleton whose mutable currency map is filled by getLocaleCurrencySymbolMap on first access.
 */
package com.zoho.writer.utils

import com.zoho.writer.ds.ZWMap

object LocaleInfo {
    var localeCurrencySymbolMap: ZWMap<String, LocaleCurrencyCode> = getLocaleCurrencySymbolMap()
}
