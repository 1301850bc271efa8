package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers

/**
 * Applies footnote/endnote RTF control words to the parser state.
 *
 * - `\ftnalt` signals endnote context.
 * - `\chftn` is consumed without effect.
 */
object RtfNotePropertyFiller {

    /**
     * Apply a note-related control word.
     *
     * @param onEndnote called when `\ftnalt` is encountered
     * @return true if handled
     */
    fun applyControlWord(
        name: String,
        param: Int?,
        onEndnote: () -> Unit
    ): Boolean {
        // param is ignored. Each \ftnalt calls onEndnote again, and \chftn is reported as handled
        // so that it adds nothing.
        return when (name) {
            "ftnalt" -> { onEndnote(); true }
            "chftn" -> true  // auto-number reference marker (consumed, no document model equivalent)
            else -> false
        }
    }
}
