package com.zoho.writer.html

import com.zoho.writer.mailmerge.MailMerge

suspend fun mergeWithZdocBytes(file: ByteArray, records: String, srcType: String, additionalInfo: String, outputType: String, index: Int, fontscdn: String): ByteArray {
    // Suspends until the merge completes, rather than returning the pending result.
    return MailMerge.getMergedDocument(file, records, srcType, additionalInfo, outputType, index, fontscdn).await()
}
