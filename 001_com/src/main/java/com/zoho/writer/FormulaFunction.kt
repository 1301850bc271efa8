package com.zoho.writer

/**
 * argsCount bounds are inclusive.
 */
abstract class FormulaFunction(
        val name: String,
        val argsCount: IntRange
) {
    constructor(name: String, minArgsCount: Int, maxArgsCount: Int)
            : this(name, IntRange(minArgsCount, maxArgsCount))

    /**
     * Fixed arity: argsCount 2 becomes the range 2..2.
     */
    constructor(name: String, argsCount: Int)
            : this(name, IntRange(argsCount, argsCount))

    abstract fun invoke(vararg args: Any): Any
}
