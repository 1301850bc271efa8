/*
 * Feeds two document.json strings to compareDocumentJsonSuspend inside runBlocking and checks the
 * shape of the diff it returns. ContentMisMatchInfo carries the difference in content length.
 * formatArray is keyed by style index and holds only styles that differ. bodyFormat covers the
 * defaults object. Each differing style carries its type, a valueDifference keyed by dotted path
 * with the oldValue, and a missingKeys object whose old list names keys only the new side has and
 * whose new list names keys only the old side has.
 */
package com.zoho.writer.conversion

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

/** The old and the new conversion's zdoc compared as the engine reports them (compareDocumentJSON). */
class ZDocComparatorTest {

    @Test
    fun reportsContentLengthStyleAndBodyFormatDifferences() {
        // The old content "Ab\n" is 3 characters and the new "Ab" is 2, so the difference is 1.
        // The old side has a third style that the new side lacks, yet formatArray is expected to
        // hold only index 1.
        val old = """{"content":"Ab\n","styles":[{"type":"text","bold":false,"id":"1"},{"type":"text","bold":true,"theme":{"themeName":"x"}},{"type":"paragraph"}],
            "defaults":{"font_size":12,"font_color":"#000000"}}"""
        val new = """{"content":"Ab","styles":[{"type":"text","bold":false,"id":"2"},{"type":"text","bold":false,"theme":{"themeName":"x"},"italic":true}],
            "defaults":{"font_size":11,"font_color":"#000000","zoom":1}}"""
        val diff = runBlocking { ZDocComparator().compareDocumentJsonSuspend(old, new) }
        assertEquals(1, diff.getValue("ContentMisMatchInfo").jsonObject.getValue("difference").jsonPrimitive.int)
        val formats = diff.getValue("formatArray").jsonObject
        // style 0 differs only in its id, which is not compared
        assertEquals(setOf("1"), formats.keys)
        val second = formats.getValue("1").jsonObject
        assertEquals("text", second.getValue("type").jsonPrimitive.content)
        assertEquals("true", second.getValue("valueDifference").jsonObject.getValue("bold").jsonObject.getValue("oldValue").jsonPrimitive.content)
        // themeName is "x" on both sides, so it gets no entry.
        assertFalse("theme.themeName" in second.getValue("valueDifference").jsonObject)
        assertEquals("italic", second.getValue("missingKeys").jsonObject.getValue("old").jsonArray.single().jsonPrimitive.content)
        val body = diff.getValue("bodyFormat").jsonObject
        // font_size differs (12 against 11), zoom exists only in the new defaults and so goes
        // under missingKeys, and the equal font_color is left out.
        assertEquals(setOf("missingKeys", "font_size"), body.keys)
    }

    @Test
    fun nestedDifferencesKeepTheirPathsAndEveryMissingKey() {
        // Theme a differs only in b, so theme.a.b is the single value difference. c and d have
        // disjoint keys, so each key is listed on the side that lacks it, not the whole c or d
        // object.
        val old = """{"content":"","styles":[{"type":"text","theme":{"a":{"p":1,"b":"x"},"c":{"p":1},"d":{"q":1}}}]}"""
        val new = """{"content":"","styles":[{"type":"text","theme":{"a":{"p":1,"b":"y"},"c":{"r":1},"d":{"s":1}},"italic":true}]}"""
        val style = runBlocking { ZDocComparator().compareDocumentJsonSuspend(old, new) }.getValue("formatArray").jsonObject.getValue("0").jsonObject
        assertEquals(setOf("theme.a.b"), style.getValue("valueDifference").jsonObject.keys)
        val missing = style.getValue("missingKeys").jsonObject
        // The top-level italic comes first, then the nested theme paths in order.
        assertEquals(listOf("italic", "theme.c.r", "theme.d.s"), missing.getValue("old").jsonArray.map { it.jsonPrimitive.content })
        assertEquals(listOf("theme.c.p", "theme.d.q"), missing.getValue("new").jsonArray.map { it.jsonPrimitive.content })
    }
}
