/*
 * Declares one visit method for each of five FormulaExpression node kinds; every method returns
 * non-null Any, so callers must cast results.
 */
package com.zoho.writer

/**
 * Visitor interface for traversing the formula AST.
 */
interface FormulaAstVisitor {
    fun visitTerminal(terminal: FormulaExpression.Terminal): Any
    fun visitUnary(unary: FormulaExpression.Unary): Any
    fun visitBinary(binary: FormulaExpression.Binary): Any
    fun visitTernary(ternary: FormulaExpression.Ternary): Any
    fun visitFunctionCall(functionCall: FormulaExpression.FunctionCall): Any
}
