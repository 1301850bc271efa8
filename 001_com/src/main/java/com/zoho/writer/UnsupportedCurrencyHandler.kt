/*
 * Converts strings between a currency code and its symbol for a fixed set of locales. The shared
 * table in the companion object holds one code and one symbol for each locale. The regex of locale
 * keys is built from that table once, when the class is initialised, so reassigning the table
 * later changes the replace functions and `locales` but not `regex`.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf

class UnsupportedCurrencyHandler {

    companion object {

        // Locale -> currency symbol and ISO currency code for currencies without platform support
        var unsupportedCurrencies: ZWMap<String, ZWMap<String, String>> = zwMapOf(
                "ar-BH" to zwMapOf("currencySymbol" to "د.ب.", "currencyCode" to "BHD"),
                "bn-BD" to zwMapOf("currencySymbol" to "৳", "currencyCode" to "BDT"),
                "ar-EG" to zwMapOf("currencySymbol" to "ج.م", "currencyCode" to "EGP"),
                "ar-QA" to zwMapOf("currencySymbol" to "ر.ق", "currencyCode" to "QAR"),
                "ar-SA" to zwMapOf("currencySymbol" to "ر.س", "currencyCode" to "SAR"),
                "ar-KW" to zwMapOf("currencySymbol" to "د.ك", "currencyCode" to "KWD")
        )

        /**
         * Joins the keys into an alternation such as "ar-BH|bn-BD|…", so any one of them is
         * matched.
         */
        private val unsupportedCurrencyRegex = Regex(unsupportedCurrencies.keys.joinToString("|"), RegexOption.MULTILINE)

        val locales: Set<String>
            get() = unsupportedCurrencies.keys

        val regex: Regex
            get() = unsupportedCurrencyRegex

        fun replaceCurrencyCode(value: String): String {
            var outValue: String = value
            for (key in unsupportedCurrencies.keys) {
                val currValue = unsupportedCurrencies.getValue(key)
                val rgx = Regex(currValue.getValue("currencyCode"))
                // `matches` needs the whole string to equal the code. For example "BHD" becomes
                // "د.ب.", but "10 BHD" is returned unchanged.
                if (rgx.matches(outValue)) {
                    outValue = outValue.replace(currValue.getValue("currencyCode"), currValue.getValue("currencySymbol"), false)
                    // Stops at the first table entry that matches, in key order.
                    break
                }
            }
            return outValue
        }

        fun replaceCurrencySymbol(value: String): String {
            var outValue: String = value
            for (key in unsupportedCurrencies.keys) {
                val currValue = unsupportedCurrencies.getValue(key)
                val rgx = Regex(currValue.getValue("currencySymbol"))
                // The symbol must also match the whole input, as with codes above.
                if (rgx.matches(outValue)) {
                    outValue = outValue.replace(currValue.getValue("currencySymbol"), currValue.getValue("currencyCode"), false)
                    break
                }
            }
            return outValue
        }
    }

}
