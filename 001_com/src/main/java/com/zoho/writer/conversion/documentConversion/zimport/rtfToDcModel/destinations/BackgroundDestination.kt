package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfOfficeArtColor

/**
 * The page background destination, carrying shape properties as
 * `\sn <name>` `\sv <value>` pairs committed at `\sp` and on close.
 * A background is only applied when `fillType` is absent or `0` (solid)
 * and `fFilled` is not `0`; a `fillColor` given as a literal color value
 * then sets the page background color.
 */
internal class BackgroundDestination(
    private val document: DCDocument,
) : RtfDestination {

    override fun text(s: String) {
        when (slot) {
            Slot.NAME -> nameBuf.append(s)
            Slot.VALUE -> valueBuf.append(s)
            // Text outside a name or value slot carries nothing and is dropped.
            Slot.NONE -> Unit
        }
    }

    override fun styleChanged(style: DCTextStyle) = Unit

    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "sn" -> {
                slot = Slot.NAME
                nameBuf.clear()
            }
            "sv" -> {
                slot = Slot.VALUE
                valueBuf.clear()
            }
            // `sp` commits the pending name/value pair
            "sp" -> {
                commitPair()
                slot = Slot.NONE
            }
            else -> Unit
        }
    }

    override suspend fun close() {
        // A pair still open without a trailing sp is committed before the properties are read.
        commitPair()
        applyBackground()
    }

    private fun commitPair() {
        val name = nameBuf.toString().trim()
        // Pairs with a blank name are dropped, and a repeated name overwrites the earlier value.
        if (name.isNotEmpty()) {
            props[name] = valueBuf.toString().trim()
        }
        nameBuf.clear()
        valueBuf.clear()
    }

    private fun applyBackground() {
        // A fillType that does not parse as an integer counts as absent; only a parsed value other
        // than 0 blocks the background.
        if (props[PROP_FILL_TYPE]?.toIntOrNull()?.let { it != FILL_TYPE_SOLID } == true) return
        // fFilled blocks the background only when it parses to 0; an absent or non-numeric value
        // counts as filled.
        if (props[PROP_FILLED]?.toIntOrNull() == 0) return
        // fillColor must parse as a Long; if it does not, or literal returns null, the background
        // is left unchanged.
        val fillColor = props[PROP_FILL_COLOR]?.toLongOrNull() ?: return
        RtfOfficeArtColor.literal(fillColor)?.let { document.pageBackgroundColor = it }
    }

    private val props = mutableMapOf<String, String>()

    private var slot = Slot.NONE
    private val nameBuf = StringBuilder()
    private val valueBuf = StringBuilder()

    private enum class Slot { NONE, NAME, VALUE }

    private companion object {
        const val PROP_FILL_TYPE = "fillType"
        const val PROP_FILLED = "fFilled"
        const val PROP_FILL_COLOR = "fillColor"
        const val FILL_TYPE_SOLID = 0
    }
}
