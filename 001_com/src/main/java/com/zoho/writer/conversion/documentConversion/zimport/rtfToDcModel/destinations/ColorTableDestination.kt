/*
 * Parses an RTF color table into the shared colorTable list: `red`, `green` and `blue` set the
 * components, and each `;` in the text appends one entry and resets them.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

internal class ColorTableDestination(
    private val colorTable: MutableList<DCColor?>,
) : RtfDestination {

    override fun text(s: String) {
        for (ch in s) {
            if (ch == ';') {
                // An entry with no component word becomes null, which keeps later indices aligned;
                // for example, `;\red255;` appends null and then DCColor(255, 0, 0).
                colorTable += if (hasR || hasG || hasB) DCColor(r, g, b) else null
                r = 0
                g = 0
                b = 0
                hasR = false
                hasG = false
                hasB = false
            }
        }
    }

    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "red" -> {
                // A bare word gives 0 but still marks the component as present.
                r = param ?: 0
                hasR = true
            }
            "green" -> {
                g = param ?: 0
                hasG = true
            }
            "blue" -> {
                b = param ?: 0
                hasB = true
            }
        }
    }

    override suspend fun close() {
    }

    private var r = 0
    private var g = 0
    private var b = 0
    private var hasR = false
    private var hasG = false
    private var hasB = false
}
