package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

/**
 * Captures the `\shpleft`, `\shptop`, `\shpright`, `\shpbottom`,
 * `\shpwr`, `\shpfblwtxt` control words inside `\shpinst`. Stores
 * each value on the parent [ShapeDestination].
 */
internal class ShpInstDestination(internal val shape: ShapeDestination) : RtfDestination {
    /**
     * The anchor words are checked first and return early, so any parameter on them is ignored.
     */
    override fun controlWord(name: String, param: Int?) {
        // Bare-name control words (no numeric param): translate the
        // RTF anchor bucket into the matching `relativeFrom…` value
        // string.
        when (name) {
            "shpbxpage" -> { shape.relativeFromH = "page"; return }
            "shpbxmargin" -> { shape.relativeFromH = "margin"; return }
            "shpbxcolumn" -> { shape.relativeFromH = "column"; return }
            "shpbypage" -> { shape.relativeFromV = "page"; return }
            "shpbymargin" -> { shape.relativeFromV = "margin"; return }
            "shpbypara" -> { shape.relativeFromV = "paragraph"; return }
        }
        // Positional words without a parameter are skipped, so they keep any value set earlier.
        // Unknown names are ignored.
        val v = param ?: return
        when (name) {
            "shpleft" -> shape.shapeLeft = v
            "shptop" -> shape.shapeTop = v
            "shpright" -> shape.shapeRight = v
            "shpbottom" -> shape.shapeBottom = v
            "shpwr" -> shape.wrap = v
            "shpfblwtxt" -> shape.belowText = v
        }
    }
    /**
     * Text inside this group carries no shape data and is dropped.
     */
    override fun text(s: String) {}
    override fun styleChanged(style: DCTextStyle) {}
    override suspend fun close() {}
}
