/*
 * Drives ZWMultiplatformConversion end to end for ODT and DOCX, selecting the conversion by format
 * name. Inputs are built either as a ZWDocument saved to zdoc or as DOCX through POI. The results
 * are opened with java.util.zip or POI to check text, package parts and styles. Several tests
 * chain conversions, such as docx to zdoc to odt or zdoc to odt to tree, so a fault in any stage
 * shows in the final bytes. The last test hand-writes a minimal ODT zip to check how tracked
 * insertions map onto run styles.
 */
package com.zoho.writer.conversion

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWText
import kotlinx.coroutines.runBlocking
import org.apache.poi.poifs.crypt.Decryptor
import org.apache.poi.poifs.crypt.EncryptionInfo
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import org.apache.poi.xwpf.usermodel.XWPFDocument
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * The ODT and DOCX jobs through the conversion entry point: zdoc to odt, odt to zdoc, zdoc to
 * docx, and zdoc to docx with a password that reopens it.
 */
class OdtDocxConversionTest {

    /**
     * Builds a one-paragraph document and returns its zdoc bytes; runBlocking lets plain,
     * non-suspending callers use it.
     */
    private fun zdocWith(text: String): ByteArray = runBlocking {
        val document = ZWDocument()
        document.body.createParagraph().createText(text)
        document.toZDoc()
    }

    /**
     * Joins paragraph texts with newlines; use closes the POI document once the text is read.
     */
    private fun docxText(bytes: ByteArray): String =
        XWPFDocument(ByteArrayInputStream(bytes)).use { doc -> doc.paragraphs.joinToString("\n") { it.text } }

    @Test
    fun zdocToOdtWritesAnOdfPackage() = runBlocking {
        val odt = ZWMultiplatformConversion.convertDocument(zdocWith("Hello ODT"), "zdoc", "odt")
        val entries = mutableMapOf<String, String>()
        // Entries are read in archive order, so first records which part the package opens with.
        var first: String? = null
        ZipInputStream(ByteArrayInputStream(odt)).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                if (first == null) first = entry.name
                entries[entry.name] = zip.readBytes().decodeToString()
            }
        }
        // An ODF package puts the mimetype entry first so the format can be recognised at a fixed
        // position. Only the order and the text are checked here.
        assertEquals("mimetype", first)
        assertEquals("application/vnd.oasis.opendocument.text", entries["mimetype"])
        assertTrue(entries.getValue("content.xml").contains("Hello ODT"), entries["content.xml"])
        assertTrue(entries.containsKey("styles.xml") && entries.containsKey("META-INF/manifest.xml"))
    }

    @Test
    fun odtToZdocReadsTheTextBack() = runBlocking {
        val odt = ZWMultiplatformConversion.convertDocument(zdocWith("Round trip text"), "zdoc", "odt")
        // getAbsTree parses the odt bytes back into a tree, so this covers both the ODT writer and
        // the ODT reader.
        val document = ZWMultiplatformConversion.getAbsTree(odt, "odt")
        assertTrue(document.contentString.contains("Round trip text"), document.contentString)
    }

    @Test
    fun zdocToDocxOpensInPoi() = runBlocking {
        val docx = ZWMultiplatformConversion.convertDocument(zdocWith("Hello DOCX"), "zdoc", "docx")
        assertTrue(docxText(docx).contains("Hello DOCX"))
    }

    @Test
    fun zdocToDocxWithPasswordReopensOnlyWithIt() = runBlocking {
        val options = MultiplatformOptions().apply { setExportPassword("s3cret") }
        // With a password set, the docx output is an OLE2 encrypted container instead of a plain
        // zip, which is why it is opened with POIFSFileSystem below.
        val encrypted = ZWMultiplatformConversion.convertDocument(zdocWith("Locked text"), "zdoc", "docx", options)
        POIFSFileSystem(ByteArrayInputStream(encrypted)).use { fs ->
            val decryptor = Decryptor.getInstance(EncryptionInfo(fs))
            // Trying a wrong password first shows the verifier really rejects a bad one rather
            // than accepting anything.
            assertFalse(decryptor.verifyPassword("wrong"))
            assertTrue(decryptor.verifyPassword("s3cret"))
            // getDataStream yields the decrypted package, which is then read as an ordinary docx.
            assertTrue(docxText(decryptor.getDataStream(fs).readBytes()).contains("Locked text"))
        }
    }

    @Test
    fun zdocToOdtKeepsAListItemThatSkipsALevel() = runBlocking {
        // A numbered list whose second item sits two levels below the first
        val docx = XWPFDocument().use { doc ->
            val abstractNum = org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAbstractNum.Factory.newInstance()
            // Defines one abstract numbering with decimal levels 0 to 2. Level n shows "%(n+1).",
            // so level 2 prints "%3.".
            abstractNum.abstractNumId = BigInteger.ZERO
            for (level in 0..2) abstractNum.addNewLvl().apply {
                ilvl = BigInteger.valueOf(level.toLong())
                addNewNumFmt().`val` = org.openxmlformats.schemas.wordprocessingml.x2006.main.STNumberFormat.DECIMAL
                addNewLvlText().`val` = "%${level + 1}."
            }
            val numbering = doc.createNumbering()
            // addAbstractNum returns the abstract id, and addNum wraps it in the concrete numId
            // that the paragraphs point to.
            val numId = numbering.addNum(numbering.addAbstractNum(org.apache.poi.xwpf.usermodel.XWPFAbstractNum(abstractNum)))
            // Level 0 is followed directly by level 2, with no level 1 between them.
            listOf("Top item" to 0L, "Two levels down" to 2L).forEach { (text, level) ->
                doc.createParagraph().apply { setNumID(numId); setNumILvl(BigInteger.valueOf(level)); createRun().setText(text) }
            }
            ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
        }
        // The docx goes to zdoc first and that zdoc is exported, so the skipped level has to
        // survive both steps.
        val zdoc = ZWMultiplatformConversion.convertDocument(docx, "docx", "zdoc")
        val odt = ZWMultiplatformConversion.convertDocument(zdoc, "zdoc", "odt")
        // Scans the entries up to content.xml; readBytes then reads only that entry.
        val content = ZipInputStream(ByteArrayInputStream(odt)).use { zip ->
            generateSequence { zip.nextEntry }.first { it.name == "content.xml" }.let { zip.readBytes().decodeToString() }
        }
        // Only checks that both texts are present, not how the list is marked up.
        assertTrue(content.contains("Top item") && content.contains("Two levels down"), content)
    }

    @Test
    fun zdocToOdtKeepsABodyStyleThatAHeaderShares() = runBlocking {
        val docx = XWPFDocument().use { doc ->
            doc.createHeader(org.apache.poi.wp.usermodel.HeaderFooterType.DEFAULT).createParagraph().createRun().setText("Head text")
            // The first body paragraph carries the master page; the second is styled as the header's is
            doc.createParagraph().createRun().setText("Opening text")
            doc.createParagraph().createRun().setText("Body text")
            ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
        }
        // Chains docx to zdoc to odt in one expression.
        val odt = ZWMultiplatformConversion.convertDocument(ZWMultiplatformConversion.convertDocument(docx, "docx", "zdoc"), "zdoc", "odt")
        val entries = ZipInputStream(ByteArrayInputStream(odt)).use { zip ->
            generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        }
        val content = entries.getValue("content.xml")
        // Captures the style-name of the text:p whose text, after any run of opening tags, begins
        // with Body text; the !! fails the test if no such paragraph exists.
        val name = Regex("""<text:p [^>]*text:style-name="([^"]+)"[^>]*>(?:<[^>]+>)*Body text""").find(content)!!.groupValues[1]
        // Keeps only the common styles section of styles.xml, so automatic and master-page styles
        // there do not count as definitions.
        val named = entries.getValue("styles.xml").substringAfter("<office:styles").substringBefore("</office:styles>")
        // The body paragraph's style must be defined as an automatic style in content.xml or as a
        // common style in styles.xml. A name defined only alongside the header's styles fails.
        assertTrue(content.contains("style:name=\"$name\"") || named.contains("style:name=\"$name\""), "$name\n$content")
    }

    @Test
    fun odtToZdocMarksOnlyTheInsertedTextAsTracked() = runBlocking {
        // A minimal content.xml: region ct1 is an insertion, P1 makes paragraphs bold and T1 makes
        // spans italic. The first paragraph brackets "added" with ct1; the second brackets a
        // text:s space and "new" inside an italic span.
        val content = """<?xml version="1.0" encoding="UTF-8"?>""" +
            """<office:document-content xmlns:office="urn:oasis:names:tc:opendocument:xmlns:office:1.0" """ +
            """xmlns:style="urn:oasis:names:tc:opendocument:xmlns:style:1.0" xmlns:text="urn:oasis:names:tc:opendocument:xmlns:text:1.0" """ +
            """xmlns:fo="urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0" xmlns:dc="http://purl.org/dc/elements/1.1/" office:version="1.3">""" +
            """<office:automatic-styles>""" +
            """<style:style style:name="P1" style:family="paragraph"><style:text-properties fo:font-weight="bold"/></style:style>""" +
            """<style:style style:name="T1" style:family="text"><style:text-properties fo:font-style="italic"/></style:style>""" +
            """</office:automatic-styles><office:body><office:text>""" +
            """<text:tracked-changes><text:changed-region xml:id="ct1" text:id="ct1"><text:insertion><office:change-info>""" +
            """<dc:creator>Ann</dc:creator><dc:date>2024-01-02T03:04:05</dc:date></office:change-info></text:insertion></text:changed-region></text:tracked-changes>""" +
            """<text:p text:style-name="P1">Kept <text:change-start text:change-id="ct1"/>added<text:change-end text:change-id="ct1"/> too</text:p>""" +
            """<text:p text:style-name="P1"><text:span text:style-name="T1">one<text:s/>two<text:change-start text:change-id="ct1"/><text:s/>new<text:change-end text:change-id="ct1"/></text:span></text:p>""" +
            """</office:text></office:body></office:document-content>"""
        // The zip holds only mimetype and content.xml, with no styles.xml or manifest, so the
        // reader has to accept a package without them.
        val odt = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                zip.putNextEntry(ZipEntry("mimetype")); zip.write("application/vnd.oasis.opendocument.text".toByteArray())
                zip.putNextEntry(ZipEntry("content.xml")); zip.write(content.toByteArray())
            }
        }.toByteArray()
        // Collects only the direct ZWText children of every paragraph.
        val runs = ZWMultiplatformConversion.getAbsTree(odt, "odt").contentSections
            .flatMap { it.getAllParagraphs() }.flatMap { it.children }.filterIsInstance<ZWText>()
        // A run counts as tracked when its style carries a tc value.
        val tracked = runs.filter { it.style.tc != null }.map { it.text }
        // "added" comes from the first paragraph, then " " and "new" from the second. The expected
        // list, and "one" and "two" being checked apart below, show each text:s becomes its own
        // one-space run.
        assertEquals(listOf("added", " ", "new"), tracked, runs.map { it.text to it.style.tc }.toString())
        // The untracked text around the marks must carry no tc, including the runs that share a
        // span with tracked ones.
        for (run in runs.filter { it.text in listOf("Kept ", " too", "one", "two") }) assertNull(run.style.tc, run.text)
    }
}
