/*
 * Turns one DOCX simple field into a Writer field node and appends it to a paragraph.
 * applyFldSimple picks a node by the field's type. It builds page, date, file-name, author, merge
 * and unknown nodes directly, and passes caption, chapter and cross-reference fields to
 * CaptionsPropertyFiller and CrossReferencePropertyFiller with the field's words. For auto and
 * merge fields, the text children of the field's run are then parsed into the node's fieldValue. A
 * file-name field also writes that text into DOCUMENT_NAME, which is document-level info reached
 * through the shared conversion object.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.docxImport.propertyFiller.CaptionsPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSFieldsType
import com.zoho.writer.conversion.mswModel.word.MSFldSimple
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.utils.ConversionLogger
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.nodes.ZWUnknownField
import com.zoho.writer.ds.DLLNode

/**
 * Holds the conversion object so that field text is parsed through its parseTextRun and document
 * info is written into its zwDocument.
 */
class FieldPropertyFiller(docxToZdocConversion: DocxToZdocConversion) {

    val docxToZdocObj = docxToZdocConversion
    val conversionLogger: ConversionLogger = docxToZdocConversion.conversionLogger

    /**
     * Adds at most one node to zwParagraph's children. Nothing is added when the type matches no
     * branch, or when a merge field has no name. msParaRunPr is passed to every parseTextRun call
     * as the paragraph-level run properties.
     */
    fun applyFldSimple(msFldSimple : MSFldSimple, zwParagraph: ZWParagraph, msParaRunPr: MSRunProperty?) {

        var field: Any? = null

        if (msFldSimple.type == MSFieldsType.page) {
            field = ZWAutoFieldPageNo()
        }
        else if(msFldSimple.type == MSFieldsType.date) {
            field = ZWAutoFieldDate()
        }
        else if(msFldSimple.type == MSFieldsType.mergeField) {
            // The merge field's name is the second word of the instruction, so an instruction
            // holding only the keyword gives null and no field is added.
            val mergefieldName = msFldSimple.getSecondWord()

            if (mergefieldName != null) {
                field = ZWTextMergeField(mergefieldName)
            }
        }
        else if(msFldSimple.type == MSFieldsType.fileName) {
            field = ZWAutoFieldFileName()
        }
        else if(msFldSimple.type == MSFieldsType.author) {
            field = ZWAutoFieldAuthor()
        }
        else if(msFldSimple.type == MSFieldsType.mergeNextRecord){
            field = ZWTextMergeField.getNextRecord()
        }
        else if(msFldSimple.type == MSFieldsType.caption){
            var captionName : Any = ""
            val msWRun = msFldSimple.msRun
            if (msWRun != null) {
                for (childNode in msWRun.msRunChildNodes.orEmpty()) {
                    if (childNode is MST) {
                        if (childNode.msText != null) {
                            captionName = childNode.msText!!
                        }
                    }
                }
            }
            // The caption node is built from the instruction words only.
            field = CaptionsPropertyFiller().processCaptionsProps(msFldSimple.getWords())
        }
        else if (msFldSimple.type == MSFieldsType.STYLEREF) {
            field = CaptionsPropertyFiller().processCaptionChapterProps(msFldSimple.getWords())
        }
        else if(msFldSimple.type == MSFieldsType.REF) {
            // REF, NOTEREF and PAGEREF all make the same call with the field's words.
            field = CrossReferencePropertyFiller().processCrossRefProps(msFldSimple.getWords())
        }
        else if(msFldSimple.type == MSFieldsType.NOTEREF) {
            field = CrossReferencePropertyFiller().processCrossRefProps(msFldSimple.getWords())
        }
        else if(msFldSimple.type == MSFieldsType.PAGEREF) {
            field = CrossReferencePropertyFiller().processCrossRefProps(msFldSimple.getWords())
        }
        else if (msFldSimple.type == MSFieldsType.unKnown) {
            field = ZWUnknownField()
        }
        else{
            field = null
        }

        //to add fieldRuns if it is autoField / MergeField
        val fieldRun = field as ZWRun?
        if(fieldRun != null) {
            // Holds the text of a file-name or author field as it stands after the latest text
            // child was parsed.
            var fieldValueFromDocx: Any? = null
            val msWRun = msFldSimple.msRun
            if(msWRun != null) {
                // Each MST child is parsed on its own into the same fieldValue, so a run with
                // several text children calls parseTextRun once per child.
                for (childNode in msWRun.msRunChildNodes.orEmpty()) {
                    if (childNode is MST) {
                        if (fieldRun is ZWAutoField) {
                            docxToZdocObj.parseTextRun(childNode, msWRun, msParaRunPr, fieldRun.fieldValue, null)
                            if (fieldRun is ZWAutoFieldFileName) {
                                /*
                                * To set the document_name based on msFldSimple value "DOCUMENT_NAME"
                                * */
                                fieldValueFromDocx = fieldRun.fieldValue.text
                                // This assignment runs after every text child, so DOCUMENT_NAME
                                // ends up holding the fieldValue text as it stands after the last
                                // child.
                                docxToZdocObj.zwDocument.importDocProps.docInfo.DOCUMENT_NAME = fieldValueFromDocx
                            }
                            else if (fieldRun is ZWAutoFieldAuthor) {
                                fieldValueFromDocx = fieldRun.fieldValue.text
                            }
                        }
                        conversionLogger.printInfo("Auto-field successfully processed")

                        if (fieldRun is ZWMergeField) {
                            // Merge fields take the same parse as auto fields, into the merge
                            // node's own fieldValue.
                            docxToZdocObj.parseTextRun(childNode, msWRun, msParaRunPr, fieldRun.fieldValue, null)
                        }
                        conversionLogger.printInfo("Merge-field successfully processed")
                    }
                }
            }
            // The node is appended even when the field has no run or no text children, and its
            // fieldValue then stays as its constructor left it.
            zwParagraph.children.add(fieldRun)
        }
    }
}
