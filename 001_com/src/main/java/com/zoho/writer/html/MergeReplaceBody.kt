/*
 * Fills a zdoc template with the first parsed record and returns the result as HTML or zdoc bytes.
 * It parses the JSON records and the additional info, splits the file into a tree and document
 * properties, and replaces the merge fields. It then appends a marker paragraph before
 * serialising. Any Exception becomes HTML error-page bytes instead of being thrown.
 */
package com.zoho.writer.html

import com.zoho.writer.KorLibsJson
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.mailmerge.MMDataBean
import com.zoho.writer.mailmerge.MailMergeReplaceHandler
import com.zoho.writer.mailmerge.MergeAdditionalInfo
import com.zoho.writer.utils.ZWJsonUtils

public suspend fun mergeReplaceBody(records: String, additionalInfo: String, file: ByteArray, outputFormat: String): ByteArray {
    return  try {
        // The records must parse to a JSON list of objects; any other shape fails the cast and
        // ends in the catch block.
        val jsonRecords = (KorLibsJson.parse(records) as List<Map<String, Any?>>).map { it.toMutableMap() }.toMutableList()
        val records = jsonRecords.iterator()
        val jsonAdditionalInfo = ZWJsonUtils.json.decodeFromString(MergeAdditionalInfo.serializer(), additionalInfo)
        val recordList: ZWArrayList<Map<String, Any?>> = ZWArrayList()
        while (records.hasNext()) {
            val nextJSONRecord = records.next()
            recordList.add(nextJSONRecord)
        }

        // The document properties are kept apart here and are attached again only for HTML output.
        val abstractTreeData = JVMHtmlExport.getAbsTree(file)
        val orgZDoc = abstractTreeData.first
        val orgDocProps = abstractTreeData.second
        val mergedDoc = MailMergeReplaceHandler.getReplacedTree(
            orgZDoc,
            MMDataBean(recordList, 0),
            jsonAdditionalInfo
        )
        // Append a paragraph carrying the mail merge version to the last content section
        val mmVersion: ZWParagraph = ZWParagraph(0, 0)
        // The paragraph holds one text run; if contentSections is empty, getLast yields null and
        // the marker is not appended.
        mmVersion.appendChild(ZWText(0, 1, "0.4.19-mailmergedev"))
        (mergedDoc as ZWDocument).contentSections.getLast()?.appendChild(mmVersion)
        val abstractTree = mergedDoc
        // Only "zdoc" leaves out orgDocProps; "html" and any other value, for example "pdf", both
        // produce HTML bytes.
        val output = if(outputFormat == "html"){
            JVMHtmlExport.getHtmlBytes(abstractTree.toZDoc(orgDocProps))
        }
        else if(outputFormat == "zdoc"){
            abstractTree.toZDoc()
        }
        else
        {
            JVMHtmlExport.getHtmlBytes(abstractTree.toZDoc(orgDocProps))
        }
        output
    } catch (e: Exception){
        // The stack trace is returned as ordinary output bytes, so the caller gets an error page
        // instead of an exception.
        ExceptionToHTML(e.stackTraceToString()).html.toByteArray()
    }
}
