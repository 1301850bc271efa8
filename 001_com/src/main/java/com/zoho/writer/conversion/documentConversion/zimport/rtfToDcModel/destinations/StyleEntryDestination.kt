package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfParagraphFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfParaPropertyFiller
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfStylePropertyFiller

/**
 * Per-style-entry destination — handles one `{\s<idx>...<name>;}`
 * inside the \stylesheet group. Captures the style type and index,
 * based-on / next / link / quick-format / hidden / priority and the
 * accumulated style name. Closes by appending the resulting [DCStyle]
 * to the document's styles.
 */
internal class StyleEntryDestination(
    private val document: DCDocument,
    private val colorResolver: (Int) -> DCColor? = { null },
) : RtfDestination {
    // Null falls back to PARAGRAPH on close when no style-type
    // control word fired.
    private var type: DCStyleType? = null
    // Stays null when no style-type word fires; close then uses styleId "0".
    private var index: Int? = null
    private val styleName = StringBuilder()
    private var basedOn: Int? = null
    private var next: Int? = null
    private var link: Int? = null
    private var hidden = false
    private var quickFormat = false
    private var priority: Int? = null
    private var textSnapshot: DCTextStyle? = null
    private var sawCharFormatting = false
    // Paragraph state — accumulated from paragraph control words
    // inside this entry's group, then materialised into a
    // paragraph style on close.
    private val paragraphFormat = RtfParagraphFormat()
    private var sawParaFormatting = false

    // Only the first `;` in a run clips. A separate later run is appended in full.
    override fun text(s: String) {
        // The style entry's name is terminated by `;`; anything
        // after it in the same text run is dropped.
        val semi = s.indexOf(';')
        val clipped = if (semi >= 0) s.substring(0, semi) else s
        styleName.append(clipped)
    }

    override fun controlWord(name: String, param: Int?) {
        // Style-entry words are tried first; a word consumed here never reaches the paragraph
        // filler.
        val consumed = RtfStylePropertyFiller.applyControlWord(
            name, param,
            onType = { t, idx -> type = t; index = idx },
            onBasedOn = { basedOn = it },
            onNext = { next = it },
            onLink = { link = it },
            onQuickFormat = { quickFormat = true },
            onSemiHidden = { hidden = true },
            onPriority = { priority = it },
        )
        if (consumed) return
        // Not a style-entry-scope control word — try paragraph
        // formatting.
        if (RtfParaPropertyFiller.applyControlWord(name, param, paragraphFormat, colorResolver)) {
            // Set only when the filler accepts the word, so an entry with no paragraph words gets
            // no paragraph style.
            sawParaFormatting = true
        }
    }

    // Each change replaces the snapshot, so the last style seen in the entry wins.
    override fun styleChanged(style: DCTextStyle) {
        textSnapshot = style
        sawCharFormatting = true
    }

    override suspend fun close() {
        // `DCStyle.name` is the display name, `DCStyle.styleId`
        // is the `\s<n>` index.
        val indexStr = (index ?: 0).toString()
        val resolvedType = type ?: DCStyleType.PARAGRAPH
        val style = DCStyle(id = indexStr, type = resolvedType)
            .name(styleName.toString().trim().ifEmpty { null })
            .basedOn(basedOn?.toString())
            .next(next?.toString())
            .linkedStyle(link?.toString())
            .isQuickFormat(quickFormat)
            .isHidden(hidden)
            .uiPriority(priority)
        // A character style is attached only if styleChanged fired at least once.
        if (sawCharFormatting) style.textStyle(textSnapshot)
        if (sawParaFormatting) {
            style.paragraphStyle(paragraphFormat.toParagraphStyle(colorResolver = colorResolver))
        }
        // Entries are appended in the order they close, and duplicate ids are not checked.
        document.styles.add(style)
    }
}
