package unnamed

import org.antlr.v4.kotlinruntime.CharStream
import org.antlr.v4.kotlinruntime.Lexer
import org.antlr.v4.kotlinruntime.Token

/**
 * Base class for the JavaScript lexer.
 * Tracks strict mode per brace scope, template string depth and the last default-channel token.
 */
abstract class JavaScriptLexerBase(
    input: CharStream
) : Lexer(input) {
    private val scopeStrictModes: ArrayDeque<Boolean> = ArrayDeque()
    private var lastToken: Token? = null

    var strictDefault: Boolean = false
        private set

    private var useStrictCurrent: Boolean = false
    private var templateDepth: Int = 0

    fun IsStartOfFile(): Boolean = lastToken == null

    fun setUseStrictDefault(value: Boolean) {
        strictDefault = value
        useStrictCurrent = value
    }

    fun IsStrictMode(): Boolean = useStrictCurrent

    fun IsInTemplateString(): Boolean = templateDepth > 0

    /**
     * Remembers the last token on the default channel.
     */
    override fun nextToken(): Token {
        val next = super.nextToken()
        // Only default-channel tokens are remembered, so tokens on other channels never affect
        // regex or directive decisions.
        if (next.channel == Token.DEFAULT_CHANNEL) {
            lastToken = next
        }
        return next
    }

    protected fun ProcessOpenBrace() {
        // A new brace scope is strict if the enclosing scope is strict; otherwise it starts from
        // strictDefault.
        useStrictCurrent = if (scopeStrictModes.isNotEmpty() && scopeStrictModes.last()) true else strictDefault
        scopeStrictModes.add(useStrictCurrent)
    }

    protected fun ProcessCloseBrace() {
        // An unmatched close brace leaves the stack empty, so strictness falls back to
        // strictDefault.
        useStrictCurrent = if (scopeStrictModes.isNotEmpty()) scopeStrictModes.removeLast() else strictDefault
    }

    protected fun ProcessStringLiteral() {
        // A "use strict" directive only counts at file start or right after token type 9
        if (lastToken != null && lastToken!!.type != 9) return

        val txt = text ?: ""
        if (txt == "\"use strict\"" || txt == "'use strict'") {
            // Replacing the current scope's entry makes nested braces opened later inherit strict
            // mode.
            if (scopeStrictModes.isNotEmpty()) scopeStrictModes.removeLast()
            useStrictCurrent = true
            scopeStrictModes.add(useStrictCurrent)
        }
    }

    fun IncreaseTemplateDepth() {
        templateDepth++
    }

    fun DecreaseTemplateDepth() {
        templateDepth--
    }

    protected fun IsRegexPossible(): Boolean {
        if (lastToken == null) {
            // At file start, a '/' is treated as a possible regex.
            return true
        }
        // After these token types a '/' is a division, not the start of a regex
        return when (lastToken!!.type) {
            6, 8, 20, 21, 62, 63, 64, 65, 66, 91, 122, 123 -> false
            else -> true
        }
    }

    /**
     * strictDefault is cleared too, so setUseStrictDefault must be called again after reset.
     */
    override fun reset() {
        scopeStrictModes.clear()
        lastToken = null
        useStrictCurrent = false
        strictDefault = false
        templateDepth = 0
        super.reset()
    }
}
