/*
 * Turns mail-merge conditions into a "true" or "false" string. executeCondition tests each
 * Condition against the field values and maps its criteria id to a Boolean. The public evaluate
 * then scans the space-separated pattern with a stack and collapses each parenthesised group into
 * a "true"/"false" token through the private evaluate. It then folds the flattened remainder the
 * same way. checkPattern is a separate character-level bracket check.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.Numeral
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ds.zwMapOf

object ConditionsJsonEvaluator {

    /**
     * Counts brackets left to right and fails as soon as a ')' comes before its '(', so ")("
     * returns false even though the final count is zero.
     */
    fun checkPattern(pattern: String): Boolean {
        var bracketCount = 0
        for (charAt in pattern) {
            when (charAt) {
                '(' -> bracketCount += 1
                ')' -> bracketCount -= 1
            }
            if (bracketCount < 0) return false
        }
        return bracketCount == 0
    }

    private fun executeCondition(conditionsInfo: ConditionsInfo): ZWMap<Int, Boolean> {
        val criterionResult: ZWMap<Int, Boolean> = zwMapOf<Int, Boolean>()
        conditionsInfo.conditions.forEach {
            val fieldId = it.lhs.fieldId
            val lhs = if (fieldId != null) {
                // If the field has no value in fieldValue, or the condition has no field id, it
                // compares as the empty string, so "Is Empty" is true for it.
                conditionsInfo.fieldValue.getElement(fieldId!!) ?: ""
            } else ""
            val rhs = it.rhs.value
            criterionResult.put(
                it.criteriaId, when (it.operator) {
                    "Begins With" -> lhs.startsWith(rhs)
                    "Contains" -> lhs.contains(rhs)
                    "Ends With" -> lhs.endsWith(rhs)
                    "Is" -> lhs == rhs
                    "Is not" -> lhs != rhs
                    "Begins With-IC" -> lhs.lowercase().startsWith(rhs.lowercase())
                    "Contains-IC" -> lhs.lowercase().contains(rhs.lowercase())
                    "Ends With-IC" -> lhs.lowercase().endsWith(rhs.lowercase())
                    "Is-IC" -> lhs.lowercase() == rhs.lowercase()
                    "Is not-IC" -> lhs.lowercase() != rhs.lowercase()
                    "Does not Contain" -> !lhs.contains(rhs)
                    "Greater Than", "Greater than N Days",
                    "Greater than N Months", "Greater than N years" -> {
                        // The N Days, Months and years variants use the same plain numeric
                        // comparison. If either side does not parse as a number in the locale, the
                        // result is false.
                        val lhsNum = lhs.let { Numeral.getNumber(it, conditionsInfo.locale) }
                        val rhsNum = rhs.let { Numeral.getNumber(it, conditionsInfo.locale) }
                        (lhsNum != null && rhsNum != null) && (lhsNum.toDouble() > rhsNum.toDouble())
                    }
                    "Less Than", "Less than N Days",
                    "Less than N Months", "Less than N Years" -> {
                        val lhsNum = lhs.let { Numeral.getNumber(it, conditionsInfo.locale) }
                        val rhsNum = rhs.let { Numeral.getNumber(it, conditionsInfo.locale) }
                        (lhsNum != null && rhsNum != null) && (lhsNum.toDouble() < rhsNum.toDouble())
                    }
                    "Is Empty" -> lhs.isEmpty()
                    "Is Not Empty" -> lhs.isNotEmpty()
                    "Does not Contain-IC" -> !lhs.lowercase().contains(rhs.lowercase())
                    // Operator names not listed above yield false.
                    ; else -> false
                }
            )
        }
        return criterionResult
    }

    private fun evaluate(
        pattern: String,
        criterionResult: ZWMap<Int, Boolean>
    ): Boolean {
        // Tokens are folded strictly left to right, with no precedence between AND and OR, so "1
        // OR 2 AND 3" means (1 OR 2) AND 3. Tokens that are not operators, known ids or true/false
        // are skipped, and the last operator stays in force for later operands.
        val criterion = pattern.split(" ")
        var result = false
        var operator: String? = null
        criterion.forEach { criteria ->
            if (criteria == "OR" || criteria == "AND") {
                operator = criteria
            } else if (criterionResult.containsKey(criteria.toIntOrNull()) || criteria == "true" || criteria == "false") {
                val criteriaResult =
                    criterionResult[criteria.toIntOrNull()] ?: false || criteria == "true"
                if (operator == null) {
                    result = criteriaResult
                } else if (operator == "OR") {
                    result = result || criteriaResult
                } else if (operator == "AND") {
                    result = result && criteriaResult
                }
            }
        }
        return result
    }


    fun evaluate(conditionsInfo: ConditionsInfo): String {
        val criterionResult: ZWMap<Int, Boolean> = executeCondition(conditionsInfo)
        val patternArr: ZWArrayList<String> = ZWArrayList<String>()
        var currChar: String? = null

        // Tokens must be split by single spaces, and "(1" is one token, not a bracket. For
        // example, "( 1 OR 2 ) AND 3" with 1=false, 2=true and 3=true folds the group to "true",
        // and "true AND 3" then gives "true".
        conditionsInfo.pattern.split(" ").forEach {
            if (it == ")") {
                // Pop back to the matching "(" and replace the group with its result.
                val temp: ZWArrayList<String> = zwArrayListOf<String>()
                do {
                    currChar = patternArr.removeLast()
                    if (currChar != "(") {
                        temp.add(0, currChar!!)
                    }
                } while (currChar != "(")

                patternArr.add(evaluate(temp.joinToString(" "), criterionResult).toString())
            } else patternArr.add(it)
        }
        // Whatever remains after the groups are folded is evaluated as one flat expression.
        return evaluate(patternArr.joinToString(" "), criterionResult).toString()
    }
}
