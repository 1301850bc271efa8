package com.zoho.writer

import com.zoho.writer.ds.ZWMap

/**
 * Reads a formula string (e.g. "=SUM(ABOVE)*2", "IF(A1>10, 1, 0)", "3 * (4 + 5)") into a
 * FormulaExpression and evaluates it. A leading '=' is allowed. Precedence, lowest first:
 * ternary ?:, comparisons, &, + -, * /, unary + -, ^, postfix %.
 */
class FormulaEvaluator {

    fun evaluateNumber(
        formula: String,
        values: ZWMap<String, Any> = ZWMap(),
        tableValues: ZWMap<String, ZWMap<String, Any>> = ZWMap(),
        tableName: String = "",
        cellName: String = ""
    ): Number {
        val result = FormulaDoubleAstEvaluator().evaluate(parse(formula), values, tableValues, tableName, cellName)
        // Whole results come back without a fraction, so 1+2 reads "3", as the other formula texts do.
        return if (result % 1.0 == 0.0 && !result.isInfinite() && kotlin.math.abs(result) < Long.MAX_VALUE) result.toLong() else result
    }

    fun evaluateBoolean(
        formula: String,
        values: ZWMap<String, Any> = ZWMap(),
        tableValues: ZWMap<String, ZWMap<String, Any>> = ZWMap(),
        tableName: String = "",
        cellName: String = ""
    ): Boolean = FormulaBooleanAstEvaluator().evaluate(parse(formula), values, tableValues, tableName, cellName)

    fun parse(formula: String): FormulaExpression {
        var text = formula.trim()
        if (text.startsWith("=")) text = text.substring(1)
        val parser = Parser(tokenize(text))
        val expression = parser.ternary()
        if (!parser.atEnd()) throw IllegalArgumentException("Unexpected '${parser.peek()}' in formula '$formula'")
        return expression
    }

    fun tokenize(text: String): List<FormulaToken> {
        val tokens = ArrayList<FormulaToken>()
        var i = 0
        var depth = 0
        val pendingQuestions = ArrayList<Int>()
        while (i < text.length) {
            val c = text[i]
            when {
                c.isWhitespace() -> i++
                c.isDigit() || (c == '.' && i + 1 < text.length && text[i + 1].isDigit()) -> {
                    val start = i
                    while (i < text.length && (text[i].isDigit() || text[i] == '.')) i++
                    if (i < text.length && (text[i] == 'e' || text[i] == 'E') && i + 1 < text.length &&
                        (text[i + 1].isDigit() || ((text[i + 1] == '-' || text[i + 1] == '+') && i + 2 < text.length && text[i + 2].isDigit()))) {
                        i += 2
                        while (i < text.length && text[i].isDigit()) i++
                    }
                    val number = text.substring(start, i)
                    tokens.add(FormulaToken.Operand.Number(number.toDoubleOrNull()
                        ?: throw IllegalArgumentException("Bad number '$number' in formula")))
                }
                c == '"' -> {
                    val value = StringBuilder()
                    i++
                    while (true) {
                        if (i >= text.length) throw IllegalArgumentException("Unclosed text in formula")
                        if (text[i] == '"') {
                            if (i + 1 < text.length && text[i + 1] == '"') { value.append('"'); i += 2; continue }
                            i++
                            break
                        }
                        value.append(text[i++])
                    }
                    tokens.add(FormulaToken.Operand.Text(value.toString()))
                }
                c.isLetter() || c == '_' -> {
                    val start = i
                    while (i < text.length && (text[i].isLetterOrDigit() || text[i] == '_' || text[i] == '.')) i++
                    // A cell range such as A1:B3 is one name, unless the ':' closes a pending '?' at this depth.
                    val range = RANGE_END.matchAt(text, i)
                    if (range != null && CELL.matches(text.substring(start, i)) && pendingQuestions.lastOrNull() != depth) i = range.range.last + 1
                    val name = text.substring(start, i)
                    var next = i
                    while (next < text.length && text[next].isWhitespace()) next++
                    if (next < text.length && text[next] == '(') {
                        tokens.add(FormulaToken.FunctionCall(name))
                        tokens.add(FormulaToken.LeftParenthesis)
                        depth++
                        i = next + 1
                    } else {
                        tokens.add(FormulaToken.Operand.Variable(name))
                    }
                }
                c == '(' -> { tokens.add(FormulaToken.LeftParenthesis); depth++; i++ }
                c == ')' -> { tokens.add(FormulaToken.RightParenthesis); depth--; i++ }
                c == ',' || c == ';' -> { tokens.add(FormulaToken.Comma); i++ }
                c == ':' -> {
                    tokens.add(FormulaToken.Colon)
                    if (pendingQuestions.lastOrNull() == depth) pendingQuestions.removeAt(pendingQuestions.size - 1)
                    i++
                }
                else -> {
                    val two = if (i + 1 < text.length) text.substring(i, i + 2) else ""
                    when {
                        two in TWO_CHAR_OPERATORS -> { tokens.add(FormulaToken.Operator(two)); i += 2 }
                        c.toString() in ONE_CHAR_OPERATORS -> {
                            tokens.add(FormulaToken.Operator(c.toString()))
                            if (c == '?') pendingQuestions.add(depth)
                            i++
                        }
                        else -> throw IllegalArgumentException("Unexpected '$c' in formula")
                    }
                }
            }
        }
        return tokens
    }

    private class Parser(val tokens: List<FormulaToken>) {
        var position = 0

        fun atEnd() = position >= tokens.size
        fun peek(): FormulaToken? = tokens.getOrNull(position)
        private fun peekOperator(vararg symbols: String): FormulaToken.Operator? =
            (peek() as? FormulaToken.Operator)?.takeIf { it.symbol in symbols }

        fun ternary(): FormulaExpression {
            val condition = comparison()
            val question = peekOperator("?") ?: return condition
            position++
            val whenTrue = ternary()
            if (peek() != FormulaToken.Colon) throw IllegalArgumentException("Expected ':' in formula")
            position++
            val whenFalse = ternary()
            return FormulaExpression.Ternary(question, condition, whenTrue, whenFalse)
        }

        private fun comparison(): FormulaExpression {
            var left = concatenation()
            while (true) {
                val operator = peekOperator("=", "==", "<>", "!=", "<", ">", "<=", ">=") ?: return left
                position++
                left = FormulaExpression.Binary(operator, left, concatenation())
            }
        }

        private fun concatenation(): FormulaExpression {
            var left = additive()
            while (true) {
                val operator = peekOperator("&") ?: return left
                position++
                left = FormulaExpression.Binary(operator, left, additive())
            }
        }

        private fun additive(): FormulaExpression {
            var left = multiplicative()
            while (true) {
                val operator = peekOperator("+", "-") ?: return left
                position++
                left = FormulaExpression.Binary(operator, left, multiplicative())
            }
        }

        private fun multiplicative(): FormulaExpression {
            var left = unary()
            while (true) {
                val operator = peekOperator("*", "/") ?: return left
                position++
                left = FormulaExpression.Binary(operator, left, unary())
            }
        }

        private fun unary(): FormulaExpression {
            val operator = peekOperator("+", "-") ?: return power()
            position++
            return FormulaExpression.Unary(operator, unary())
        }

        private fun power(): FormulaExpression {
            val base = percent()
            val operator = peekOperator("^") ?: return base
            position++
            return FormulaExpression.Binary(operator, base, unary())
        }

        private fun percent(): FormulaExpression {
            var operand = primary()
            while (true) {
                val operator = peekOperator("%") ?: return operand
                position++
                operand = FormulaExpression.Unary(operator, operand)
            }
        }

        private fun primary(): FormulaExpression {
            val token = peek() ?: throw IllegalArgumentException("Formula ends too early")
            position++
            return when (token) {
                is FormulaToken.Operand -> FormulaExpression.Terminal(token)
                is FormulaToken.LeftParenthesis -> {
                    val inner = ternary()
                    if (peek() != FormulaToken.RightParenthesis) throw IllegalArgumentException("Expected ')' in formula")
                    position++
                    inner
                }
                is FormulaToken.FunctionCall -> {
                    position++ // its (
                    val arguments = ArrayList<FormulaExpression>()
                    if (peek() == FormulaToken.RightParenthesis) {
                        position++
                    } else {
                        while (true) {
                            arguments.add(ternary())
                            when (peek()) {
                                FormulaToken.Comma -> position++
                                FormulaToken.RightParenthesis -> { position++; break }
                                else -> throw IllegalArgumentException("Expected ',' or ')' after an argument of ${token.name}")
                            }
                        }
                    }
                    FormulaExpression.FunctionCall(token, arguments)
                }
                else -> throw IllegalArgumentException("Unexpected '$token' in formula")
            }
        }
    }

    companion object {
        private val TWO_CHAR_OPERATORS = setOf("<=", ">=", "<>", "!=", "==")
        private val ONE_CHAR_OPERATORS = setOf("+", "-", "*", "/", "^", "%", "&", "=", "<", ">", "?")
        private val CELL = Regex("[A-Za-z]+[0-9]+")
        private val RANGE_END = Regex(":[A-Za-z]+[0-9]+")
    }
}
