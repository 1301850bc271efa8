package com.zoho.writer

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import kotlin.math.pow

/**
 * Evaluates a FormulaExpression. Names are looked up in values, then among the default constants,
 * then as cells of the current table (tableValues[currentTable]); ABOVE, BELOW, LEFT and RIGHT give
 * the values of the cells in that direction from currentCell.
 */
class FormulaAstEvaluator(
    val values: ZWMap<String, Any> = ZWMap(),
    val tableValues: ZWMap<String, ZWMap<String, Any>> = ZWMap(),
    val currentTable: String = "",
    val currentCell: String = ""
) : FormulaAstVisitor {

    fun evaluate(formulaExpression: FormulaExpression): Any = formulaExpression.visit(this)

    override fun visitTerminal(terminal: FormulaExpression.Terminal): Any {
        return when (val token = terminal.formulaToken) {
            is FormulaToken.Operand.Number -> token.value
            is FormulaToken.Operand.Text -> token.value
            is FormulaToken.Operand.Variable -> variableValue(token.name)
        }
    }

    private fun variableValue(name: String): Any {
        values[name]?.let { return it }
        DefaultFormulaConstants.ALL.firstOrNull { it.name.equals(name, ignoreCase = true) }?.let { return it.value }
        val tableMap = tableValues[currentTable] ?: ZWMap()
        val upper = name.uppercase()
        if (upper in DIRECTIONS) {
            val cells = FormulaUtils.getDirectionalCellsWithTableMap(tableMap as ZWMap<String, Any?>, upper, currentCell)
            return cellValues(tableMap, cells)
        }
        if (RANGE_REGEX.matches(upper)) {
            return cellValues(tableMap, FormulaUtils.flattenRangeVariable(upper))
        }
        if (CELL_REGEX.matches(upper)) {
            return tableMap[upper] ?: EmptyCellValue
        }
        throw IllegalArgumentException("Unknown name '$name' in formula")
    }

    /** Values of the cells present in the table, in the order given. */
    private fun cellValues(tableMap: ZWMap<String, Any>, cells: ZWArrayList<String>): ArrayList<Any> {
        val list = ArrayList<Any>()
        cells.forEach { cell -> tableMap[cell]?.let { list.add(it) } }
        return list
    }

    override fun visitUnary(unary: FormulaExpression.Unary): Any {
        val operand = toCoercedNumber(evaluate(unary.formulaExpression))
        return when (unary.formulaToken.symbol) {
            "-" -> -operand
            "+" -> operand
            "%" -> operand / 100
            else -> throw IllegalArgumentException("Unknown unary operator '${unary.formulaToken.symbol}'")
        }
    }

    override fun visitBinary(binary: FormulaExpression.Binary): Any {
        val left = evaluate(binary.leftFormulaExpression)
        val right = evaluate(binary.rightFormulaExpression)
        val symbol = binary.formulaToken.symbol
        if (symbol == "&") {
            return "${cellValueToText(left)}${cellValueToText(right)}"
        }
        if (symbol in COMPARISONS) {
            val compared = if (left is String && right is String) {
                left.compareTo(right, ignoreCase = true)
            } else {
                toCoercedNumber(left).compareTo(toCoercedNumber(right))
            }
            return when (symbol) {
                "=", "==" -> compared == 0
                "<>", "!=" -> compared != 0
                "<" -> compared < 0
                ">" -> compared > 0
                "<=" -> compared <= 0
                else -> compared >= 0
            }
        }
        val l = toCoercedNumber(left)
        val r = toCoercedNumber(right)
        return when (symbol) {
            "+" -> l + r
            "-" -> l - r
            "*" -> l * r
            "/" -> l / r
            "^" -> l.pow(r)
            else -> throw IllegalArgumentException("Unknown operator '$symbol'")
        }
    }

    override fun visitTernary(ternary: FormulaExpression.Ternary): Any {
        // The condition is read as a boolean formula is.
        val condition = FormulaBooleanAstEvaluator().evaluate(ternary.firstFormulaExpression, values, tableValues, currentTable, currentCell)
        return if (condition) evaluate(ternary.secondFormulaExpression) else evaluate(ternary.thirdFormulaExpression)
    }

    override fun visitFunctionCall(functionCall: FormulaExpression.FunctionCall): Any {
        val name = functionCall.formulaToken.name
        val function = DefaultFunctions.ALL.firstOrNull { it.name.equals(name, ignoreCase = true) }
            ?: throw IllegalArgumentException("Unknown function '$name'")
        if (functionCall.arguments.size !in function.argLength) {
            throw IllegalArgumentException("${function.name} is called with ${functionCall.arguments.size} arguments, " +
                    "but takes ${function.argLength.first}..${function.argLength.last}")
        }
        val args = functionCall.arguments.map { evaluate(it) }.toTypedArray()
        return function.invoke(*args) ?: EmptyCellValue
    }

    companion object {
        private val DIRECTIONS = setOf("ABOVE", "BELOW", "LEFT", "RIGHT")
        private val COMPARISONS = setOf("=", "==", "<>", "!=", "<", ">", "<=", ">=")
        private val CELL_REGEX = Regex("[A-Z]+[0-9]+")
        private val RANGE_REGEX = Regex("[A-Z]+[0-9]+:[A-Z]+[0-9]+")
    }
}
