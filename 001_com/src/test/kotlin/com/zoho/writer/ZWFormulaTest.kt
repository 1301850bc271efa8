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
    fun functionsFollowSpreadsheetRules() {
        // A type of 0 means payments at the end of each period, the same as leaving it out.
        assertEquals("-173.55", ZWFormula("ROUND(PV(0.1, 2, 100, 0, 0), 2)").calculate())
        assertEquals("-210", ZWFormula("ROUND(FV(0.1, 2, 100, 0, 0), 2)").calculate())
        // Any non-zero number counts as true, a negative one too.
        assertEquals("0", ZWFormula("NOT(-1)").calculate())
        assertEquals("3000000000", ZWFormula("ROUND(3000000000.4)").calculate())
    }

    @Test
    fun ternaryWithoutSpacesPicksACell() {
        val table: ZWMap<String, Number> = zwMapOf("A1" to 2, "B1" to 3)
        val formula = ZWFormula("A1>5?A1:B1", tableValues = zwMapOf("t1" to table), tableName = "t1", cellName = "C1")
        assertEquals("3", formula.calculate())
    }

    @Test
    fun formatSwitchAfterOneBackslashIsApplied() {
        // A field code such as  = 1+2 \# "0.00"  keeps its number format.
        assertEquals("3.00", ZWFormula("1+2 \\# \"0.00\"").calculate())
        // Word may leave out the quotes.
        assertEquals("3.00", ZWFormula("1+2 \\# 0.00").calculate())
    }

    @Test
    fun numberToTextSpellsInTheUsersLanguage() {
        // Test resources hold only de.sor, the rules for German.
        assertEquals("drei", ZWFormula("1+2 \\# numberToText", userLangCountryCode = "de").calculate())
    }

    @Test
    fun unknownFunctionIsAnError() {
        assertFailsWith<IllegalArgumentException> { ZWFormula("NOSUCH(1)").calculate() }
    }
}
