package com.zoho.writer.html

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.util.zip.ZipInputStream
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class JVMHtmlExportTest {

    /** A one-paragraph zdoc made with the project's own builder. */
    private fun zdoc(text: String): ByteArray {
        val doc = ZWDocument()
        doc.createContentSection().createParagraph().createText(text)
        return runBlocking { doc.toZDoc() }
    }

    private fun unzip(bytes: ByteArray): Map<String, String> {
        val entries = linkedMapOf<String, String>()
        ZipInputStream(bytes.inputStream()).use { zip ->
            while (true) {
                val e = zip.nextEntry ?: break
                if (!e.isDirectory) entries[e.name.trimStart('/')] = zip.readBytes().decodeToString()
            }
        }
        return entries
    }

    @Test
    fun zdocToHtml() {
        val files = unzip(JVMHtmlExport.getHtmlBytes(zdoc("Hello HTML export")))
        val html = files.getValue("output.html")
        assertTrue(html.startsWith("<html>"), html)
        assertTrue(html.contains("class=\"zw-contentpane\""), html)
        assertTrue(html.contains("Hello HTML export"), html)
    }

    @Test
    fun zdocToEpub() {
        val files = unzip(JVMHtmlExport.getEpubBytes(zdoc("Hello EPUB export")))
        assertEquals("application/epub+zip", files["mimetype"])
        assertTrue(files.getValue("META-INF/container.xml").contains("full-path=\"OEBPS/content.opf\""))
        assertTrue(files.getValue("OEBPS/content.opf").contains("<itemref idref=\"index\""), files["OEBPS/content.opf"])
        val xhtml = files.getValue("OEBPS/XHTML/index.xhtml")
        assertTrue(xhtml.startsWith("<?xml") && xhtml.contains("<html xmlns=\"http://www.w3.org/1999/xhtml\">"), xhtml)
        assertTrue(xhtml.contains("Hello EPUB export"), xhtml)
    }

    @Test
    fun testMainPrintsTheHtmlOfTheZdocItIsGiven() {
        // Test.kt reads the named file under src/files/testfiles of the working directory.
        val file = File("target/n3html-test/print.zdoc").absoluteFile
        file.parentFile.mkdirs()
        file.writeBytes(zdoc("Printed by Test.kt"))
        val out = ByteArrayOutputStream()
        val saved = System.out
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            main(arrayOf("../../../target/n3html-test/print.zdoc"))
        } finally {
            System.setOut(saved)
        }
        val printed = out.toString("UTF-8")
        assertTrue(printed.contains("<html>") && printed.contains("Printed by Test.kt"), printed)
    }
}
