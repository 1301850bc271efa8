/*
 * Renders one DCStyle as a stylesheet entry, handing paragraph and run properties to the two
 * injected fillers and then adding style cross-references, flags and the display name. The caller
 * provides the entry number and three lookups: styleIndex for style ids, and fontIndex and
 * colorIndex, which are passed on to the fillers. Each entry is built in one StringBuilder in this
 * order: opening brace, style marker, properties, references and flags, name, closing brace.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCStyleType
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.rtf.RtfSyntax

/**
 * Renders a [DCStyle] as one entry of the RTF stylesheet group:
 *
 *   PARAGRAPH -> `{\s{n}<para props><run props><refs/flags> <esc(name)>;}`
 *   CHARACTER -> `{\*\cs{n}<run props><refs/flags> <esc(name)>;}`
 *
 * TABLE and NUMBERING styles produce an empty string.
 *
 * Style-id-to-reference cross-references (basedOn, next, link) are resolved
 * via the [styleIndex] closure. When it returns null, the control word is
 * omitted.
 */
class RtfStylePropertyFiller(
    private val paraPropertyFiller: RtfParaPropertyFiller,
    private val runPropertyFiller: RtfRunPropertyFiller,
) {

    /**
     * index is written verbatim after \s or \cs; references to other styles come from styleIndex,
     * not from index.
     */
    fun fillStyleEntry(
        style: DCStyle,
        index: Int,
        styleIndex: (String) -> Int?,
        fontIndex: (String) -> Int?,
        colorIndex: (DCColor) -> Int,
    ): String {
        val sb = StringBuilder()
        when (style.type()) {
            DCStyleType.PARAGRAPH -> {
                sb.append('{')
                sb.append('\\').append("s").append(index)
                // A missing paragraph or text style is replaced by a default instance, so the
                // filler still runs rather than being skipped.
                sb.append(paraPropertyFiller.fillParagraphProperties(
                    style.paragraphStyle() ?: DCParagraphStyle(), colorIndex))
                sb.append(runPropertyFiller.fillRunProperties(
                    style.textStyle() ?: DCTextStyle(), fontIndex, colorIndex))
                appendStyleRefsAndFlags(sb, style, styleIndex)
                appendStyleName(sb, style)
                sb.append('}')
            }
            DCStyleType.CHARACTER -> {
                sb.append('{')
                // Character styles are wrapped with the \* destination marker, which the RTF
                // format lets a reader skip when it does not know the destination.
                sb.append('\\').append('*')
                sb.append('\\').append("cs").append(index)
                sb.append(runPropertyFiller.fillRunProperties(
                    style.textStyle() ?: DCTextStyle(), fontIndex, colorIndex))
                appendStyleRefsAndFlags(sb, style, styleIndex)
                appendStyleName(sb, style)
                sb.append('}')
            }
            // These types append nothing, so the caller gets an empty string back.
            DCStyleType.TABLE, DCStyleType.NUMBERING -> { /* not emitted */ }
        }
        return sb.toString()
    }

    private fun appendStyleRefsAndFlags(sb: StringBuilder, style: DCStyle, styleIndex: (String) -> Int?) {
        // A reference is written only when the id exists and styleIndex resolves it; an id that
        // resolves to null is dropped silently. For example, basedOn resolving to 0 gives
        // "\sbasedon0 ".
        style.basedOn()?.let { id -> styleIndex(id)?.let { ctrl(sb, "sbasedon", it, true) } }
        style.next()?.let { id -> styleIndex(id)?.let { ctrl(sb, "snext", it, true) } }
        style.linkedStyle()?.let { id -> styleIndex(id)?.let { ctrl(sb, "slink", it, true) } }
        if (style.isQuickFormat()) ctrl(sb, "sqformat", space = true)
        // isHidden is written as the ssemihidden word.
        if (style.isHidden()) ctrl(sb, "ssemihidden", space = true)
        style.uiPriority()?.let { ctrl(sb, "spriority", it, true) }
    }

    private fun appendStyleName(sb: StringBuilder, style: DCStyle) {
        // When the name is null, the id is used; the text is escaped, and the semicolon ends the
        // name.
        val displayName = style.name() ?: style.id()
        sb.append(' ').append(RtfSyntax.escape(displayName)).append(';')
    }

    /**
     * Same output format as the section filler's ctrl: backslash, name, optional integer, optional
     * space.
     */
    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }
}
