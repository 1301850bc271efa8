package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * One open `{ … }` group. Owns its own state and receives its body events
 * from the scanner:
 *  - text runs     → [text];
 *  - control words → [controlWord];
 *  - group end     → [close].
 */
internal interface RtfDestination {
    /**
     * A group's text may come in several runs, so implementations that collect text need to
     * accumulate it.
     */
    fun text(s: String)
    /**
     * [param] is null when the control word has no numeric parameter.
     */
    fun controlWord(name: String, param: Int?)

    /**
     * `\binN` raw-bytes run; [raw] carries the byte run as chars 0..255.
     * Default: ignored.
     */
    fun binary(raw: String) {}

    /** Group close; finalizes the group's model action. */
    suspend fun close()

    /**
     * The destination owning a nested group. Default null = no forwarding.
     */
    fun childDestination(): RtfDestination? = null

    /** A text style change seen in the content stream. Default: ignored. */
    fun styleChanged(style: DCTextStyle) {}
}
