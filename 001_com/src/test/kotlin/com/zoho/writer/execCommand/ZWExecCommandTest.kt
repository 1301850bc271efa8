package com.zoho.writer.execCommand

import com.zoho.writer.JVMZWExecCommandUtils
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.zwArrayListOf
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

    private fun command(): ZWExecCommand {
        val model = ZDocModel(
            rev = 0, ver = 1, migVer = 14,
            defaults = ZWDefaults(),
            styles = zwArrayListOf<ZWStyle?>(ZWContentSectionStyle.getLetter(), ZWTextStyle(), null, null, null, null, null, null, null, null, null, null, ZWParaStyle()),
            content = "\u0003Hello world\n"
        )
        return JVMZWExecCommandUtils.getZWExecCommand(model.getModelString())
    }

    @Test
    fun documentContentJsonGivesTheText() {
        val json = command().getDocumentContentJson()
        assertEquals("Hello world", json["content"]!!.jsonPrimitive.content.trim())
        assertEquals("text", json["content_type"]!!.jsonPrimitive.content)
        assertFailsWith<IllegalArgumentException> { command().getDocumentContentJson("html") }
    }

    @Test
    fun insertCommentsAddsACommentOnTheText() {
        val exec = command()
        val result = Json.parseToJsonElement(exec.insertComments("world", "check this", "42")).jsonObject
        assertTrue(result.isNotEmpty())
        val comments = Json.parseToJsonElement(exec.getAllComments()).jsonArray
        assertEquals(1, comments.size)
        assertTrue(comments[0].toString().contains("check this"))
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
        assertFailsWith<Error> { command().insertContentMarks("{}", """{"content":""}""") }
    }
}
