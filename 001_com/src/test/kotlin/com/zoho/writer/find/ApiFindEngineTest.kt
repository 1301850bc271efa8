/*
 * Tests ApiFindEngine's find and replace on documents that BaseExport builds from a content string
 * and a style list with one entry per character. findInDocument returns matches keyed by paragraph
 * id, with offsets inside each paragraph. The replace functions edit through a ZWDocSDK and return
 * a ZWDocOpCollection, which inserted and deleted flatten into the text added and the text
 * removed. Each replace works on a newly built document, because replacing changes the tree the
 * SDK wraps.
 */
package com.zoho.writer.find

import com.zoho.writer.builder.BaseExport
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.ops.zwDocOp.ZWDeleteDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWInsertDocOp
import com.zoho.writer.opGen.ZWDocSDK
import com.zoho.writer.utils.DocUtil
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class ApiFindEngineTest {

    /**
     * Page setup for the single content section, whose sid is content_1.
     */
    private val section = """{"type":"section","st":"content","sid":"content_1","ps":"Letter","or":"Portrait","mr":"1in",
            "breakType":2,"mt":"1in","pw":"8.5in","ht":"0.5in","mb":"1in","ph":"11in","ml":"1in","hf_type":0}"""
    private val text = """{"type":"text"}"""
    private val para = """{"type":"paragraph"}"""

    // One content section with two paragraphs, "cat sat" and "a cat", read by the project's parser.
    private fun document(
        content: String = "\u0003cat sat\na cat\n",
        styles: List<String> = listOf(section, text) + List(6) { "null" } + listOf(para, text) + List(4) { "null" } + listOf(para)
    ): ZWDocument {
        // The default styles list has 15 entries for the 15 characters of the default content; a
        // caller passing other content must pass a list of matching length, as the table and bold
        // tests do.
        val model = ZDocModel(
            rev = 0, ver = 1, migVer = 14,
            defaults = ZWDocument.createDefaultBodyFormat(),
            styles = DocUtil.getStyles(styles.joinToString(",", "[", "]")),
            content = content
        )
        return BaseExport().getAbsTree(DocData(model))
    }

    /**
     * Joins the text of every insert op, or of every delete op, in op order, so two replacements
     * of cat by dog read as "dogdog".
     */
    private fun ZWDocOpCollection.inserted() = docOps.filterIsInstance<ZWInsertDocOp>().joinToString("") { it.characters }
    private fun ZWDocOpCollection.deleted() = docOps.filterIsInstance<ZWDeleteDocOp>().joinToString("") { it.deleteCharacters }

    @Test
    fun findsAndReplacesTextInTheDocument() {
        val document = document()
        val found = ApiFindEngine.findInDocument(document, FindObjectType.TEXT, "cat")
        assertEquals(2, found.size)
        // Offsets are per paragraph: "cat" starts at 0 in "cat sat" and at 2 in "a cat".
        assertEquals(listOf(0, 2), found.values.map { it.single().start })

        val sdk = ZWDocSDK(document.getSDKNode())
        val first = ApiFindEngine.replaceFirstInDocument(sdk, FindObjectType.TEXT, "cat", "dog")
        assertEquals("dog", first.inserted())
        assertEquals("cat", first.deleted())

        val all = ApiFindEngine.replaceAllInDocument(ZWDocSDK(document().getSDKNode()), FindObjectType.TEXT, "cat", "dog")
        assertEquals("dogdog", all.inserted())
        assertEquals("catcat", all.deleted())

        // A single match replaced where it stands: found first in the SDK's document (which builds
        // its nodes), then moved from its paragraph to the document, as the other helpers do.
        val single = ZWDocSDK(document().getSDKNode())
        // The destructuring takes the first paragraph's id and its list of hits.
        val (paraId, hits) = ApiFindEngine.findInDocument(single.document, FindObjectType.TEXT, "cat").entries.first()
        val paraStart = single.document.getTreeNodeById(paraId)!!.index
        // The match is moved to document offsets by adding the paragraph's index to both ends; end
        // is nullable, hence the !!.
        val match = FindMatchResult(hits[0].start + paraStart, hits[0].end!! + paraStart, "text", "cat")
        val one = ApiFindEngine.replaceInDocument(single, FindObjectType.TEXT, "cat", match, "cow")
        assertEquals("cow", one.inserted())
    }

    @Test
    fun replaceAllReachesTextInATableCell() {
        // "cat sat", then a one-cell table holding "a cat", then an empty paragraph.
        val table = """{"type":"table","id":"tb1","wid":"6.5in","cols":[{"wt":"6.5in"}]}"""
        val styles = listOf(section, text) + List(6) { "null" } + listOf(para, table, """{"type":"row","id":"rw1"}""",
            """{"type":"cell","id":"cl1"}""", text) + List(4) { "null" } + listOf(para, """{"type":"tableend"}""", para)
        // The content has 20 characters and the styles list has 20 entries, so the paragraph
        // inside the cell gets its own text and para styles.
        val sdk = ZWDocSDK(document("\u0003cat sat\n\u0010\u0012\u001ca cat\n\u0011\n", styles).getSDKNode())
        val all = ApiFindEngine.replaceAllInDocument(sdk, FindObjectType.TEXT, "cat", "dog")
        assertEquals("dogdog", all.inserted())
    }

    @Test
    fun emptySearchFindsNothingAndReplacesNothing() {
        val document = document()
        // An empty search string yields an empty map rather than a match at every offset, and
        // replace-all then inserts nothing.
        assertTrue(ApiFindEngine.findInDocument(document, FindObjectType.TEXT, "").isEmpty())
        val ops = ApiFindEngine.replaceAllInDocument(ZWDocSDK(document.getSDKNode()), FindObjectType.TEXT, "", "dog")
        assertEquals("", ops.inserted())
    }

    @Test
    fun replaceReachesAMatchSpanningTwoRuns() {
        // "sa" of "sat" is bold and "t" is not, so the match covers two text runs.
        val bold = """{"type":"text","fw":"bold"}"""
        val styles = listOf(section, text, "null", "null", "null", bold, "null", text, para, text) + List(4) { "null" } + listOf(para)
        val ops = ApiFindEngine.replaceAllInDocument(ZWDocSDK(document(styles = styles).getSDKNode()), FindObjectType.TEXT, "sat", "dog")
        assertEquals("dog", ops.inserted())
        assertEquals("sat", ops.deleted())
    }

    @Test
    fun replaceEndingInAParagraphMarkJoinsTheParagraphs() {
        val sdk = ZWDocSDK(document().getSDKNode())
        ApiFindEngine.replaceAllInDocument(sdk, FindObjectType.TEXT, "t^p", "")
        // "^p" stands for the paragraph mark, so "t^p" removes the "t" of "sat" and the newline
        // after it, and "cat sat" joins "a cat" as "cat saa cat".
        assertEquals("\u0003cat saa cat\n", sdk.document.contentString)
    }
}
