/*
 * Round-trips a small Final Draft script through FdxtToZdocConversion and ZdocToFdxtConversion. It
 * checks the text, the heading style that an element type maps to, and the element settings
 * written on export. The shared script holds one Scene Heading, one Action and one Character
 * paragraph, and every test imports it afresh. The tests run inside runBlocking because the
 * conversions are called from suspending code.
 */
package com.zoho.writer.conversion.fdxt

import com.zoho.writer.conversion.fdxt.fdxt_export.ZdocToFdxtConversion
import com.zoho.writer.conversion.fdxt.fdxt_import.FdxtToZdocConversion
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class FdxtConversionTest {

    /**
     * trimIndent removes the leading indentation, so nothing comes before the XML declaration in
     * the bytes handed to the import.
     */
    private val script = """
        <?xml version="1.0" encoding="UTF-8" standalone="no" ?>
        <FinalDraft DocumentType="Script" Template="No" Version="1">
          <Content>
            <Paragraph Type="Scene Heading"><Text>INT. KITCHEN - DAY</Text></Paragraph>
            <Paragraph Type="Action"><Text>Anna pours the tea.</Text></Paragraph>
            <Paragraph Type="Character"><Text>ANNA</Text></Paragraph>
          </Content>
        </FinalDraft>
    """.trimIndent()

    @Test
    fun fdxtToZdocAndBackKeepsTheParagraphs() = runBlocking {
        // validate is called first and must not throw for this script.
        val import = FdxtToZdocConversion(script.encodeToByteArray())
        import.validate()
        val doc = import.getAbsTree()
        val text = doc.textContent
        assertTrue(text.contains("INT. KITCHEN - DAY"), text)
        assertTrue(text.contains("Anna pours the tea."), text)

        val fdxt = ZdocToFdxtConversion().convert(doc).decodeToString()
        assertTrue(fdxt.contains("<FinalDraft"), fdxt)
        // The document reference is stamped with the current UTC time, yyyyMMddTHHmmss.
        assertTrue(Regex("""<DocumentRef DateTime="\d{8}T\d{6}"""").containsMatchIn(fdxt), fdxt)
        // The exported XML is imported again, to check that the text survives both directions.
        val again = FdxtToZdocConversion(fdxt.encodeToByteArray()).getAbsTree().textContent
        assertTrue(again.contains("INT. KITCHEN - DAY"), again)
        assertTrue(again.contains("ANNA"), again)
    }

    @Test
    fun anElementTypeBecomesItsHeadingStyle() = runBlocking {
        val doc = FdxtToZdocConversion(script.encodeToByteArray()).getAbsTree()
        // Paragraphs are taken from the last content section only.
        val paras = doc.contentSections.last().children.filterIsInstance<ZWParagraph>()
        val character = paras.first { it.contentString.contains("ANNA") }
        // headingMap gives "Character" the code "2", so the paragraph takes style h2.
        assertEquals(2, character.style.hd)
    }

    @Test
    fun eachExportWritesItsOwnCustomElementSettings() = runBlocking {
        // Two documents whose style h2000 carries a different custom name, exported one after the other
        suspend fun export(name: String): String {
            val doc = FdxtToZdocConversion(script.encodeToByteArray()).getAbsTree()
            // After the import and before the export, a para style named h2000 is put in, whose
            // info carries the custom element name.
            doc.style.styles.para.put("h2000", ZWDefaultParaStyle(info = Info(csName = name)))
            return ZdocToFdxtConversion().convert(doc).decodeToString()
        }
        val first = export("Montage")
        val second = export("Flashback")
        assertEquals(1, Regex("""<ElementSettings Type="Montage"""").findAll(first).count(), first)
        assertEquals(1, Regex("""<ElementSettings Type="Flashback"""").findAll(second).count(), second)
        // The second export must not carry the first export's custom name, so nothing from one
        // convert call may reach the next.
        assertFalse(second.contains("Montage"), second)
    }
}
