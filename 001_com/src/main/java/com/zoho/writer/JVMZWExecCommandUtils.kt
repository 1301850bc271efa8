/*
 * Builds a ZWExecCommand from a JSON document model string by repairing the text, decoding it into
 * a ZDocModel, and building the document tree through DocTreeManager before wrapping it.
 */
package com.zoho.writer

import com.zoho.writer.docTree.DocData
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.execCommand.ZWExecCommand
import com.zoho.writer.repair.ZWClientRepair
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.coroutines.runBlocking

object JVMZWExecCommandUtils {

    fun getZWExecCommand(modelString: String, timeZone: String = "America/Los_Angeles"): ZWExecCommand =
        runBlocking {
            val repairedModelString = ZWClientRepair(modelString, timeZone).repairDoc()
            // The decode uses the repaired string, so repair must run first.
            val docModel = ZWJsonUtils.json.decodeFromString<ZDocModel>(repairedModelString)
            val docTreeManager = DocTreeManager(DocData(docModel), EditorModes())
            val zwDocument = docTreeManager.getAbsTree()

            ZWExecCommand(
                zwDocument
            )
        }
}
