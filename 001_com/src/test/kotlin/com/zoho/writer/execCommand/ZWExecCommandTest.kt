/*
 * Exercises ZWExecCommand's content, comment and header/footer commands on a one-paragraph "Hello
 * world" model. It also tests DocExecCommand's section break on a two-section model built through
 * ZWDocSDK. command builds a fresh instance on each call, so the edits of one call never reach
 * another. Results are read as JSON, and the tests pick out only the fields they check.
 */
package com.zoho.writer.execCommand

import com.zoho.writer.JVMZWExecCommandUtils
import com.zoho.writer.builder.BaseExport
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.utils.DocUtil
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

/**
 * ZWExecCommand's editing commands on a one-paragraph document, as JVMZWExecCommandUtils builds it
 * from the model JSON.
 */
class ZWExecCommandTest {

    /**
     * The styles list has 13 entries for the 13 characters of content: the leading control
     * character, the 11 characters of "Hello world" and the newline.
     */
    private fun command(): ZWExecCommand {
        val model = ZDocModel(
            rev = 0, ver = 1, migVer = 14,
            defaults = ZWDefaults(),
            styles = zwArrayListOf<ZWStyle?>(ZWContentSectionStyle.getLetter(), ZWTextStyle(), null, null, null, null, null, null, null, null, null, null, ZWParaStyle()),
            content = "\u0003Hello world\n"
        )
        // getModelString serialises the model, and the command is built from that string rather
        // than from the model object.
        return JVMZWExecCommandUtils.getZWExecCommand(model.getModelString())
    }

    @Test
    fun documentContentJsonGivesTheText() {
        val json = command().getDocumentContentJson()
        assertEquals("Hello world", json["content"]!!.jsonPrimitive.content.trim())
        assertEquals("text", json["content_type"]!!.jsonPrimitive.content)
        // Asking for the "html" format is refused with IllegalArgumentException, while the default
        // format gives text.
        assertFailsWith<IllegalArgumentException> { command().getDocumentContentJson("html") }
    }

    @Test
    fun insertCommentsMarksTheTextAndGivesTheCommentOp() {
        val exec = command()
        // A fresh document has no comments.
        assertEquals("[]", exec.getAllComments())
        // The arguments are the document text to mark, the comment body and the user id; they come
        // back as doctext, cmt and zuid.
        val result = Json.parseToJsonElement(exec.insertComments("world", "check this", "42")).jsonObject
        val op = result["commentOps"]!!.jsonArray.single().jsonObject
        assertEquals("addComment", op["action"]!!.jsonPrimitive.content)
        val data = op["commentData"]!!.jsonObject
        assertEquals("check this", data["cmt"]!!.jsonPrimitive.content)
        assertEquals("world", data["doctext"]!!.jsonPrimitive.content)
        assertEquals("42", data["zuid"]!!.jsonPrimitive.content)
        // The commented text is wrapped in a comment field.
        assertTrue(result["docOps"].toString().contains("comment"), result.toString())
        // Text that is not in the document cannot be commented.
        assertFailsWith<Error> { exec.insertComments("absent", "x", "42") }
    }

    @Test
    fun insertContentMarksWritesHeaderAndFooterOps() {
        val ops = command().insertContentMarks(
            """{"provider":"test","schemaVersion":"1"}""",
            """{"content":"CONFIDENTIAL","position":"center"}""",
            """{"content":"Internal use"}"""
        )
        assertTrue(ops.contains("CONFIDENTIAL"), ops)
        assertTrue(ops.contains("Internal use"), ops)
        // With a bare provider object and empty content the call fails; assertFailsWith<Error>
        // accepts any subtype of Error.
        assertFailsWith<Error> { command().insertContentMarks("{}", """{"content":""}""") }
    }

    @Test
    fun sectionBreakGoesBeforeTheNextSection() {
        // Two sections, "ab" and "cd"; the break falls between "a" and "b" in the first.
        val section = { sid: String -> """{"type":"section","st":"content","sid":"$sid","ps":"Letter","or":"Portrait","mr":"1in",
            "breakType":2,"mt":"1in","pw":"8.5in","ht":"0.5in","mb":"1in","ph":"11in","ml":"1in","hf_type":0}""" }
        // Each section takes four style entries for its four characters (a control character, two
        // letters and a newline), so 8 styles cover the 8 characters of content.
        val styles = listOf(section("content_1"), """{"type":"text"}""", "null", """{"type":"paragraph"}""",
            section("content_2"), """{"type":"text"}""", "null", """{"type":"paragraph"}""")
        val model = ZDocModel(
            rev = 0, ver = 1, migVer = 14,
            defaults = ZWDocument.createDefaultBodyFormat(),
            styles = DocUtil.getStyles(styles.joinToString(",", "[", "]")),
            content = "\u0003ab\n\u0003cd\n"
        )
        val sdk = ZWDocSDK(BaseExport().getAbsTree(DocData(model)).getSDKNode())
        // The range 2..2 is the caret between "a" (offset 1) and "b" (offset 2) in the first
        // section. The break splits that section in two: "b" moves into a new section, content_1
        // keeps its id, and content_2 stays after both.
        DocExecCommand(sdk.document, sdk).insertSectionBreak(sdk.document.createRange(2, 2), null)
        val sections = sdk.document.contentSections.toList()
        assertEquals(3, sections.size)
        assertEquals("content_1", sections[0].style.sid)
        assertEquals("\u0003b\n", sections[1].contentString)
        assertEquals("content_2", sections[2].style.sid)
    }
}
