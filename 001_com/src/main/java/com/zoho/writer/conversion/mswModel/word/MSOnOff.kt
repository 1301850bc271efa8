/*
 * Pairs each on/off state with its lowercase string form, held in value.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSOnOff(val value: String) {
    On("on"),
    Off("off")
}
