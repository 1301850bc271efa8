/*
 * Flattens arguments one level: each ArrayList argument is spliced in element by element, and
 * every other value, null included, passes through unchanged.
 */
package com.zoho.writer

internal object FormulaFnUtils {

    fun flattenArgsArray(args: Array<out Any?>): Array<Any?> {
        val newArgs = ArrayList<Any?>()

        for (arg in args) {
            if (arg is ArrayList<*>) {
                newArgs.addAll(arg)
            } else {
                newArgs.add(arg)
            }
        }

        return newArgs.toTypedArray()
    }
}
