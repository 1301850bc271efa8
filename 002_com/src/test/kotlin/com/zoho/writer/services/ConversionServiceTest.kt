/*
 * Starts the web application from src/main/webapp in an embedded Jetty server once for the whole
 * class, sends it real HTTP requests and checks status codes and bodies. post builds a
 * multipart/form-data body by hand and passes it to send, which returns status, content type and
 * body bytes, including for error statuses. docx and styledDocx build input documents with POI,
 * and zipEntries unpacks a zdoc answer into its entries. The tests cover a docx to zdoc to docx
 * round trip, a post with no file, style extraction, and a method the servlet refuses.
 */
package com.zoho.writer.services

import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.apache.poi.xwpf.usermodel.XWPFStyle
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STStyleType
import org.eclipse.jetty.server.Server
import org.eclipse.jetty.server.ServerConnector
import org.json.JSONObject
import org.junit.jupiter.api.AfterAll
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.TestInstance
import standin.host.WebAppLauncher
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

/** The servlet application as its web.xml sets it up, in an embedded container, driven over HTTP. */
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class ConversionServiceTest {

    private lateinit var server: Server
    /**
     * The server starts on port 0, so the OS picks a free port, and the port actually bound is
     * read from the first connector on each use.
     */
    private val base get() = "http://localhost:" + (server.connectors[0] as ServerConnector).localPort

    @BeforeAll
    fun start() {
        // PER_CLASS lets @BeforeAll and @AfterAll be plain instance methods, so one server on one
        // port serves every test in the class.
        server = WebAppLauncher.start("src/main/webapp", 0)
    }

    @AfterAll
    fun stop() {
        server.stop()
    }

    class Answer(val status: Int, val contentType: String?, val body: ByteArray) {
        val text get() = String(body, Charsets.UTF_8)
    }

    /**
     * Each form field becomes its own part ahead of the file; the file, when given, goes last
     * under the field name file with fileName as its filename, such as in.zdoc in the second leg
     * of the round trip.
     */
    private fun post(path: String, fields: Map<String, String>, file: ByteArray?, fileName: String = "in.docx"): Answer {
        val boundary = "----" + UUID.randomUUID()
        val body = ByteArrayOutputStream()
        // Multipart headers and delimiters need CRLF line ends, so every line is written with
        // \r\n.
        fun line(s: String) = body.write((s + "\r\n").toByteArray())
        fields.forEach { (k, v) -> line("--$boundary"); line("Content-Disposition: form-data; name=\"$k\""); line(""); line(v) }
        if (file != null) {
            line("--$boundary"); line("Content-Disposition: form-data; name=\"file\"; filename=\"$fileName\"")
            // The CRLF after the file bytes ends the part, so the next delimiter starts on its own
            // line.
            line("Content-Type: application/octet-stream"); line(""); body.write(file); line("")
        }
        // The closing delimiter has the trailing -- that ends the whole body.
        line("--$boundary--")
        return send(path, "POST", "multipart/form-data; boundary=$boundary", body.toByteArray())
    }

    private fun send(path: String, method: String, contentType: String?, bytes: ByteArray?): Answer {
        val conn = URL(base + path).openConnection() as HttpURLConnection
        conn.requestMethod = method
        if (bytes != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", contentType)
            conn.outputStream.use { it.write(bytes) }
        }
        val status = conn.responseCode
        // HttpURLConnection throws from inputStream on a 4xx or 5xx answer, so error bodies are
        // read from errorStream; that can be null, and the body is then an empty array.
        val stream = if (status < 400) conn.inputStream else conn.errorStream
        return Answer(status, conn.contentType, stream?.use { it.readBytes() } ?: ByteArray(0))
    }

    private fun docx(text: String): ByteArray {
        val doc = XWPFDocument()
        doc.createParagraph().createRun().setText(text)
        return ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
    }

    /** A docx whose own "Heading1" style is bold only (the built-in heading 1 is 18pt). */
    private fun styledDocx(): ByteArray {
        val doc = XWPFDocument()
        val style = CTStyle.Factory.newInstance()
        style.styleId = "Heading1"
        style.type = STStyleType.PARAGRAPH
        style.addNewName().`val` = "heading 1"
        // Only bold is set in the style's run properties and no size, which the extraction test
        // relies on when it checks that size is absent.
        style.addNewRPr().addNewB()
        doc.createStyles().addStyle(XWPFStyle(style))
        doc.createParagraph().also { it.style = "Heading1" }.createRun().setText("A heading")
        return ByteArrayOutputStream().also { doc.write(it) }.toByteArray()
    }

    private fun zipEntries(bytes: ByteArray): Map<String, ByteArray> {
        val entries = mutableMapOf<String, ByteArray>()
        ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
            while (true) {
                // nextEntry returns null after the last entry, which ends the loop, and readBytes
                // stops at the end of the current entry.
                val e = zip.nextEntry ?: break
                entries[e.name] = zip.readBytes()
            }
        }
        return entries
    }

    @Test
    fun docxToZdocAndBackToDocx() {
        val zdoc = post("/convert", mapOf("output_format" to "zdoc", "timezone" to "UTC"), docx("Hello servlet"))
        assertEquals(200, zdoc.status, zdoc.text)
        // The zdoc answer is a zip whose document.json entry holds the converted text; getValue
        // throws if that entry is missing.
        val document = JSONObject(String(zipEntries(zdoc.body).getValue("document.json")))
        assertTrue(document.toString().contains("Hello servlet"))

        // The zdoc bytes from the first call are posted back under the name in.zdoc and must come
        // back as a docx that POI can open.
        val docx = post("/convert", mapOf("output_format" to "docx", "timezone" to "UTC"), zdoc.body, "in.zdoc")
        assertEquals(200, docx.status, docx.text)
        val back = XWPFDocument(ByteArrayInputStream(docx.body))
        assertTrue(back.paragraphs.any { it.text.contains("Hello servlet") })
    }

    @Test
    fun postWithNoFileGetsTheErrorAnswer() {
        val answer = post("/convert", mapOf("output_format" to "zdoc"), null)
        assertEquals(400, answer.status)
        assertEquals("I1002", JSONObject(answer.text).getJSONObject("error").getString("errorcode"))
    }

    @Test
    fun styleExtractionGivesTheDocumentStyles() {
        val answer = post("/extractstyles", emptyMap(), styledDocx())
        assertEquals(200, answer.status, answer.text)
        val heading = JSONObject(answer.text).getJSONObject("styles").getJSONObject("para").getJSONObject("h1")
        assertEquals("bold", heading.getJSONObject("textFormat").getString("fw"))
        // No size key means the document's own bold-only Heading1 was used and not the built-in
        // heading's 18pt.
        assertFalse(heading.getJSONObject("textFormat").has("size"))
    }

    @Test
    fun aFailingRequestReachesTheErrorServlet() {
        // A GET with no body; the JSON error body, and not only the 405 status, shows the answer
        // came through the application's error handling.
        val answer = send("/convert", "GET", null, null)
        assertEquals(405, answer.status)
        assertEquals("405", JSONObject(answer.text).getJSONObject("error").getString("errorcode"))
    }
}
