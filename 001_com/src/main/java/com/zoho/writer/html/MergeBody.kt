/*
 * Passes every argument unchanged to MailMerge.getMergedDocument and suspends on its result until
 * the merged bytes are ready.
 */
package com.zoho.writer.html

import com.zoho.writer.mailmerge.MailMerge

public suspend fun mergeBody(
    documentJson: String,
    docProps: String,
    jsonRecords: String,
    srcType: String,
    additionalInfo: String?,
    outputFormat: String,
    index: Int,
    fontscdn: String
): ByteArray {
    return MailMerge.getMergedDocument(documentJson, docProps, jsonRecords, srcType, additionalInfo, outputFormat, index, fontscdn).await()
}
