package com.zoho.writer

import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/**
 * ZWFormula.calculate, as mail merge calls it for formula fields and number fields: operator
 * precedence, functions, table cells by direction, and a formula that does not parse.
 */
class ZWFormulaTest {

    @Test
    fun calculatesWithPrecedenceAndFunctions() {
        assertEquals("7", ZWFormula("1+2*3").calculate())
        assertEquals("9", ZWFormula("=SUM(1,2)*3").calculate())
        assertEquals("20", ZWFormula("IF(1>2, 10, 20)").calculate())
        assertEquals("0.25", ZWFormula("1/4").calculate())
    }

    @Test
    fun sumsTheCellsAboveInItsTable() {
        val table: ZWMap<String, Number> = zwMapOf("A1" to 2, "A2" to 3, "B1" to 100)
        val formula = ZWFormula("SUM(ABOVE)", tableValues = zwMapOf("t1" to table), tableName = "t1", cellName = "A3")
        assertEquals("5", formula.calculate())
    }

    @Test
    fun unknownFunctionIsAnError() {
        assertFailsWith<IllegalArgumentException> { ZWFormula("NOSUCH(1)").calculate() }
    }
}
