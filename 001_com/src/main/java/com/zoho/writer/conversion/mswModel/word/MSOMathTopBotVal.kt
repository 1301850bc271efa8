/*
 * Inline wrapper for a position string, with companion constants for the top and bot values.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class MSOMathTopBotVal(val value: String) {
    companion object {
        val top = MSOMathTopBotVal("top")
        val bot = MSOMathTopBotVal("bot")
    }
}
