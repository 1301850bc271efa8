/*
 * Serializable date settings pairing input and output values with an adjustment; each setter
 * writes one value into both input and output, mutating them in place.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateInfo (
    val input:ZWDateInputOutputValue,
    val output:ZWDateInputOutputValue,
    val adjustment: ZWAdjustment = ZWAdjustment()
){


    companion object {
        val default: ZWDateInfo
            get() {
                // Each read builds a new ZWDateInfo, with the adjustment taking its default.
                return ZWDateInfo(input = ZWDateInputOutputValue.default, output = ZWDateInputOutputValue.default)
            }
    }


    fun setDateFormat(format: String){
        this.input.format = format
        this.output.format = format
    }

    fun setLocale(locale: String){
        this.input.locale = locale
        this.output.locale = locale
    }

    /**
     * The parameter named format carries the timezone string.
     */
    fun setTimeZone(format: String){
        this.input.timezone = format
        this.output.timezone = format
    }

    fun setCustomFormat(format: String){
        this.input.custom_format = format
        this.output.custom_format = format
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getAdjustment_") fun getAdjustment() = adjustment
    /**
     * JvmName avoids a JVM signature clash with the property getters Kotlin generates.
     */
    @JvmName("getInput_") fun getInput() = input
    @JvmName("getOutput_") fun getOutput() = output
}
