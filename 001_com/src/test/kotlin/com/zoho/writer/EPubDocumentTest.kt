/*
 * Captures standard output while main runs, then looks in the printed XML for the OPF namespace,
 * the rid unique identifier, the creator, the identifier value and a nav spine entry marked
 * non-linear.
 */
package com.zoho.writer

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import kotlin.test.Test
import kotlin.test.assertTrue

/**
 * EPubDocument.kt's main prints the sample EPUB package document (metadata, manifest, spine).
 */
class EPubDocumentTest {

    @Test
    fun mainPrintsThePackageDocument() {
        val out = ByteArrayOutputStream()
        val saved = System.out
        // Output goes to a UTF-8 buffer so it can be read back; the finally puts the real stream
        // back even when main throws.
        System.setOut(PrintStream(out, true, "UTF-8"))
        try {
            main()
        } finally {
            System.setOut(saved)
        }
        val xml = out.toString("UTF-8")
        assertTrue(xml.contains("<package xmlns=\"http://www.idpf.org/2007/opf\""), xml)
        assertTrue(xml.contains("unique-identifier=\"rid\""), xml)
        assertTrue(xml.contains(">Sample Editor</dc:creator>"), xml)
        assertTrue(xml.contains("id=\"rid\">urn:uuid:416424ca-f389-464d-90e3-a57f0ae99d2d</dc:identifier>"), xml)
        assertTrue(xml.contains("<itemref idref=\"nav\" linear=\"no\" />"), xml)
    }
}
