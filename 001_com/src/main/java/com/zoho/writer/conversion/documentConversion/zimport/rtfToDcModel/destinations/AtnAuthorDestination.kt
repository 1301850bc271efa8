/*
 * Gathers all text of an author group, ignoring control words and styles, and on close passes the
 * trimmed text, possibly empty, to the onClose callback.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

internal class AtnAuthorDestination(
    private val onClose: (String?) -> Unit,
) : RtfDestination {

    override fun text(s: String) {
        buf.append(s)
    }

    override fun controlWord(name: String, param: Int?) = Unit

    override fun styleChanged(style: DCTextStyle) = Unit

    override suspend fun close() {
        onClose(buf.toString().trim())
    }

    private val buf = StringBuilder()
}
