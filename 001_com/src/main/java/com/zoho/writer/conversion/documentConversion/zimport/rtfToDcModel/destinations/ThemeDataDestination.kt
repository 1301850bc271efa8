package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.theme.DCTheme

/**
 * `\themedata` — accumulates the hex text content and forwards it
 * with [theme] to [apply] on close.
 */
internal class ThemeDataDestination(
    private val theme: DCTheme,
    private val apply: suspend (String, DCTheme) -> Unit,
) : RtfDestination {
    private val hex = StringBuilder()
    /**
     * Text runs are joined unchanged, whitespace included.
     */
    override fun text(s: String) { hex.append(s) }
    override fun controlWord(name: String, param: Int?) {}
    override suspend fun close() {
        // Called once, with an empty string if no text arrived.
        apply(hex.toString(), theme)
    }
}
