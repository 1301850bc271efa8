/*
 * Runs a document conversion synchronously under a time limit. convertDocument blocks the calling
 * thread with runBlocking and hands the work to ZWMultiplatformConversion inside withTimeout. If
 * the limit passes, it throws a ConversionException carrying CONVERSION_TIMEOUT.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

/**
 * Converts documents between formats, failing with a timeout error if the conversion takes too long.
 */
class ZWConversion(private val timeoutMs: Long = 300000) {

    @Throws(ConversionException::class)
    fun convertDocument(
        fileBytes: ByteArray, 
        inputFormat: String,
        outputFormat: String,
        options: MultiplatformOptions = MultiplatformOptions(),
        conversionConfig: ConversionConfig = ConversionConfig()
    ): ByteArray {
        return runBlocking {
            try {
                // timeoutMs defaults to 300000 ms, which is five minutes. Coroutine cancellation
                // is cooperative, so the delegated call stops only at a suspension point.
                withTimeout(timeoutMs) {
                    ZWMultiplatformConversion.convertDocument(fileBytes, inputFormat, outputFormat, options,conversionConfig)
                }
            } catch (e: TimeoutCancellationException) {
                // Only the timeout is mapped here; any other exception from the conversion
                // propagates unchanged.
                throw ConversionException(ConversionException.ErrorCode.CONVERSION_TIMEOUT)
            }
        }
    }
}
