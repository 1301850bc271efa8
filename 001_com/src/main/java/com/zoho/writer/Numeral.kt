/*
 * Converts locale-formatted numeric strings to numbers and formats numbers, currency samples and
 * phone numbers, taking thousand and decimal separators from the platform functions in NumeralKt.
 * getNumber stores the locale in currentLocale and caches that locale's separators in locales
 * through registerLocale on first use. stringToNumber then reads that cached entry. en-ZA gets a
 * ',' and '.' fallback when the platform does not group with ','. Several methods return fixed
 * fallback values on failure.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf

object Numeral {

    private var unSupportedLanguagesList = listOf("fa", "ca", "tzl", "ug")

    private var unSupportedIndianLanguagesList = listOf("bn", "mr", "ur-IN")

    private var chromeOnlySupportedLanguagesList = listOf("my", "ne", "sd")

    /**
     * Set by getNumber, and read by stringToNumber and registerLocale, so calling those two
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var currentLocale: String

    // locale -> "delimiters" -> separator name -> separator char
    private var locales: ZWMap<String, ZWMap<String, ZWMap<String, Char>>> = zwMapOf(
        "en-US" to zwMapOf(
            "delimiters" to zwMapOf(
                "decimal" to '.',
                "thousand" to ','
            )
        )
    )

    private var NUMBER_VALUE_REGEX = Regex("/([\\d])([\\d,\\.\\s]+[\\d])?/")


    /**
     * The checks run in order: "fa" gives "en-US", "bn" gives "en-IN", and "ne" gives "en-US"
     * unless isChromeBrowser is true.
     */
    public fun getValidLocale(locale: String, isChromeBrowser: Boolean): String {
        if (unSupportedLanguagesList.contains(locale)) {
            return "en-US"
        } else if (unSupportedIndianLanguagesList.contains(locale)) {
            return "en-IN"
        } else if (chromeOnlySupportedLanguagesList.contains(locale) && !isChromeBrowser) {
            return "en-US"
        }
        return locale
    }

    /**
     * Null input and NaN Doubles or Floats give null. Strings are parsed with the locale's
     * separators, using en-US when locale is null. Other Numbers pass through, and non-numbers
     * yield null from the safe cast.
     */
    fun getNumber(input: Any?, locale: String? = null): Number? {
        currentLocale = locale ?: "en-US"
        var value: Number? = null
        when {
            input is Number && input == 0 -> value = 0
            input == null || isNaN(input) -> return null
            input is String -> {
                // Separators are fetched once per locale and then reused from the cache.
                if (locales[currentLocale] == null) {
                    registerLocale()
                }
                value = stringToNumber(input)
            }
            else -> value = input as? Number
        }

        return value
    }

    /**
     * The sample number is formatted without currency. The currency symbol, after
     * UnsupportedCurrencyHandler's substitution, is stripped from it and the result is trimmed.
     * The unmodified symbol is returned beside it.
     */
    public fun getFormattedNumberAndCurrencySymbol(locale: String?, currencyCode: String?):
            Map<String, String> {
        try {
            if (locale == null || currencyCode == null) {
                return mapOf()
            }

            // Fully qualified so that the two-argument top-level function in NumeralKt is called,
            // not this object's own getFormattedNumber.
            val formattedNumber: String =
                com.zoho.writer.getFormattedNumber(currencyCode, locale)
            val currencySymbol: String =
                getCurrencySymbolPlatform(locale, currencyCode)
            val currencySymbolToBeChanged: String =
                UnsupportedCurrencyHandler.replaceCurrencySymbol(currencySymbol)
            val formattedNumbers: String =
                formattedNumber.replace(currencySymbolToBeChanged, "").trim()
            return mutableMapOf(
                "format" to formattedNumbers,
                "symbol" to currencySymbol
            )
        } catch (e: Exception) {
            val formattedNumbers = "123,456.12"
            val currencySymbol = "$"

            return mutableMapOf<String, String>("format" to formattedNumbers, "symbol" to currencySymbol)
        }
    }

    public fun getThousandAndDecimalSeparator(locale: String): Map<String, Char> {
        var thousandSep = ' '
        var decimalSep = ' '
        // Only Error is caught, so the equal-separator case falls back to ',' and '.', while an
        // Exception from the platform lookup reaches the caller. The "decimal" and "thousand" keys
        // match what stringToNumber reads.
        try {
            val separators: Map<String, Char> = getThousandAndDecimalSeparatorPlatform(locale)
            thousandSep = if (separators.get("group") != null) separators.get("group")!! else getDefaultThousandSep(locale)
            decimalSep = if (separators.get("decimal") != null)  separators.get("decimal")!! else getDefaultDecimalSep(locale)
            // To notify about same seperator error
            if (decimalSep == thousandSep) {
                throw Error("same thousand and decimal separator")
            }
        } catch (error: Error) {
            // default separators
            thousandSep = ','
            decimalSep = '.'
        }
        // en-ZA falls back to the default separators
        if (isSouthAfricanLocaleMigrationNeeded(locale)) {
            thousandSep = ','
            decimalSep = '.'
        }
        return mutableMapOf(
            "decimal" to decimalSep,
            "thousand" to thousandSep
        )
    }

    public fun applyThousandAndDecimalSeparator(
        options: ZWNumberFormatOptions
    ): String {
        try{
            val number: String =
                getCurrencyAndNumberFormattedNumber(options)
            var formattedNumber: String =
                UnsupportedCurrencyHandler.replaceCurrencyCode(number)

            val locale: String = options.langCountryCode
            if (isSouthAfricanLocaleMigrationNeeded(locale)) {
                formattedNumber = formattedNumber.replace(",", ".")
                val regex = Regex("\u00A0", RegexOption.MULTILINE)
                formattedNumber = regex.replace(formattedNumber, ",")
                formattedNumber = formattedNumber.replace("R,", "R ")
            }
            // Replace no-break space with regular space
            formattedNumber = formattedNumber.replace("\u00A0", " ")

            return formattedNumber;
        }
        catch(e: Exception) {
            return "0"
        }
    }

    fun parseFloat(input: String, userDecimalSeparator: Char = '.',
                   userThousandSeparator: Char = ','): Double {
        var input = input.trim()
        if (userDecimalSeparator != userThousandSeparator) {
            input = input.replace(userThousandSeparator.toString(), "")
        }
        if (userDecimalSeparator != '.') {
            input = input.replace(userDecimalSeparator.toString(), ".")
        }
        input = input.filter { it.isDigit() || it == '.' || it == '-' || it == '+' }
        return input.toDouble()
    }

    /**
     * Each '#' takes the next character of value, so "5551234567" with "###-###-####" gives
     * "555-123-4567". value needs at least as many characters as there are '#', otherwise indexing
     * throws.
     */
    public fun getFormatedPhoneNo(value: String, format: String): String {
        var formatedValue = ""
        var valueIndex = 0;
        for (i in format.indices) {
            var formatChar: Char = format[i];
            if (formatChar === '#') {
                formatChar = value[valueIndex]
                valueIndex++
            }
            formatedValue += formatChar;
        }
        return formatedValue;
    }

    /**
     * Non-phone formats parse fieldValue with '.' and ',' separators and format it through
     * ZWFormula with currency code USD. Negative results are wrapped in parentheses.
     */
    public fun getFormattedNumber(fieldValue: String, format: String, countryCode: String = "en-US"): String {
        var format = format
        val phoneNoFormat1: String = "(###) ### ####"
        val phoneNoFormat2: String = "###-###-####"
        if (format == phoneNoFormat1 || format == phoneNoFormat2) {
            return getFormatedPhoneNo(fieldValue, format)
        } else {
            val value: Double = parseFloat(fieldValue)
            val formatOpts = ZWFormula("").extractFormulaOptions(format)
            val numberFormat: String? = formatOpts.numberFormat

            when(numberFormat) {
                "currencyFormat" -> format = (if (value < 0 ) formatOpts.currencyNegative else formatOpts.currencyPositive)?: ""
            }

            var langDetails: String = ""
            var currencyCode: String = ""

            currencyCode = "USD"

            var returnValue: String = ZWFormula("").applyNumberFormat(value.toString(), countryCode, currencyCode)
            if (value < 0) {
                returnValue = "($returnValue)"
            }

            return returnValue
        }

    }

    private fun getDefaultThousandSep(locale: String): Char {
        if (locale == "bg") {
            return ' '
        } else {
            return ','
        }
    }

    private fun getDefaultDecimalSep(locale: String): Char {
        val commaSepExceptionCase: List<String> = listOf("es", "es-CL", "es-CO", "id", "vi") // locales whose default decimal separator is ','
        if (commaSepExceptionCase.contains(locale)) {
            return ','
        }else {
            return '.'
        }
    }
    
    private fun isNaN(value: Any): Boolean {
        if (value is Double && value.isNaN() || value is Float && value.isNaN()) {
            return true
        } else {
            return false
        }
    }
    /**
     * Needs the cached separators for currentLocale. With en-US, "(1,234.5)" becomes "(1234.5)".
     * No '-' gives value2 1, and one pair of parentheses gives value3 1. The sum is even, so the
     * sign is -1, and the first run of digits and dots yields -1234.5.
     */
    private fun stringToNumber(input: String): Number {
        val locale = locales[currentLocale]
        var value = 1.0
        val NON_BREAKABLE_SPACE_CHAR_CODE = 8239
        var string = input
        string = string.replace(Regex("[ ]"), NON_BREAKABLE_SPACE_CHAR_CODE.toChar().toString())
        locale?.get("delimiters")?.get("thousand")?.let { string = string.replace(it.toString(), "") }
        if (locale?.get("delimiters")?.get("decimal") != '.') {
            locale?.get("delimiters")?.get("decimal")?.let { string = string.replace(it.toString(), ".") }
        }
        // sign from the number of '-' and of paired parentheses
        val value2 = string.split('-').size
        val value3 = minOf(string.split('(').size - 1, string.split(')').size - 1)

        // An odd sum keeps the value positive: "5" gives 1 + 0, while "-5" splits into two parts
        // and turns negative.
        value *= if ((value2 + value3) % 2 == 1) 1 else -1

        val regex = "[0-9.]+".toRegex()
        val matches = regex.findAll(string).toList()
        if (matches.isNotEmpty()) {
            string = matches[0].value
        }

        value *= string.toDouble()
        return value
    }

    /**
     * Stored under "delimiters" to match the nested layout stringToNumber reads.
     */
    private fun registerLocale() {
        val delimiter = getThousandAndDecimalSeparator(currentLocale)
        locales.put(currentLocale, zwMapOf("delimiters" to ZWMap<String, Char>().also { it.putAll(delimiter) }))
    }

    /** Whether en-ZA display values have to fall back to ',' and '.' because the platform
     * does not report ',' as the grouping separator.
     */
    private fun isSouthAfricanLocaleMigrationNeeded(locale: String): Boolean {
        val southAfricanLocale = "en-ZA"
        if (locale != southAfricanLocale) {
            return false
        }
        try {
            val defaultNumber = 123456.12345
            val groupingSeparator = getGroupingSeparatorPlatform(locale, defaultNumber)
            if (groupingSeparator != ',') {
                return true
            }
        } catch (e: Exception) {
            // A failed platform lookup also triggers the fallback.
            return true
        }

        return false
    }
}
