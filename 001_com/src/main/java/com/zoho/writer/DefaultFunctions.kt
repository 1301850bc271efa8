/*
 * Implements the built-in formula functions as anonymous FormulaFunction objects and publishes
 * them through ALL, the only public member. Each object's invoke checks its own argument count and
 * types and throws IllegalArgumentException when they do not fit. Aggregates such as SUM, AVERAGE
 * and PRODUCT first pass their arguments through FormulaFnUtils.flattenArgsArray and then turn
 * each element into a number with toCoercedNumber. Logical functions return the Int 1 or 0 instead
 * of a Boolean. Text functions and PARSENUM turn values into strings through the shared
 * argToString helper, which maps EmptyCellValue to an empty string. No function keeps mutable
 * state between calls.
 */
package com.zoho.writer

import com.zoho.writer.utils.toStringDecimal
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sqrt

object DefaultFunctions {
    /**
     * Returns the absolute value as a Double, so -3 gives 3.0.
     */
    private val ABS = object : OneNumberArgumentFormulaFunction(name = "ABS", argLength = 1 ) {
        override fun invokeInternal(arg: Number): Double {
            return abs(arg.toDouble())
        }
    }

    /**
     * Logical AND over the flattened arguments, where a Number counts as true when it is non-zero.
     * The result is 1 or 0, for example 1, 2 and false give 0.
     */
    private val AND = object : FormulaFunction("AND", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            // The type check and the loop run on the flattened result, not on the raw args, so a
            // list argument is tested element by element.
            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            if (!flattenedArgs.all { it is Number || it is Boolean }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers or boolean")
            }
            // Without this early return an empty flattened result would fall through the loop and
            // give 1, because result starts as true.
            if (flattenedArgs.isEmpty()) {
                return 0
            }
            // Starts at true so that each && can only turn it off. The loop does not stop early
            // after the first false.
            var result = true
            flattenedArgs.forEach {
                when(it) {
                    is Number -> result = result && it.toDouble() != 0.0
                    is Boolean -> result = result && it
                }
            }
            return if (result) 1 else 0
        }
    }

    /**
     * Averages the coerced elements. Kotlin's average() returns NaN for an empty list, so
     * arguments that flatten to nothing give NaN and not an exception.
     */
    private val AVERAGE = object: FormulaFunction("AVERAGE", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }

            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            return flattenedArgs.map { toCoercedNumber(it) }.average()
        }
    }

    /**
     * Counts every element of the flattened result whatever its type, with no type check. This is
     * the only aggregate that accepts zero arguments.
     */
    private val COUNT =
        object: FormulaFunction("COUNT", argLength = 0..Int.MAX_VALUE) {
            override fun invoke(vararg args: Any?): Any {
                val flattendArgs = FormulaFnUtils.flattenArgsArray(args)
                return flattendArgs.size
            }
        }

    /**
     * Number.toInt drops the fraction of a Double toward zero, so 2.7 gives 2 and -2.7 gives -2.
     */
    private val INT = object: FormulaFunction("INT", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }
            if (!args.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }
            val numberArg = args[0]
            return (numberArg as Number).toInt()
        }
    }

    /**
     * Chooses between the second and third arguments, either once for a scalar condition or
     * element by element for a list condition.
     */
    private val IF = object: FormulaFunction("IF", argLength = 3) {
        override fun invoke(vararg args: Any?): Any? {
            if (args.size != 3) {
                throw IllegalArgumentException("$name should be called with three arguments(condition, value if condition passes, value if condition fails)")
            }
            val condition = args[0]
            val vt = args[1]
            val vf = args[2]

            // A list condition is applied element-wise, and a scalar true or false value is
            // repeated for every element. For example, condition [true, false] with true value [1,
            // 2] and false value 9 gives [1, 9].
            val result = if (condition is List<*>) {
                if (!condition.all { it is Boolean }) {
                    throw IllegalArgumentException("$name function requires array condition to contain only boolean values")
                }
                val booleanConditions = condition
                
                if (vt is List<*> && vf is List<*>) {
                    // When both value lists are given, all three lengths must agree.
                    if (booleanConditions.size != vt.size || vt.size != vf.size) {
                        throw IllegalArgumentException("$name function requires all arrays to have the same length")
                    }
                    booleanConditions.mapIndexed { index, cond ->
                        if (cond as Boolean) vt[index] else vf[index]
                    }
                } else if (vt is List<*>) {
                    if (booleanConditions.size != vt.size) {
                        throw IllegalArgumentException("$name function requires condition and true value arrays to have the same length")
                    }
                    booleanConditions.mapIndexed { index, cond ->
                        if (cond as Boolean) vt[index] else vf
                    }
                } else if (vf is List<*>) {
                    if (booleanConditions.size != vf.size) {
                        throw IllegalArgumentException("$name function requires condition and false value arrays to have the same length")
                    }
                    booleanConditions.mapIndexed { index, cond ->
                        if (cond as Boolean) vt else vf[index]
                    }
                } else {
                    booleanConditions.map { cond ->
                        if (cond as Boolean) vt else vf
                    }
                }
            } else {
                // Only a Boolean or a non-zero Number counts as true. A string or null condition
                // always selects the false value.
                val cond = when (condition) {
                    is Boolean -> condition
                    is Number -> condition.toDouble() != 0.0
                    else -> false
                }
                if (cond) vt else vf
            }
            return result
        }
    }

    /**
     * Returns the largest coerced element. The Int 0 fallback is used only when the flattened list
     * is empty, so that case returns an Int and not a Double.
     */
    private val MAX = object: FormulaFunction("MAX", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }

            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            return flattenedArgs.map { toCoercedNumber(it) }.maxOrNull() ?: 0
        }
    }

    /**
     * The size check runs on the raw args before flattening, so a single list argument is rejected
     * even when it holds several numbers.
     */
    private val MIN = object: FormulaFunction("MIN", argLength = 2..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size <= 1) {
                throw IllegalArgumentException("$name should be called with at least 2 arguments")
            }

            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            return flattenedArgs.map { toCoercedNumber(it) }.minOrNull() ?: 0
        }
    }

    /**
     * A modulo whose result takes the sign of the divisor. A zero divisor yields NaN and no
     * exception.
     */
    private val MOD = object: FormulaFunction("MOD", argLength = 2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 2) {
                throw IllegalArgumentException("$name should be called with 2 arguments")
            }
            if (!args.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }
            val number = (args[0] as Number).toDouble()
            val divisor = (args[1] as Number).toDouble()
            // Kotlin's % keeps the sign of the dividend: -7 % 3 is -1.0.
            var modulo = number % divisor
            // When the signs differ, the divisor is added once. So MOD(-7, 3) becomes -1 + 3 =
            // 2.0, and MOD(7, -3) becomes 1 + -3 = -2.0. The zero test stops an exact multiple
            // such as MOD(6, -3) from being shifted to -3.
            if (modulo != 0.0 && sign(modulo) != sign(divisor)) {
                modulo += divisor
            }
            return modulo
        }
    }

    /**
     * Only args[0] is evaluated, but the type check covers every argument. The result is inverted
     * into 0 for a truthy value and 1 for a falsy one.
     */
    private val NOT = object: FormulaFunction("NOT", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            if (!args.all { it is Number || it is Boolean }) {
                throw IllegalArgumentException("$name function requires its argument to be a number or boolean")
            }
            var result = true
            val arg = args[0]
            when(arg) {
                is Number -> result = arg.toDouble() != 0.0
                is Boolean -> result = arg
            }
            return if (result) 0 else 1
        }
    }

    /**
     * Logical OR over the flattened arguments. Because result starts at false, an empty flattened
     * result gives 0 without a separate check.
     */
    private val OR = object : FormulaFunction("OR", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            if (!flattenedArgs.all { it is Number || it is Boolean }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers or boolean")
            }
            var result = false
            flattenedArgs.forEach {
                when(it) {
                    is Number -> result = result || it.toDouble() != 0.0
                    is Boolean -> result = result || it
                }
            }
            return if (result) 1 else 0
        }
    }

    /**
     * Multiplies the coerced elements together.
     */
    private val PRODUCT = object: FormulaFunction("PRODUCT", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }

            val flattenedArgs = FormulaFnUtils.flattenArgsArray(args)
            // An empty flattened result returns 0.0 and not the 1.0 the loop would leave.
            if (flattenedArgs.isEmpty()) {
                return 0.0
            }
            var product = 1.0
            flattenedArgs.forEach {
                product *= toCoercedNumber(it)
            }
            return product
        }
    }

    /**
     * With one argument it rounds to a whole number. With two, it rounds to the given number of
     * decimals through toStringDecimal and parses the text back into a Double.
     */
    private val ROUND = object: FormulaFunction("ROUND", argLength = 1..2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }

            val flattenedArray = FormulaFnUtils.flattenArgsArray(args)
            if (!flattenedArray.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }

            // The values are read from the raw args, not from the flattened array that was
            // type-checked.
            val numberArg = (args[0] as Number).toDouble()
            val roundOf =
                if (args.size > 1) {
                    val decimal = (args[1] as Number).toInt()
                    numberArg.toStringDecimal(decimal).toDouble()
                } else {
                    // Rounded as a Double, with no Int or Long in between, so large values are not clamped.
                    if (numberArg >= 0) {
                        // rint rounds halves to even; a half it rounded down is moved up, so 2.5 gives 3.
                        // rint leaves an already whole value unchanged.
                        Math.rint(numberArg).let { if (it - numberArg == -0.5) it + 1 else it }
                    } else {
                        // Negative halves are left to rint, which rounds them to even, so -2.5
                        // gives -2.0 and -3.5 gives -4.0.
                        Math.rint(numberArg)
                    }
                }
            return roundOf
        }
    }

    /**
     * Returns 1.0, 0.0 or -1.0 as a Double. -0.0 equals 0.0 under ==, so it gives 0.0.
     */
    private val SIGN = object: OneNumberArgumentFormulaFunction(name = "SIGN", argLength = 1) {
        override fun invokeInternal(arg: Number): Double {
            return when {
                arg.toDouble() == 0.0 -> 0.0
                arg.toDouble() > 0 -> 1.0
                else -> -1.0
            }
        }
    }

    /**
     * Adds the coerced elements into a Double starting from 0.0, so arguments that flatten to
     * nothing give 0.0.
     */
    private val SUM = object: FormulaFunction("SUM", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            val flattenedArray = FormulaFnUtils.flattenArgsArray(args)

            var sumValue = 0.0
            flattenedArray.forEach {
                sumValue += toCoercedNumber(it)
            }
            return sumValue
        }
    }

    /**
     * The first flattened element is the discount rate and the rest are cash flows. For example,
     * rate 0.1 with flows 110 and 121 gives 110/1.1 + 121/1.21 = 200.0.
     */
    private val NPV = object: FormulaFunction("NPV", argLength = 2..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size <= 1) {
                throw IllegalArgumentException("$name function requires atleast 2 arguments")
            }
            val flattenedArray = FormulaFnUtils.flattenArgsArray(args)
            if (!flattenedArray.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }
            val discountRate = getAsDouble(flattenedArray, 0) { "$name discountRate must be a number" }
            val cashFlows = mutableListOf<Number>()
            // Every remaining element becomes a cash flow, in argument order.
            for (i in 1 until flattenedArray.size) {
                cashFlows.add(flattenedArray[i] as Number)
            }
            return calculateNPV(discountRate, cashFlows)
        }

        // Discounts each flow by (1 + rate) raised to the power i + 1, so the first flow is
        // already one period out.
        fun calculateNPV(discountRate: Number, cashFlows: List<Number>): Double {
            var npv = 0.0
            for (i in cashFlows.indices) {
                npv += cashFlows[i].toDouble() / (1 + discountRate.toDouble()).pow((i + 1).toDouble())
            }
            return npv
        }
    }

    /**
     * Present value from the arguments rate, number of periods, payment, optional future value and
     * optional timing flag. A missing future value counts as 0.0, and a missing flag means
     * payments at the period end.
     */
    private val PV = object: FormulaFunction("PV", argLength = 3..5) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size < 3) {
                throw IllegalArgumentException("$name function requires atleast 3 arguments")
            }

            val fRate = getAsDouble(args, 0) { "$name rate must be a number" }
            val fNper = getAsDouble(args, 1) { "$name number_of_periods must be a number" }
            val fPmt = getAsDouble(args, 2) { "$name payment_amount must be a number" }
            val fFv = if (args.size > 3) getAsDouble(args, 3) { "$name future_value must be a number" } else 0.0
            val bPayInAdvance = if (args.size > 4) getAsDouble(args, 4) { "$name end_or_beginning must be a number" } else null
            return calculatePV(fRate, fNper, fPmt, fFv, bPayInAdvance)
        }

        // Computes the present value and returns it negated. For example, rate 0.1, two periods
        // and payment -100 at the period end give 1 - 1.1^-2 = 0.173554, divided by 0.1 and
        // multiplied by -100 to give -173.55, which is returned as 173.55.
        fun calculatePV(fRate: Double, fNper: Double, fPmt: Double, fFv: Double = 0.0, bPayInAdvance: Double? = null): Double {
            val fPv: Double
            // A zero rate would divide by zero in the annuity formula, so the value is the plain
            // sum: rate 0, 10 periods and payment 100 give -1000.0.
            if (fRate == 0.0) {
                fPv = fFv + fPmt * fNper
            } else {
                // Any non-zero flag means payments at the start of each period: one payment counts
                // undiscounted and the annuity term uses one period fewer.
                fPv = if (bPayInAdvance != null && bPayInAdvance != 0.0) {
                    fFv * (1.0 + fRate).pow(-fNper) + fPmt * (1.0 - (1.0 + fRate).pow(-fNper + 1.0)) / fRate + fPmt
                } else {
                    fFv * (1.0 + fRate).pow(-fNper) + fPmt * (1.0 - (1.0 + fRate).pow(-fNper)) / fRate
                }
            }
            return -fPv
        }
    }

    /**
     * Future value from rate, number of periods, payment, optional present value and optional
     * timing flag, with the same defaults and sign negation as PV.
     */
    private val FV = object: FormulaFunction("FV", argLength = 3..5) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size < 3) {
                throw IllegalArgumentException("$name function requires atleast 3 arguments")
            }

            val fRate = getAsDouble(args, 0) { "$name rate must be a number" }
            val fNper = getAsDouble(args, 1) { "$name number_of_periods must be a number" }
            val fPmt = getAsDouble(args, 2) { "$name payment_amount must be a number" }
            val fPv = if (args.size > 3) getAsDouble(args, 3) { "$name present_value must be a number" } else 0.0
            val bPayInAdvance = if (args.size > 4) getAsDouble(args, 4) { "$name end_or_beginning must be a number" } else null
            return calculateFV(fRate, fNper, fPmt, fPv, bPayInAdvance)
        }

        // For example, rate 0.1, two periods and payment -100 give 1.21 - 1 = 0.21, divided by 0.1
        // and multiplied by -100 to give -210, which is returned as 210.0. With a non-zero flag
        // the payment term is also multiplied by 1.1, giving 231.0.
        fun calculateFV(fRate: Double, fNper: Double, fPmt: Double, fPv: Double = 0.0, bPayInAdvance: Double? = null): Double {
            val fFv: Double
            // The zero-rate case avoids dividing by fRate and simply adds the payments to the
            // present value.
            if (fRate == 0.0) {
                fFv = fPv + fPmt * fNper
            } else {
                // The growth factor (1 + rate)^periods is computed once and shared by both timing
                // branches.
                val fTerm = (1.0 + fRate).pow(fNper)
                fFv =
                    if (bPayInAdvance != null && bPayInAdvance != 0.0) {
                        fPv * fTerm + fPmt * (1.0 + fRate) * (fTerm - 1.0) / fRate
                    } else {
                        fPv * fTerm + fPmt * (fTerm - 1.0) / fRate
                    }
            }
            return -fFv
        }
    }

    /**
     * Multiplies the lists position by position and adds the products, so [1, 2] and [3, 4] give
     * 1*3 + 2*4 = 11.0.
     */
    private val SUMPRODUCT = object: FormulaFunction("SUMPRODUCT", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            // The check needs ArrayList specifically. The result of ARRAY, built with arrayListOf,
            // passes it.
            if (!args.all { it is ArrayList<*> }) {
                throw IllegalArgumentException("$name function requires all arguments to be arrays")
            }

            // maxCount becomes the length of the longest list, and that sets how many positions
            // are multiplied.
            var maxCount = 0
            args.forEach {
                val arrayNumberArg = it as ArrayList<*>
                if (arrayNumberArg.all { numberArg -> numberArg is Number }) {
                    maxCount = maxOf(maxCount, arrayNumberArg.size)
                } else {
                    throw IllegalArgumentException("$name function requires all arguments to be array of numbers")
                }
            }

            var finalSum = 0.0
            repeat(maxCount) { index ->
                var product = 1.0
                args.forEach { arrayArg ->
                    product *= ((arrayArg as ArrayList<*>)[index] as Number).toDouble()
                }
                finalSum += product
            }
            return finalSum
        }
    }

    /**
     * Collects scalar numeric arguments into a new ArrayList in order. A list argument is rejected
     * because there is no flattening here.
     */
    private val ARRAY = object: FormulaFunction("ARRAY", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }
            if (!args.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }
            val newArray = arrayListOf<Number>()
            args.forEach {
                newArray.add(it as Number)
            }
            return newArray
        }
    }

    /**
     * Adds the sum_range entries whose matching range entry satisfies the criteria through
     * matchesCriteria. Without a third argument the range itself is summed.
     */
    private val SUMIF = object : FormulaFunction("SUMIF", argLength = 2..3) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size !in 2..3) {
                throw IllegalArgumentException("$name function requires (range, criteria) or (range, criteria, sum_range)")
            }

            // A list argument becomes an array of its elements, and any other value becomes a
            // one-element array, so a scalar range is handled like a list of length one.
            val range = when (val arg = args[0]) {
                is ArrayList<*> -> (arg as? ArrayList<Any?>)!!.toTypedArray()
                else -> arrayOf(arg)
            }
            val criteria = args[1]
            val sumRange = if (args.size == 3) {
                when (val arg = args[2]) {
                    is ArrayList<*> -> (arg as? ArrayList<Any?>)!!.toTypedArray()
                    else -> arrayOf(arg)
                }
            } else range

            // The two ranges are paired by index, so their sizes must be equal. A scalar with a
            // one-element list passes.
            if (range.size != sumRange.size) {
                throw IllegalArgumentException("$name function requires range and sum_range to have the same length")
            }

            var sum = 0.0
            range.forEachIndexed { index, value ->
                if (matchesCriteria(value ?: EmptyCellValue, criteria)) {
                    sum += toCoercedNumber(sumRange[index] ?: EmptyCellValue)
                }
            }
            return sum
        }
    }

    /**
     * Counts the range entries that satisfy the criteria, with null entries treated as
     * EmptyCellValue as in SUMIF.
     */
    private val COUNTIF = object : FormulaFunction("COUNTIF", argLength = 2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 2) {
                throw IllegalArgumentException("$name function requires exactly 2 arguments: (range, criteria)")
            }

            val range = when (val arg = args[0]) {
                is ArrayList<*> -> (arg as? ArrayList<Any?>)!!.toTypedArray()
                else -> arrayOf(arg)
            }
            val criteria = args[1]

            // The count is kept as a Double, so three matches return 3.0.
            var count = 0.0
            range.forEach { value ->
                if (matchesCriteria(value ?: EmptyCellValue, criteria)) {
                    count++
                }
            }
            return count
        }
    }

    /**
     * Raises the first number to the power of the second with Double.pow. A negative base with a
     * fractional exponent, such as -8 to 1/3, gives NaN.
     */
    private val POWER = object: FormulaFunction("POWER", argLength = 2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 2) {
                throw IllegalArgumentException("$name should be called with exactly 2 arguments (number, power)")
            }
            if (!args.all { it is Number }) {
                throw IllegalArgumentException("$name function requires all arguments to be numbers")
            }

            val base = (args[0] as Number).toDouble()
            val exponent = (args[1] as Number).toDouble()
            return base.pow(exponent)
        }
    }

    /**
     * Square root of a non-negative number.
     */
    private val SQRT = object : OneNumberArgumentFormulaFunction(name = "SQRT", argLength = 1) {
        override fun invokeInternal(arg: Number): Double {
            val value = arg.toDouble()
            // require throws IllegalArgumentException, so a negative input fails with the same
            // exception type as a bad argument count, with a #NUM! message.
            require(value >= 0.0) {
                "#NUM! - Cannot calculate square root of negative number: $value"
            }
            return sqrt(value)
        }
    }

    /**
     * Converts one value to text. Unlike argToString, EmptyCellValue is not mapped to an empty
     * string here, and a null argument becomes the text null.
     */
    private val STRING = object : FormulaFunction("STRING", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }

            return when (val arg = args[0]) {
                is String -> arg
                is Number -> {
                    val d = arg.toDouble()
                    // A whole-valued number is printed through Long so that 3.0 gives "3", while
                    // 2.5 stays "2.5".
                    if (d % 1 == 0.0) d.toLong().toString() else d.toString()
                }
                else -> arg.toString()
            }
        }
    }

    /**
     * Joins the arguments with no separator, each one converted by argToString. For example, "a",
     * 2.0 and 3.5 give "a23.5". Lists are not flattened.
     */
    private val CONCAT = object : FormulaFunction("CONCAT", argLength = 1..Int.MAX_VALUE) {
        override fun invoke(vararg args: Any?): Any {
            if (args.isEmpty()) {
                throw IllegalArgumentException("$name should be called with at least 1 argument")
            }

            return args.joinToString("") { argToString(it) }
        }
    }

    /**
     * Measures the text after argToString formatting, so LEN(12.0) is 2, because 12.0 is written
     * as "12".
     */
    private val LEN = object : FormulaFunction("LEN", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }

            return argToString(args[0]).length
        }
    }

    /**
     * Kotlin's uppercase() uses invariant-locale rules, so the result does not depend on the
     * device locale.
     */
    private val UPPER = object : FormulaFunction("UPPER", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }

            return argToString(args[0]).uppercase()
        }
    }

    /**
     * lowercase() also uses invariant-locale rules.
     */
    private val LOWER = object : FormulaFunction("LOWER", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }

            return argToString(args[0]).lowercase()
        }
    }

    /**
     * Returns the first count characters. A count past the end returns the whole text, and a
     * fractional count is truncated by toInt, so 2.9 takes 2.
     */
    private val LEFT_STR = object : FormulaFunction("LEFT", argLength = 2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 2) {
                throw IllegalArgumentException("$name should be called with 2 arguments (string, count)")
            }
            if (args[1] !is Number) {
                throw IllegalArgumentException("$name function requires second argument to be a number")
            }

            val str = argToString(args[0])
            val count = (args[1] as Number).toInt()
            return str.take(count)
        }
    }

    /**
     * Returns the last count characters, with the same truncation of the count as LEFT.
     */
    private val RIGHT_STR = object : FormulaFunction("RIGHT", argLength = 2) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 2) {
                throw IllegalArgumentException("$name should be called with 2 arguments (string, count)")
            }
            if (args[1] !is Number) {
                throw IllegalArgumentException("$name function requires second argument to be a number")
            }

            val str = argToString(args[0])
            val count = (args[1] as Number).toInt()
            return str.takeLast(count)
        }
    }

    /**
     * Extracts length characters starting at a 1-based position. For example, MID("hello", 2, 3)
     * takes substring(1, 4), which is "ell".
     */
    private val MID = object : FormulaFunction("MID", argLength = 3) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 3) {
                throw IllegalArgumentException("$name should be called with 3 arguments (string, start, length)")
            }
            if (args[1] !is Number) {
                throw IllegalArgumentException("$name function requires second argument to be a number")
            }
            if (args[2] !is Number) {
                throw IllegalArgumentException("$name function requires third argument to be a number")
            }

            val str = argToString(args[0])
            val start = (args[1] as Number).toInt()
            val length = (args[2] as Number).toInt()
            if (start < 1) {
                throw IllegalArgumentException("$name start position must be >= 1")
            }
            // Both ends are clamped to the text length, so a start or length past the end returns
            // a shorter or empty string and does not throw.
            return str.substring((start - 1).coerceAtMost(str.length), (start - 1 + length).coerceAtMost(str.length))
        }
    }

    /**
     * trim() removes leading and trailing whitespace only, so "  a  b " becomes "a  b".
     */
    private val TRIM_STR = object : FormulaFunction("TRIM", argLength = 1) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 1) {
                throw IllegalArgumentException("$name should be called with one argument")
            }

            return argToString(args[0]).trim()
        }
    }

    /**
     * Returns the 1-based position of the first case-sensitive match. FIND("l", "hello") finds
     * index 2 and returns 3, and with a start of 4 the search begins at index 3 and returns 4.
     */
    private val FIND = object : FormulaFunction("FIND", argLength = 2..3) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size !in 2..3) {
                throw IllegalArgumentException("$name should be called with 2 or 3 arguments (search, text[, startPos])")
            }

            val search = argToString(args[0])
            val text = argToString(args[1])
            val startPos = if (args.size == 3) {
                if (args[2] !is Number) {
                    throw IllegalArgumentException("$name function requires third argument to be a number")
                }
                (args[2] as Number).toInt() - 1
            } else 0

            // A start of 0 or less is clamped so the search begins at the first character.
            val idx = text.indexOf(search, startPos.coerceAtLeast(0))
            if (idx == -1) {
                // A miss is reported as an exception with a #VALUE! message, never as a return
                // value such as 0.
                throw IllegalArgumentException("#VALUE! - \"$search\" not found in \"$text\"")
            }
            return idx + 1
        }
    }

    /**
     * Replaces every literal occurrence of the old text with the new text. String.replace does
     * this case-sensitively, without regex meaning.
     */
    private val SUBSTITUTE = object : FormulaFunction("SUBSTITUTE", argLength = 3) {
        override fun invoke(vararg args: Any?): Any {
            if (args.size != 3) {
                throw IllegalArgumentException("$name should be called with 3 arguments (text, old, new)")
            }

            val text = argToString(args[0])
            val oldText = argToString(args[1])
            val newText = argToString(args[2])
            return text.replace(oldText, newText)
        }
    }

    // Blank cells become an empty string; whole numbers are written without a fraction
    private fun argToString(value: Any?): String {
        // A null value reaches the last branch and becomes the text null, while EmptyCellValue
        // becomes "".
        val effective = if (value == EmptyCellValue) "" else value
        return when (effective) {
            is String -> effective
            is Number -> {
                val d = effective.toDouble()
                // 4.0 is written as "4" and 4.25 as "4.25". Every text function that measures or
                // slices numbers depends on this format.
                if (d % 1 == 0.0) d.toLong().toString() else d.toString()
            }
            else -> effective.toString()
        }
    }

    /**
     * Parses text written with given decimal and thousands separators into a Double, returning 0.0
     * instead of throwing when no number can be read.
     */
    private val PARSENUM: FormulaFunction = object : FormulaFunction("PARSENUM", 1, 3) {

        // Strips common currency signs, plus the whole Unicode currency-symbol block, before
        // anything else is inspected.
        private val CURRENCY_RE = Regex("[\\$€£¥₹₽₩₦₱₪฿¢₫₲₴₭₮₡ƒ₣₧₯₢₶₳\\u20A0-\\u20CF]")
        private val NON_NUMERIC_RE = Regex("[^0-9,.\\-\\s]")
        // A space or no-break space separator maps to a match on any whitespace, so "1 234" still
        // groups correctly whichever space character was typed.
        private val SEPARATOR_MAP = mapOf(
            Pair(".", Regex("\\.")),
            Pair(",", Regex(",")),
            Pair(" ", Regex("\\s")),
            Pair("\u00A0", Regex("\\s")),
            Pair("'", Regex("'")),
            Pair("\u2019", Regex("\\u2019")),
        )
        // Captures an optional leading minus, any spaces after it and the digits that follow, so
        // "- 12" can be closed up to "-12".
        private val SIGN_RE = Regex("^(-)? *(\\d.*)$")

        // Separators missing from the map are matched literally, except that any whitespace
        // character is widened to match all whitespace.
        private fun sepRegex(sep: String): Regex {
            return SEPARATOR_MAP[sep]
                ?: if (Regex("\\s").matches(sep)) Regex("\\s") else Regex(Regex.escape(sep))
        }

        // Escapes the characters that are special inside a regex character class, because
        // separators are spliced into tokenRe's brackets.
        private fun escClass(c: String): String = when (c) {
            "\\" -> "\\\\"
            "]" -> "\\]"
            "^" -> "\\^"
            else -> c
        }

        // For example, "€ 1.234,56" with decimal "," and thousands "." loses the currency sign,
        // keeps the token "1.234,56", splits at the comma into "1.234" and "56", removes the dot
        // to get 1234, and returns 1234.56.
        fun localeParseNumber(raw: String, decimalSep: String, thousandSep: String): Double {
            var v = raw
            v = CURRENCY_RE.replace(v, "")
            val decEsc = Regex.escape(decimalSep)
            val thouEsc = Regex.escape(thousandSep)
            val noiseRe = Regex("[^0-9" + decEsc + thouEsc + "\\-\\s]")
            // Every other character becomes a space and not nothing, so words between numbers
            // still keep them apart.
            v = noiseRe.replace(v, " ")
            v = v.trim()
            if (v.isEmpty()) return 0.0
            val signMatch = SIGN_RE.find(v)
            if (signMatch != null) {
                val sign = signMatch.groupValues[1]
                val rest = signMatch.groupValues[2].trim()
                v = sign + rest
            }
            val sepCharClass = escClass(decimalSep) + escClass(thousandSep)
            // Takes only the first run of digits joined by single separator characters, so "12
            // apples 34" gives the token "12", because several spaces break the run.
            val tokenRe = Regex("(-?)(\\d+([" + sepCharClass + ",\\.\\-\\s]\\d+)*)")
            val tokenMatch = tokenRe.find(v) ?: return 0.0
            v = tokenMatch.value

            // When both separators are the same, every occurrence is removed, so "1.5" with "."
            // for both gives 15.0.
            if (decimalSep == thousandSep) {
                return v.replace(sepRegex(decimalSep), "").toDoubleOrNull() ?: 0.0
            }
            val decRe = sepRegex(decimalSep)
            // The limit of 2 splits at the first decimal separator only. A second one left in the
            // fraction, as in "1.2.3" with a "." decimal, makes the result 0.0.
            val parts = decRe.split(v, 2)
            val thousRe = sepRegex(thousandSep)
            val integerPart = thousRe.replace(parts[0], "")
            val fractionalPart = if (parts.size > 1) parts[1] else ""
            if (fractionalPart.isNotEmpty() && decRe.containsMatchIn(fractionalPart)) return 0.0
            val normalizedInt = if (integerPart.isEmpty()) "0" else integerPart
            val normalized = if (fractionalPart.isNotEmpty()) "$normalizedInt.$fractionalPart" else normalizedInt
            // Text that still does not parse returns 0.0. For example, the token "1-2" matches
            // because '-' is in the class, but it is no valid number.
            return normalized.toDoubleOrNull() ?: 0.0
        }

        // A single numeric argument is returned unchanged as a Double. With separators given, a
        // number is first formatted by argToString and then parsed, so PARSENUM(1.5, ",", ".")
        // turns "1.5" into 15.0.
        override fun invoke(vararg args: Any?): Any {
            if (args.size !in 1..3) {
                throw IllegalArgumentException("$name expects 1–3 arguments")
            }
            if (args.size == 1 && args[0] is Number) {
                return (args[0] as Number).toDouble()
            }
            val input = argToString(args[0])
            // The defaults are "." for decimals and "," for thousands.
            val decimalSep = if (args.size >= 2) argToString(args[1]) else "."
            val thousandSep = if (args.size >= 3) argToString(args[2]) else ","
            return localeParseNumber(input, decimalSep, thousandSep)
        }
    }

    /**
     * Lists all 36 function objects declared above. Object properties initialize in textual order,
     * so this list must stay after every function it names, or those entries would still be null.
     * Three vals carry different function names: LEFT_STR is "LEFT", RIGHT_STR is "RIGHT" and
     * TRIM_STR is "TRIM".
     */
    val ALL: List<FormulaFunction> = listOf(
        ABS,
        AND,
        AVERAGE,
        COUNT,
        INT,
        IF,
        MAX,
        MIN,
        MOD,
        NOT,
        OR,
        PRODUCT,
        ROUND,
        SIGN,
        SUM,
        SUMPRODUCT,
        ARRAY,
        NPV,
        PV,
        FV,
        SUMIF,
        COUNTIF,
        POWER,
        SQRT,
        STRING,
        CONCAT,
        LEN,
        UPPER,
        LOWER,
        LEFT_STR,
        RIGHT_STR,
        MID,
        TRIM_STR,
        FIND,
        SUBSTITUTE,
        PARSENUM
    )
}
