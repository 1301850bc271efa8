/*
 * Evaluates a formula AST with the general FormulaAstEvaluator, using the given values, table
 * values, current table and current cell, then turns the untyped result into a Double.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap

class FormulaDoubleAstEvaluator {

    fun evaluate(
        formulaExpression: FormulaExpression,
        values: ZWMap<String, Any> = ZWMap(),
        tableValues: ZWMap<String, ZWMap<String, Any>> = ZWMap(),
        currentTable: String = "",
        currentCell: String = ""
    ): Double {
        val baseEvaluator = FormulaAstEvaluator(values, tableValues, currentTable, currentCell)
        // The string "3.5" gives 3.5, while one that does not parse, such as "abc", gives 0.0;
        // true maps to 1.0, and false or any other result gives 0.0.
        return when (val result = baseEvaluator.evaluate(formulaExpression)) {
            is Number -> result.toDouble()
            is String -> result.toDoubleOrNull() ?: 0.0
            is Boolean -> if (result) 1.0 else 0.0
            else -> 0.0
        }
    }
}
