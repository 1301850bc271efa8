/*
 * Checks the markdown import and export stages without the document tree. MarkdownToDcModel reads
 * the source into sections of blocks, and the test looks in them for a bold run and a table.
 * DcModelToMarkdown then writes the model back, and the output is matched as text. It also checks
 * that link markup inside a heading becomes plain text, and that validate rejects empty input with
 * a coded ConversionException.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.block.DCTable
import com.zoho.writer.conversion.documentConversion.model.inline.DCRun
import com.zoho.writer.conversion.documentConversion.zexport.dcModelToMarkdown.DcModelToMarkdown
import com.zoho.writer.conversion.documentConversion.zimport.markdownToDcModel.MarkdownToDcModel
import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

/**
 * The two stages of the markdown jobs that stand apart from the document tree: markdown to the
 * intermediate document model (import) and the model back to markdown (export).
 */
class MarkdownStagesTest {

    /**
     * trimIndent strips the shared leading spaces so the heading and table pipes start at column
     * zero. With the eight-space indent left in, markdown would read these lines as an indented
     * code block rather than a heading and a table.
     */
    private val source = """
        # Title

        Some **bold** text.

        | a | b |
        |---|---|
        | 1 | 2 |
    """.trimIndent()

    @Test
    fun markdownReadIntoTheModelAndWrittenBack() = runBlocking {
        val document = MarkdownToDcModel(source.encodeToByteArray()).build()
        val blocks = document.sections.single().blocks
        val runs = blocks.filterIsInstance<DCParagraph>().flatMap { it.inlines }.filterIsInstance<DCRun>()
        assertTrue(runs.any { it.text == "bold" && it.style.isBold() }, "bold run: ${runs.map { it.text }}")
        val table = blocks.filterIsInstance<DCTable>().single()
        // The delimiter line is not a row, so the two rows are the header a|b and the body 1|2.
        assertEquals(2, table.rows.size)

        val markdown = DcModelToMarkdown().convert(document).decodeToString()
        assertTrue(markdown.contains("Title"), markdown)
        assertTrue(markdown.contains("**bold**"), markdown)
        // The optional <br> lets the exporter end a cell's text with a line break, so both "| 1 |
        // 2" and "| 1<br>| 2" match.
        assertTrue(Regex("""\|\s*1\s*(<br>)?\|\s*2""").containsMatchIn(markdown), markdown)
    }

    @Test
    fun headingWithALinkKeepsOnlyTheLinkText() = runBlocking {
        val document = MarkdownToDcModel("# Go [here](https://example.com) now".encodeToByteArray()).build()
        val heading = document.sections.single().blocks.filterIsInstance<DCParagraph>().first()
        // The runs are joined with no separator, so the spaces on either side of the link must
        // survive in the neighbouring runs for the result to read Go here now.
        assertEquals("Go here now", heading.inlines.filterIsInstance<DCRun>().joinToString("") { it.text })
    }

    @Test
    fun emptyMarkdownIsRejectedWithItsCode() {
        val e = assertFailsWith<ConversionException> { MarkdownToDcModel(ByteArray(0)).validate() }
        assertEquals(ConversionException.ErrorCode.EMPTY_FILE, e.errorCode)
    }
}
