/*
 * Parses a field formula made of an expression and an optional format switch after a
 * backslash-hash, then evaluates and formats it. At construction the switch is parsed into
 * formulaFormatOptions and the expression text is kept in formulaExpression. calculate passes the
 * expression and the table values to FormulaEvaluator, turns the number into a string and hands it
 * to applyNumberFormat. applyNumberFormat reads the parsed options and the user's separators, so
 * any change to those fields affects the next call.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf

class ZWFormula(
    private val formulaString: String,
    val tableValues: ZWMap<String, ZWMap<String, Number>> = zwMapOf(), // map of <tableId, <cellId, value>>
    val tableName: String? = null,
    val cellName: String? = null,
    var userLangCountryCode: String = "en",
    var userCurrencyCode: String = "USD",
    var userThousandSeparator: Char = ',',
    var userDecimalSeparator: Char = '.'
) {
    /**
     * Matches a run that starts and ends with a digit or '#' and may hold digits, '#', commas,
     * dots or whitespace in between, plus an optional trailing '%'. In "$ #,##0.00 USD" the match
     * is "#,##0.00".
     */
    private var NUMBER_FORMAT_REGEX_WITH_PERCENTAGE = "([#\\d])([\\d#,\\.\\s]+[#\\d])?(%)?"
    private var NUMBER_FORMAT_REGEX = "([#\\d])([\\d#,\\.\\s]+[#\\d])?"
    var NUMBER_VALUE_EXTRACTOR = "/(-)?\\d+((\\.|,|-|\\s)\\d+)*/"
    var userPositiveCurrencyStr = "$#,##0.00"
    var numToTextRegex = Regex("(numberToText|ordinalText|ordinalYear|ordinal)")
    var SEPARATOR_PATTERN = mapOf(
        '.' to "/\\./g",
        ',' to "/\\,/g",
        ' ' to "/\\s/g",
        '\u00A0' to "/\\s/g",
        '\'' to "/\\'/g"
    )
    /**
     * Kotlin runs property initializers in order, so these two lines must stay below the pattern
     * fields that the extraction reads.
     */
    var formulaFormatOptions = extractFormulaFormats()
    var formulaExpression = extractFormulaExpression()


    private fun extractFormulaExpression(): String {
        // Returns the trimmed text before the first backslash-hash, or the whole trimmed string
        // when there is none.
        return formulaString.split(*arrayOf("\\#"))[0].trim()
    }

    private fun extractFormulaFormats(): ZWFormulaOptions {
        // String.split with String delimiters matches them literally, so this splits on a
        // backslash followed by '#'. Only the part after the first one is parsed as options; a
        // switch written without quotes, such as 0.00, is quoted first.
        val splittedFields = formulaString.split(*arrayOf("\\#"))
        return if (splittedFields.size > 1) extractFormulaOptions(splittedFields[1].trim().let { if (it.startsWith("\"")) it else "\"$it\"" })
        else ZWFormulaOptions()
    }

    /**
     * The first and last characters are dropped as the surrounding quotes, so the input must be
     * quoted and at least two characters long.
     */
    fun extractFormulaOptions(formulaOptions: String = formulaString): ZWFormulaOptions {
        val currencyFormatRegex = Regex(";")
        val opts = ZWFormulaOptions()
        val formulaOpts = formulaOptions.substring(1, formulaOptions.length - 1)
//      currency format, given as [Positive Format;Negative Format]
        if (currencyFormatRegex.containsMatchIn(formulaOpts)) {
            // The check above guarantees a ';', so the split has at least two parts and index 1
            // exists.
            val splitCurr = formulaOpts.split(';')
            opts.isCurrencyFormat = true
            opts.numberFormat = "currencyFormat"
            val currencyPositive = splitCurr[0]
            val currencyNegative = splitCurr[1]
//          to extract currency negative format value in string format such as (($##,##0.00))
            val negativeString = Regex("\\(.*\\)").find(currencyNegative)?.value
//          to extract currency negative format value in string format such as $##,##0.00
            val positiveString = negativeString
                ?.replace(Regex("\\("), "")
                ?.replace(Regex("\\)"), "")
            // With "$#,##0.00;($#,##0.00) CR", negativeString is "($#,##0.00)", positiveString is
            // "$#,##0.00", the prefix is "" and the suffix is " CR".
            if (negativeString != null) {
                opts.currencyNegative = negativeString
                opts.currencyPositive = positiveString
                opts.prefix = currencyPositive.replace("$positiveString", "")
                opts.suffix = currencyNegative.replace("$negativeString", "")
                opts.suffix = opts.suffix?.replace("\\(\\)", "")
            } else {
                opts.currencyPositive = currencyPositive
                opts.currencyNegative = currencyNegative
                opts.prefix = ""
                opts.suffix = ""
            }
        }
// for general number formats, e.g. ({$ ##,##}): text before the number format is the prefix, text after it the suffix
        else if (Regex(NUMBER_FORMAT_REGEX_WITH_PERCENTAGE).containsMatchIn(formulaOpts)) {
            val result = Regex(NUMBER_FORMAT_REGEX_WITH_PERCENTAGE).find(formulaOpts)?.value ?: ""
            val numberFormat = result
            val numberFormatIdx = formulaOpts.indexOf(numberFormat)
            opts.numberFormat = numberFormat
            opts.prefix = formulaOpts.substring(0, numberFormatIdx)
            opts.suffix = formulaOpts.substring(numberFormatIdx + numberFormat.length)
        } else if (numToTextRegex.containsMatchIn(formulaOpts)) {
            val numberFormat = numToTextRegex.find(formulaOpts)
            val numberFormatIdx = numToTextRegex.find(formulaOpts)?.range?.first ?: 0
            opts.numberFormat = numberFormat?.value
            opts.prefix = formulaOpts.substring(0, numberFormatIdx)
            opts.suffix = formulaOpts.substring(numberFormatIdx + (opts.numberFormat?.length ?: 0))
        } else {
            opts.prefix = formulaOpts
        }
        return opts
    }

    fun applyNumberFormat(
        value: String,
        langCountryCode: String = userLangCountryCode,
        currencyCode: String = userCurrencyCode
    ): String {
        var extractedFormat: String
        var result = "0"
        val options = ZWNumberFormatOptions(value.toFloat())
        options.langCountryCode = langCountryCode
        // numVal is used only to pick the currency pattern, so zero or an unparsable value takes
        // the negative pattern.
        val numVal: Double? = value.replace(userDecimalSeparator, '.').toDoubleOrNull()
        val numberFormat = formulaFormatOptions.numberFormat
        val currencyFormatString = if ((numVal ?: 0.0) > 0.0) formulaFormatOptions.currencyPositive else formulaFormatOptions.currencyNegative
        if (numberFormat == null) {
            // With no switch, the value keeps its own decimals and has no grouping: "3.250" gives
            // three places.
            val splittedValue = value.split('.')
            options.decimalPlaces = if (splittedValue.size > 1) splittedValue[1].length else 0
            options.useThousandGrouping = false
            result = Numeral.applyThousandAndDecimalSeparator(options)
        } else if (numToTextRegex.containsMatchIn(numberFormat)) {
            // Maps the switch word to the conversion type that ZWNumberToText expects; any other
            // word gives an empty type.
            val convertType = when (numberFormat) {
                "ordinal" -> "ordinal-number"
                "ordinalText" -> "ordinal"
                "ordinalYear" -> "year"
                else -> ""
            }
            result = ZWNumberToText(langCountryCode).convertNumberToText(convertType, value)
        } else {
            // For currency, the numeric part is taken from the positive or the negative pattern,
            // chosen by sign above.
            extractedFormat = if (numberFormat == "currencyFormat") {
                val currValue = if (Regex(NUMBER_FORMAT_REGEX).find(currencyFormatString ?: "")?.value != null) {
                    Regex(NUMBER_FORMAT_REGEX).find(currencyFormatString ?: "")?.value.toString()
                } else {
                    ""
                }
                options.isCurrency = true
                options.currencyCode = currencyCode
                currValue
            } else {
                if (Regex(NUMBER_FORMAT_REGEX).find(numberFormat)?.value != null) {
                    Regex(NUMBER_FORMAT_REGEX).find(numberFormat)?.value.toString()
                } else {
                    ""
                }
            }
            extractedFormat = extractedFormat.trim()
            // For "#,##0.00" with '.' and ',' as user separators, this gives 2 decimal places, and
            // thousand grouping is on because splitting on ',' yields two parts.
            val decimalPlaces = getDecimalPlaces(extractedFormat, userDecimalSeparator)
            val isThousandGrouping = extractedFormat.split(userThousandSeparator).size > 1
            options.decimalPlaces = decimalPlaces
            options.useThousandGrouping = isThousandGrouping
            result = Numeral.applyThousandAndDecimalSeparator(options)
            // Only a '%' sign is appended; the value itself is not scaled by 100. A currency
            // switch ends in 't', so it never reaches this append.
            if (numberFormat[numberFormat.length - 1] == '%'){
                result += "%"
            }
        }
        return result
    }

    /**
     * Returns slash-delimited regex text with a g flag. A whitespace separator missing from the
     * map falls back to /\s/g, and any other character gives an empty string.
     */
    fun getSeparatorPattern(separator: Char): String {
        return SEPARATOR_PATTERN[separator] ?: getUnsupportedSeparatorPattern(separator.toString())
    }

    private fun getUnsupportedSeparatorPattern(separator: String): String {
        if (Regex("\\s").containsMatchIn(separator)) return "/\\s/g"
        return ""
    }

    private fun getDecimalPlaces(value: String, separator: Char): Int {
        // Counts the characters after the first separator; ignores anything after a second one.
        val splittedVal = value.split((separator))
        return if (splittedVal.size > 1) splittedVal[1].length else 0
    }

    /**
     * The cast only widens the value type from Number to Any for the evaluator, and the unchecked
     * warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    fun calculate(): String {
        val formulaEvaluator = FormulaEvaluator()
        return applyNumberFormat(
            formulaEvaluator.evaluateNumber(
                formulaExpression,
                tableValues = tableValues as ZWMap<String, ZWMap<String, Any>>,
                tableName = tableName ?: "",
                cellName = cellName ?: ""
            ).toString()
        )
    }

    companion object {
        @Suppress("unused")
        fun getFormulaValue(formulaString: String): Pair<String, ZWFormulaOptions> {
            // This instance is built only to reuse its parsing; no table values are needed, since
            // nothing is evaluated.
            val formula = ZWFormula(formulaString)
            // Here the options are the ones parsed from the part after the separator, not from
            // the whole formula string.
            return Pair(formula.extractFormulaExpression(), formula.formulaFormatOptions)
        }
    }

}
