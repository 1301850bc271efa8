package com.zoho.writer

/**
 * The tokens a formula string is read into by FormulaEvaluator; the AST nodes in FormulaExpression
 * hold them.
 */
sealed class FormulaToken {

    /** +, -, *, /, ^, %, &, comparisons, and ? of a ternary. */
    data class Operator(val symbol: String) : FormulaToken()

    /** A function name followed by its opening parenthesis, e.g. SUM( . */
    data class FunctionCall(val name: String) : FormulaToken()

    sealed class Operand : FormulaToken() {
        data class Number(val value: Double) : Operand()
        data class Text(val value: String) : Operand()
        /** A value name, a constant, a cell (B2), a cell range (A1:B3) or a direction (ABOVE, LEFT ...). */
        data class Variable(val name: String) : Operand()
    }

    object LeftParenthesis : FormulaToken()
    object RightParenthesis : FormulaToken()
    object Comma : FormulaToken()
    /** The : between the branches of a ternary. */
    object Colon : FormulaToken()
}
