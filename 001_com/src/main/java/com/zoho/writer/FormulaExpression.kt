package com.zoho.writer

/**
 * Sealed, so every node kind is listed here; a visitor needs one method per kind.
 */
sealed class FormulaExpression {
    abstract fun visit(visitor: FormulaAstVisitor): Any

    /**
     * A unary expression
     *
     * formulaToken : The operator applied to the operand
     *
     * formulaExpression : The single operand of the operation
     */
    data class Unary(
            val formulaToken: FormulaToken.Operator,
            val formulaExpression: FormulaExpression
    ) : FormulaExpression() {
        override fun visit(visitor: FormulaAstVisitor) = visitor.visitUnary(this)
    }

    /**
     * A binary expression
     *
     * Eg., +, -, *, /, ^
     *
     * formulaToken : The operator using which the two operands will be evaluated
     *
     * Left & Right : Operands of the binary operation
     *
     * A Boolean result of the evaluation is returned as 1 or 0
     */
    data class Binary(
            val formulaToken: FormulaToken.Operator,
            val leftFormulaExpression: FormulaExpression,
            val rightFormulaExpression: FormulaExpression
    ) : FormulaExpression() {
        /**
         * A Boolean from visitBinary becomes 1 or 0, e.g. a comparison yielding true returns 1;
         * other results pass through.
         */
        override fun visit(visitor: FormulaAstVisitor): Any {
            val evaluateBoolean = visitor.visitBinary(this)
            return if(evaluateBoolean is Boolean) {
                if(evaluateBoolean) 1
                else 0
            } else evaluateBoolean
        }
    }

    /**
     * A Boolean from visitTernary is returned as is, not converted like Binary's.
     */
    data class Ternary(
            val formulaToken: FormulaToken.Operator,
            val firstFormulaExpression: FormulaExpression,
            val secondFormulaExpression: FormulaExpression,
            val thirdFormulaExpression: FormulaExpression
    ) : FormulaExpression() {
        override fun visit(visitor: FormulaAstVisitor) = visitor.visitTernary(this)
    }

    data class FunctionCall(
            val formulaToken: FormulaToken.FunctionCall,
            val arguments: List<FormulaExpression>
    ) : FormulaExpression() {
        override fun visit(visitor: FormulaAstVisitor) = visitor.visitFunctionCall(this)
    }

    /**
     * Leaf node: one operand token, no child expressions.
     */
    data class Terminal(
            val formulaToken: FormulaToken.Operand
    ) : FormulaExpression() {
        override fun visit(visitor: FormulaAstVisitor) = visitor.visitTerminal(this)
    }
}
