/*
 * Merges record data into a document supplied as bytes and returns the merged document as HTML or
 * zdoc bytes. The records are processed against the source, copied into a list, and substituted
 * into the document's tree starting at record index 0. A marker paragraph is then appended before
 * the result is serialized. Any exception returns an HTML page holding the stack trace instead of
 * throwing.
 */
package com.zoho.writer.html

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.mailmerge.MMDataBean
import com.zoho.writer.mailmerge.MailMergeReplaceHandler
import com.zoho.writer.mailmerge.MergeAdditionalInfo
import com.zoho.writer.utils.ZWJsonUtils
import kotlinx.serialization.decodeFromString

suspend fun mergeReplaceDatasource(records: ByteArray, src: String, additionalInfo: String, file: ByteArray, outputFormat: String): ByteArray {
    return try {
        val processedData = JVMHtmlExport.processData(records, src)
        val mailMergeInfo: MergeAdditionalInfo = ZWJsonUtils.json.decodeFromString(additionalInfo)
        val dataList = ZWArrayList<Map<String, *>>()
        processedData.forEach {
            dataList.add(it)
        }
        val (doc, orgDocProps) = JVMHtmlExport.getAbsTree(file)

        // A failing cast on either side throws ClassCastException, which the catch below turns
        // into the error page.
        val replacedDoc = MailMergeReplaceHandler.getReplacedTree(doc as ZWLeafNode, MMDataBean(dataList, 0), mailMergeInfo) as ZWDocument

        // Version marker appended to the end of the merged document
        val paragraph = ZWParagraph(0, 0)
        paragraph.appendChild(ZWText(0, 1, "0.4.19-mailmergedev"))
        // If there is no last content section, the safe call skips the append and the marker is
        // omitted.
        replacedDoc.contentSections.last?.appendChild(paragraph)

        // Any format other than "zdoc" falls back to HTML, and only the HTML path keeps the
        // original document properties.
        when(outputFormat){
            "html" -> JVMHtmlExport.getHtmlBytes(replacedDoc.toZDoc(orgDocProps))
            "zdoc" -> replacedDoc.toZDoc()
            else -> JVMHtmlExport.getHtmlBytes(replacedDoc.toZDoc(orgDocProps))
        }
    }catch (ex: Exception){
        // Callers always receive bytes, so they must recognise this error page themselves.
        ExceptionToHTML(ex.stackTraceToString()).html.toByteArray()
    }
}
