package com.zoho.writer.ops

import com.zoho.writer.ZDocModelManager
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ops.zwDocOp.ZWDeleteDocOp
import com.zoho.writer.ops.zwDocOp.ZWDocOpCollection
import com.zoho.writer.ops.zwDocOp.ZWInsertDocOp
import com.zoho.writer.ops.zwDocOp.ZWRetainDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleEndDocOp
import com.zoho.writer.ops.zwDocOp.ZWStyleStartDocOp
import kotlin.test.Test
import kotlin.test.assertEquals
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
