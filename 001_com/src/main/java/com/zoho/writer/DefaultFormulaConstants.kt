package com.zoho.writer

/**
 * Named constants for formulas. ALL lists every one of them.
 */
object DefaultFormulaConstants {
    // Definition of default formula constants.
    val PI = FormulaConstant("pi", Math.PI)
    val E = FormulaConstant("e", Math.E)

    // List of all default formula constants.
    val ALL = listOf(PI,E)
}
