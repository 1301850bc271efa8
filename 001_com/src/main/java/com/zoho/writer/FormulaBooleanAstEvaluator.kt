/*
 * Evaluates a formula AST with the general FormulaAstEvaluator, using the given values, table
 * values, current table and current cell, then turns the untyped result into a Boolean.
 */
package com.zoho.writer

import com.zoho.writer.ds.ZWMap

class FormulaBooleanAstEvaluator {

    fun evaluate(
        formulaExpression: FormulaExpression,
        values: ZWMap<String, Any> = ZWMap(),
        tableValues: ZWMap<String, ZWMap<String, Any>> = ZWMap(),
        currentTable: String = "",
        currentCell: String = ""
    ): Boolean {
        val baseEvaluator = FormulaAstEvaluator(values, tableValues, currentTable, currentCell)
        // Nonzero numbers such as 0.5 and nonempty strings, even "false", count as true; any other
        // result gives false.
        return when (val result = baseEvaluator.evaluate(formulaExpression)) {
            is Boolean -> result
            is Number -> result.toDouble() != 0.0
            is String -> result.length > 0
            else -> false
        }
    }
}
