/*
 * Holds mail-merge records with a cursor index and fills merge fields from the record at that
 * index. Callers step through records with nextRecord while hasNext holds. Every lookup reads
 * records[index], so resolved values change as the cursor moves. Text, barcode and QR code
 * contents have «fieldId» markers replaced through replaceFieldInText. Display strings for a field
 * come from getFormatedValue and the list formatters.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.styles.BarcodeInfo
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.QRCodeInfo
import com.zoho.writer.docTree.styles.QRCodeValues
import com.zoho.writer.docTree.styles.QRContactValues
import com.zoho.writer.docTree.styles.QREmailValues
import com.zoho.writer.docTree.styles.QRPhoneValues
import com.zoho.writer.docTree.styles.QRSmsValues
import com.zoho.writer.docTree.styles.QRTextValues
import com.zoho.writer.docTree.styles.QRUrlValues
import com.zoho.writer.docTree.styles.QRWifiValues
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

/**
 * index is the cursor into records and starts at 0; only nextRecord moves it here, so restarting a
 * pass means setting index directly or making a new bean.
 */
class MMDataBean(var records: ZWArrayList<out Map<String, *>> = ZWArrayList(), var index: Int = 0) {

    fun nextRecord(){
        index++
    }

    fun getRecordsLength(): Int {
        return records.size
    }

    fun isLastRecord(): Boolean {
        // True once the cursor has moved past the final record, e.g. with 3 records at index 3; it
        // is always the negation of hasNext.
        return index >= records.size
    }

    fun hasNext(): Boolean {
        return index < records.size
    }

    fun getRecordAt(idx:Int): Map<String, *>? {
        return records[idx]
    }

    val currentRecord : Map<String, *>
    get() = records[index]

    /**
     * Returns the current record's entry for subformId as a list of its map elements; a missing or
     * non-list entry gives an empty list, and non-map elements are dropped.
     */
    fun getFieldValueForSubformRepeat(subformId: String?, type: String? = null, valueInfo: SourceAdditionalInfo? = null  ) : ZWArrayList<Map<String, *>> {
        val fieldValue = records[index][subformId] as? List<*>
        return fieldValue?.filterIsInstance<MutableMap<String,Any>>()?.toCollection(ZWArrayList<Map<String, *>>()) ?: ZWArrayList()
    }




    fun replaceFieldsInQRCode(qrCodeInfo: QRCodeInfo, fieldMapping: ZWMap<String, CommonMMInfo> ?) {
        // Only text and email values are rewritten: text goes straight through replaceFieldInText,
        // email goes key by key through replaceFieldInQRObject, and any other value type is left
        // unchanged.
        when (val values = qrCodeInfo.values){
            is QRTextValues -> {values.text= replaceFieldInText(values.text, fieldMapping)
            }
            is QREmailValues -> {replaceFieldInQRObject(qrCodeInfo, fieldMapping)
            }
            else -> {return}
        }
    }

    /**
     * Replaces every «fieldId» marker with the current record's value; markers that cannot be resolved are removed.
     */
    fun replaceFieldInText(text: String?, fieldMapping: ZWMap<String, CommonMMInfo> ? = null): String {
        var replacedText = text ?: ""
        var mergeFieldIndex = replacedText.indexOf('«')
        var fieldId = ""
        var nextSearch = 0
        while (mergeFieldIndex != -1){
            var mergeEnd = -1
            try {
                mergeEnd = replacedText.indexOf('»', mergeFieldIndex)
                // an opening marker without a closing one can never be resolved
                if (mergeEnd == -1) break
                fieldId = replacedText.substring(mergeFieldIndex + 1, mergeEnd)
                // getValue's cast to Any fails when the field is absent or null, which sends
                // control to the catch that deletes the marker.
                val fieldValue = getValue(fieldId).toString()
                // Only this marker is replaced; repeated markers are resolved as the search moves on.
                replacedText = replacedText.replaceRange(mergeFieldIndex, mergeEnd + 1, fieldValue)
                // For "Hi «name»!" with name "Bo", the marker spans 3..8, the text becomes "Hi
                // Bo!" and the next search starts at 5.
                nextSearch = mergeFieldIndex + fieldValue.length
            }catch (ex :Exception){
                // mergeEnd is already set here because only getValue can throw after it is found,
                // so exactly the marker is cut out and the search restarts at the same position.
                replacedText = replacedText.replaceRange(mergeFieldIndex, mergeEnd + 1, "")
                nextSearch = mergeFieldIndex
            }finally {
                // The search resumes after the substituted value, so text inside a value is not
                // treated as a marker.
                mergeFieldIndex = replacedText.indexOf('«', nextSearch)
            }
    }
        return replacedText
    }

    fun getValue(fieldId : String) : Any{
        return currentRecord[fieldId] as Any
    }

    /**
     * Replaces the merge fields in each value of the QR code's keys
     */
    fun replaceFieldInQRObject(qrCodeInfo: QRCodeInfo, fieldMapping: ZWMap<String, CommonMMInfo> ?){
        val format = qrCodeInfo.format
        val qrValues : QRCodeValues = qrCodeInfo.values ?: return
        // The format string decides which values type the object is read as; with an unrecognized
        // format, each key is written back as its own value.
        qrValues.getQRKeys().forEach { key ->
            val replacedString = when (format){
                "plaintext" -> replaceFieldInText((qrValues as QRTextValues).getValue(key), fieldMapping)
                "email" -> replaceFieldInText((qrValues as QREmailValues).getValue(key), fieldMapping)
                "sms" -> replaceFieldInText((qrValues as QRSmsValues).getValue(key), fieldMapping)
                "phone" -> replaceFieldInText((qrValues as QRPhoneValues).getValue(key), fieldMapping)
                "url" -> replaceFieldInText((qrValues as QRUrlValues).getValue(key), fieldMapping)
                "wifi" -> replaceFieldInText((qrValues as QRWifiValues).getValue(key), fieldMapping)
                "contact" -> replaceFieldInText((qrValues as QRContactValues).getValue(key), fieldMapping)
                else -> key
            }
            qrValues.setValue(key, replacedString)
        }
    }

    fun replaceFieldInBarcode(barcodeInfo: BarcodeInfo, fieldMapping:ZWMap<String, CommonMMInfo> ?){
        val text = barcodeInfo.value
        // A null barcode value becomes an empty string after replacement.
        val replacedText = replaceFieldInText(text, fieldMapping)
        barcodeInfo.value = replacedText
    }

    fun getCheckBoxUnicode(value: String) : String {

        return if (MailMergeRecordUtil.isTrueValue(value)) "☑" else "☐"
    }

    fun getFormatedValue(mmInfo: MMInfoRequired, info: SourceAdditionalInfo) : String {
        val fieldId = mmInfo.id
        // The standard library getValue throws when the key is absent; a present key with a null
        // value yields an empty string.
        val fieldValue = records[index].getValue(fieldId) ?: return ""
        val type = mmInfo.type
        // Only checkbox changes the output, giving a checked or empty ballot box; every other
        // type, listed or not, returns the value's toString.
        when  (type){
            "checkbox" -> {return getCheckBoxUnicode(fieldValue.toString())}
            "text", "multiline", "email","website","richtext", "sequence","number" -> { return fieldValue.toString()}
            "image" -> {
            }
            "list","matrix_choice"-> {

            }
            "date" -> {}
            "payment" , "widget","imagelist" ,"map" -> { }
            "qrcode" -> {

            }
            "barcode" ->{ }
        }
        return fieldValue.toString()
    }

    fun getFormatedListValue(fieldValue: String, listType: String) : String {
        // Splitting does not trim, so "a, b" shown horizontally gives "a,  b"; an empty string
        // gives an empty result.
        return getFormatedListValue(fieldValue.split(","), listType)
    }

    fun getFormatedListValue(fieldValue: List<String> , listType: String): String {
        // The separator goes only between items: [a, b, c] shown vertically gives "a\nb\nc".
        val separator = if ("vertical" == listType) "\n" else ", "
        var formatedFieldValue = ""
        try {
            if (fieldValue.isNotEmpty()) {
                for (i in fieldValue.indices) {
                    val value = fieldValue[i]
                    formatedFieldValue = "${formatedFieldValue}${value}"
                    if (i < fieldValue.size-1) formatedFieldValue = "${formatedFieldValue}${separator}"
                }
            }
        }catch (e : Exception){

        }
        return formatedFieldValue
    }
}
