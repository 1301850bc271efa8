package com.zoho.writer.conversion

import com.zoho.writer.conversion.documentConversion.html.css.Cascade
import com.zoho.writer.conversion.documentConversion.html.css.ComputedStyle
import com.zoho.writer.conversion.documentConversion.html.css.CssColor
import com.zoho.writer.conversion.documentConversion.html.css.CssParser
import com.zoho.writer.conversion.documentConversion.html.css.Declaration
import com.zoho.writer.conversion.documentConversion.html.css.DeclaredValue
import com.zoho.writer.conversion.documentConversion.html.css.Origin
import com.zoho.writer.conversion.documentConversion.html.css.Specificity
import kotlin.test.Test
import kotlin.test.assertEquals

/**
 * The style rules the HTML import resolves each element's style with.
 */
class CssCascadeTest {

    private fun author(name: String, value: String, specificity: Specificity, order: Int) =
        DeclaredValue(Declaration(name, value), Origin.AUTHOR, specificity, order = order)

    @Test
    fun stylesheetRulesAndDeclarationsAreParsed() {
        val sheet = CssParser().parse("p.note { color: red; font-size: 12pt } #x { color: blue }")
        assertEquals(listOf("p.note", "#x"), sheet.rules.map { it.selector.trim() })
        assertEquals(listOf("color" to "red", "font-size" to "12pt"), sheet.rules[0].declarations.map { it.name to it.value })
    }

    @Test
    fun higherSpecificityWinsUnlessTheOtherIsImportant() {
        val byId = author("color", "blue", Specificity(1, 0, 0), order = 0)
        val byClass = author("color", "red", Specificity(0, 1, 0), order = 1)
        assertEquals(CssColor(0, 0, 255, 1.0), Cascade.resolve(listOf(byId, byClass), ComputedStyle.INITIAL).color)

        val importantClass = author("color", "red !important", Specificity(0, 1, 0), order = 1)
        assertEquals(CssColor(255, 0, 0, 1.0), Cascade.resolve(listOf(byId, importantClass), ComputedStyle.INITIAL).color)
    }

    @Test
    fun emFontSizeIsRelativeToTheParent() {
        val parent = Cascade.resolve(listOf(author("font-size", "10pt", Specificity.ZERO, 0)), ComputedStyle.INITIAL)
        val child = Cascade.resolve(listOf(author("font-size", "2em", Specificity.ZERO, 0)), parent)
        assertEquals(20.0, child.fontSizePoints, 0.001)
    }
}
