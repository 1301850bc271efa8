/*
 * Gives formula functions a common base of a name plus an inclusive arity range, and supplies
 * helpers that their invoke bodies share. Cell values are coerced to Double or to text, criteria
 * such as ">=10" or "a*" are tested against a cell, and typed getters read one argument or throw
 * IllegalArgumentException. matchesCriteria tries numeric comparison first and falls back to
 * case-insensitive text matching through wildcardMatches.
 */
package com.zoho.writer

/**
 * argLength bounds are inclusive.
 */


abstract class FormulaFunction(
        val name: String,
        val argLength: IntRange
) {
    /**
     * Two bounds become one inclusive range, so ("X", 1, 3) accepts one to three arguments.
     */
    constructor(name: String, minArgsCount: Int, maxArgsCount: Int)
            : this(name, IntRange(minArgsCount, maxArgsCount))

    /**
     * Fixed arity: argLength 2 becomes the range 2..2.
     */
    constructor(name: String, argLength: Int)
            : this(name, IntRange(argLength, argLength))

    abstract fun invoke(vararg args: Any?): Any?

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getName_") fun getName() = name
}

/**
 * Never throws: booleans give 1.0 or 0.0, strings parse or fall back to 0.0 ("2.5" gives 2.5,
 * "abc" gives 0.0), and any other type gives 0.0.
 */
fun toCoercedNumber(value: Any?): Double = when {
    value == EmptyCellValue -> 0.0
    value is Number -> value.toDouble()
    value is Boolean -> if (value) 1.0 else 0.0
    value is String -> value.toDoubleOrNull() ?: 0.0
    else -> 0.0
}

/** Convert a cell value to String for text comparisons. */
internal fun cellValueToText(value: Any): String = when {
    value == EmptyCellValue -> ""
    // Whole finite numbers print without a fraction, so 3.0 becomes "3" and can match the
    // criterion text "3", while 2.5 stays "2.5".
    value is Number -> { val d = value.toDouble(); if (d % 1.0 == 0.0 && !d.isInfinite()) d.toLong().toString() else d.toString() }
    else -> value.toString()
}

/**
 * Wildcard-aware string matching for criteria functions.
 * Supports * (any sequence), ? (single char), ~ (escape next char).
 */
private fun wildcardMatches(pattern: String, text: String): Boolean {
    // Builds an anchored, case-insensitive regex: "a?c*" becomes ^a.c.*$ with the literals quoted,
    // and "~*" matches a literal asterisk.
    val regex = StringBuilder("^")
    var i = 0
    while (i < pattern.length) {
        when (pattern[i]) {
            '*' -> regex.append(".*")
            '?' -> regex.append(".")
            '~' -> if (i + 1 < pattern.length) { regex.append(Regex.escape(pattern[i + 1].toString())); i++ } else regex.append(Regex.escape("~"))
            else -> regex.append(Regex.escape(pattern[i].toString()))
        }
        i++
    }
    regex.append("$")
    return Regex(regex.toString(), RegexOption.IGNORE_CASE).matches(text)
}

/**
 * Match a cell value against a criteria value.
 */
fun matchesCriteria(cellValue: Any, criteria: Any?): Boolean {
    // A numeric criterion matches only numeric cells or numeric strings, so the string "5" matches
    // 5, but a boolean never does.
    if (criteria is Number) {
        val cellNum = when (cellValue) { is Number -> cellValue.toDouble(); is String -> cellValue.toDoubleOrNull(); else -> null }
        return cellNum != null && cellNum == criteria.toDouble()
    }
    val critStr = criteria.toString().trim()

    // Two-character operators come first in the alternation so "<=5" reads as "<=" with operand
    // "5", not "<" with "=5".
    val opMatch = Regex("^(<=|>=|<>|=|<|>)\\s*(.*)$").find(critStr)
    if (opMatch != null) {
        val op = opMatch.groupValues[1]
        val operand = opMatch.groupValues[2].trim()
        val operandNum = operand.toDoubleOrNull()
        val cellNum = when (cellValue) { is Number -> cellValue.toDouble(); is String -> cellValue.toDoubleOrNull(); else -> null }
        // Numeric comparison needs both sides to be numeric; otherwise, as for ">apple", the cell
        // is compared as text.
        if (operandNum != null && cellNum != null) {
            return when (op) {
                "=" -> cellNum == operandNum; "<>" -> cellNum != operandNum
                ">" -> cellNum > operandNum; "<" -> cellNum < operandNum
                ">=" -> cellNum >= operandNum; "<=" -> cellNum <= operandNum
                else -> false
            }
        }
        // Text comparison with wildcard support
        val cellText = cellValueToText(cellValue)
        // Ordering operators compare text case-insensitively, so "b" satisfies ">A".
        return when (op) {
            "=" -> wildcardMatches(operand, cellText)
            "<>" -> !wildcardMatches(operand, cellText)
            ">" -> cellText.compareTo(operand, ignoreCase = true) > 0
            "<" -> cellText.compareTo(operand, ignoreCase = true) < 0
            ">=" -> cellText.compareTo(operand, ignoreCase = true) >= 0
            "<=" -> cellText.compareTo(operand, ignoreCase = true) <= 0
            else -> false
        }
    }

    // String criteria: plain number matches cell value
    val critNum = critStr.toDoubleOrNull()
    // A criterion with no operator that parses as a number, like "10", matches cells equal to 10
    // or "10".
    val cellNum = when (cellValue) { is Number -> cellValue.toDouble(); is String -> cellValue.toDoubleOrNull(); else -> null }
    if (critNum != null && cellNum != null) {
        return cellNum == critNum
    }
    // Non-numeric criterion: apply wildcard/exact text matching
    return wildcardMatches(critStr, cellValueToText(cellValue))
}

/**
 * The message lambda runs only when the argument is not a Number; an index outside the array
 * throws before it is called.
 */
fun <T> getAsNumber(array: Array<out T>, index: Int, lazyMessage: () -> Any): Number {
    return array[index] as? Number ?: throw IllegalArgumentException(lazyMessage().toString())
}

fun <T> getAsDouble(array: Array<out T>, index: Int, lazyMessage: () -> Any): Double {
    return (array[index] as? Number)?.toDouble() ?: throw IllegalArgumentException(lazyMessage().toString())
}

fun <T> getAsBoolean(array: Array<out T>, index: Int, lazyMessage: () -> Any): Boolean {
    return array[index] as? Boolean ?: throw IllegalArgumentException(lazyMessage().toString())
}
