package com.zoho.writer.ops

import com.zoho.writer.DocTreeManager
import com.zoho.writer.ZDocModelManager
import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableEndStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ops.zwDocOp.ZWDeleteDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWInsertDocOp
import com.zoho.writer.ops.zwDocOp.ZWRetainDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleEndDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleStartDocOp
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

/**
 * Applying ops to a flat model (section mark, "Hi", paragraph mark) through ZDocModelManager, and
 * buffering them through ZWOpManager.
 */
class ApplyOpsTest {

    private fun model() = ZDocModel(
        rev = 0, ver = 1, migVer = 14,
        defaults = ZWDefaults(),
        styles = zwArrayListOf<ZWStyle?>(ZWContentSectionStyle.getLetter(), ZWTextStyle(), null, ZWParaStyle()),
        content = "\u0003Hi\n"
    )

    private fun ops(vararg op: com.zoho.writer.ops.zwDocOp.ZWDocOp) = ZWDocOpCollection().apply { op.forEach { push(it) } }

    @Test
    fun applyOpsInsertsAndDeletesKeepingOneStylePerCharacter() {
        val manager = ZDocModelManager(model())

        manager.applyOps(ops(ZWRetainDocOp(3), ZWInsertDocOp("!")))
        assertEquals("\u0003Hi!\n", manager.model.content)
        assertEquals(manager.model.content.length, manager.model.styles.size)
        // The paragraph style stays on the paragraph mark.
        assertIs<ZWParaStyle>(manager.model.styles[4])

        manager.applyOps(ops(ZWRetainDocOp(1), ZWDeleteDocOp("H")))
        assertEquals("\u0003i!\n", manager.model.content)
        assertEquals(4, manager.model.styles.size)
        assertIs<ZWParaStyle>(manager.model.styles[3])
    }

    @Test
    fun applyOpsPairsStyleRangesAndCountsTableMarks() {
        // The cursor ops that ZWOpManager appends open a style without an id and close it by id.
        val manager = ZDocModelManager(model())
        manager.applyOps(ops(ZWRetainDocOp(1), *ZWOpManager().getCursor().toTypedArray()))
        assertEquals("\u0003Hi\n", manager.model.content)

        fun table() = ZDocModelManager(ZDocModel(
            rev = 0, ver = 1, migVer = 14, defaults = ZWDefaults(),
            styles = zwArrayListOf<ZWStyle?>(ZWContentSectionStyle.getLetter(), ZWTableStyle.getDefaultTableStyle(1),
                ZWRowStyle(), ZWCellStyle(), ZWParaStyle(), ZWTableEndStyle(), ZWParaStyle()),
            content = "\u0003\u0010\u0012\u001c\n\u0011\n"
        ))
        // A whole table may go; its start mark alone may not.
        val whole = table()
        whole.applyOps(ops(ZWRetainDocOp(1), ZWDeleteDocOp("\u0010\u0012\u001c\n\u0011")))
        assertEquals("\u0003\n", whole.model.content)
        assertFailsWith<Error> { table().applyOps(ops(ZWRetainDocOp(1), ZWDeleteDocOp("\u0010"))) }
    }

    /** A tree of a section holding a one-column table of empty rows, then a paragraph. */
    private fun tableTree(rows: Int): DocTreeManager {
        val styles = zwArrayListOf<ZWStyle?>(ZWContentSectionStyle.getLetter(), ZWTableStyle.getDefaultTableStyle(1))
        repeat(rows) { styles.addAll(listOf(ZWRowStyle(), ZWCellStyle(), ZWParaStyle())) }
        styles.addAll(listOf(ZWTableEndStyle(), ZWParaStyle()))
        val model = ZDocModel(rev = 0, ver = 1, migVer = 14, defaults = ZWDefaults(), styles = styles,
            content = "\u0003\u0010" + "\u0012\u001c\n".repeat(rows) + "\u0011\n")
        return DocTreeManager(DocData(model)).also { runBlocking { it.getAbsTree() } }
    }

    private fun DocTreeManager.table() = doc.contentSections.first!!.children.first as ZWTable

    /** Puts text into the model at [at], as an insert op does, and applies it to the tree. */
    private fun DocTreeManager.insert(at: Int, text: String, vararg styles: ZWStyle) {
        model.content = model.content.substring(0, at) + text + model.content.substring(at)
        model.styles.addAll(at, styles.toList())
        applyISChanges(text, at, at + text.length)
    }

    @Test
    fun tableEditsKeepTheTreeInStepWithTheModel() {
        // Four of five rows deleted in one op leave one row.
        val rows = tableTree(5)
        rows.deleteContent(2, 14)
        rows.applyDSChanges("\u0012\u001c\n".repeat(4), 2, 14)
        assertEquals(1, rows.table().children.size)

        // Text typed into a cell with a newline in it splits the cell's paragraph in two.
        val text = tableTree(1)
        text.insert(4, "a\nb", ZWTextStyle(), ZWParaStyle(), ZWTextStyle())
        val cell = text.table().children.first!!.children.first as ZWCell
        assertEquals(listOf(1 to 3, 3 to 5), cell.children.map { (it as ZWParagraph).start to it.end })

        // A horizontal rule put into a cell becomes a rule node there.
        val rule = tableTree(1)
        rule.insert(4, "\r", ZWHorizontalRuleStyle())
        assertIs<ZWHorizontalRule>((rule.table().children.first!!.children.first as ZWCell).children.first)
    }

    @Test
    fun resizingTheOnlyColumnOfATableKeepsItsWidth() {
        val table = tableTree(1).table()
        table.setColumnWidth(0, "50%")
        assertEquals(listOf("100%"), table.style.cols.map { it.wt })
    }

    @Test
    fun opManagerBuffersMessagesAndAppendsTheCursor() {
        val opManager = ZWOpManager()
        opManager.processMsg(ops(ZWRetainDocOp(1), ZWDeleteDocOp("H")), "delete")
        opManager.processMsg(ops(ZWRetainDocOp(2), ZWInsertDocOp("!")), "insert")
        opManager.appendCursor()

        assertEquals(2, opManager.msgBuffer.size)
        val last = opManager.msgBuffer.last().docOps
        // The insert's own ops come first, then the cursor's start, zero retain and end.
        assertIs<ZWInsertDocOp>(last[1])
        val start = assertIs<ZWStyleStartDocOp>(last[2])
        assertIs<ZWOpCursorStyle>(start.styles.begin)
        assertIs<ZWStyleEndDocOp>(last[4])
        assertTrue(opManager.containCursor)
        // Newest first, and read once.
        assertEquals("insert,delete", opManager.getLastOperationSequence())
        assertEquals("", opManager.getLastOperationSequence())
    }
}
