/*
 * Extends a field instruction in place with fixed switches and the quoted sequence label; each
 * call appends, so calling it twice repeats them.
 */
package com.zoho.writer.conversion.export.PropertyFiller

import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.docTree.styles.ZWTofStartStyle

class MSTOFPropertyFiller {

    fun fillProps(msInstrText: MSInstrText, zwTofStartStyle: ZWTofStartStyle) {
        val label = zwTofStartStyle.sequence_info.label
        // A null showNo throws here before anything is appended.
        val isPageNumberDisabled: Boolean = zwTofStartStyle.showNo!!
        if (!isPageNumberDisabled) {
            msInstrText.value = msInstrText.value + "\\n "
        }
        msInstrText.value = msInstrText.value + "\\h \\z \\c "
        msInstrText.value = msInstrText.value + "\"$label\" "
    }
}
