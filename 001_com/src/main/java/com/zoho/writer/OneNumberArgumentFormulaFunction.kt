/*
 * Base for formula functions that take a single numeric argument. invoke checks the argument
 * count, converts the argument with getAsNumber and passes it to the subclass's invokeInternal.
 */
package com.zoho.writer

import kotlin.ranges.IntRange

abstract class OneNumberArgumentFormulaFunction: FormulaFunction {

    constructor(
        name: String,
        argLength: IntRange
    ): super(name, argLength)

    /**
     * A single count n becomes the range n..n, and a min and max pair becomes min..max.
     */
    constructor(
        name: String,
        argLength: Int
    ): this(name, argLength..argLength)

    constructor(
        name: String,
        minArgsCount: Int,
        maxArgsCount: Int
    ): this(name, minArgsCount..maxArgsCount)

    override operator fun invoke(vararg args: Any?): Any {
        // Exactly one argument is required at call time, even when the declared argLength range
        // allows more.
        if (args.size != 1)
            throw IllegalArgumentException("${getName()} function requires 1 argument");
        val operand = getAsNumber(args, 0) { "${getName()} is called with argument type ${Number::class.simpleName}, " +
                "but supports only numbers" };

        return invokeInternal(operand);
    }

    abstract fun invokeInternal(arg: Number): Double;
}
