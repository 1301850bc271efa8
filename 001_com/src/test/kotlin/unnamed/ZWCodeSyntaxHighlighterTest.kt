/*
 * Checks the token ranges ZWCodeSyntaxHighlighter gives: start, exclusive end and token type,
 * which in these cases follow each other with no gaps.
 */
package unnamed

import kotlin.test.Test
import kotlin.test.assertEquals

class ZWCodeSyntaxHighlighterTest {
    private fun ranges(code: String, language: String) =
        ZWCodeSyntaxHighlighter.getZWCodeHighLightInfo(code, language).map { Triple(it.start, it.end, it.tokenType) }

    @Test
    fun codeBlocksInTwoLanguages() {
        // Spaces and identifiers merge into one pln range, so " x " runs from 3 to 6 and "// note"
        // is a single com range from 13 to 20.
        assertEquals(
            listOf(Triple(0, 3, "kwd"), Triple(3, 6, "pln"), Triple(6, 7, "pun"), Triple(7, 8, "pln"),
                Triple(8, 12, "str"), Triple(12, 13, "pln"), Triple(13, 20, "com")),
            ranges("val x = \"hi\" // note", "kotlin"))
        assertEquals(
            listOf(Triple(0, 6, "kwd"), Triple(6, 7, "pln"), Triple(7, 8, "lit"), Triple(8, 9, "pln"), Triple(9, 12, "com")),
            ranges("return 1 # n", "Python"))
    }

    @Test
    fun rubyGoesThroughTheAutomaticHighlighter() {
        // Language names match in any case ("RUBY"), and the newline and indent before puts fall
        // into pln 15 to 23.
        assertEquals(
            listOf(Triple(0, 3, "kwd"), Triple(3, 9, "pln"), Triple(9, 10, "pun"), Triple(10, 14, "pln"),
                Triple(14, 15, "pun"), Triple(15, 23, "pln"), Triple(23, 28, "str"), Triple(28, 29, "pln"),
                Triple(29, 30, "pun"), Triple(30, 36, "pln"), Triple(36, 39, "kwd")),
            ranges("def greet(name)\n  puts \"Hi \" + name\nend", "RUBY"))
    }

    @Test
    fun unknownLanguageLeavesPlainText() {
        // An unknown language gives one pln range over the whole string, so even "+" is not split
        // out.
        assertEquals(listOf(Triple(0, 5, "pln")), ranges("a + b", "fortran"))
    }
}
