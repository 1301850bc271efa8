package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.resolveZwFont
import com.zoho.writer.conversion.odtExport.toOdtTextProperties
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtSpace
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtTextContent
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

/**
 * Converts [ZWText] nodes into ODT inline nodes.
 *
 * Responsible for:
 * - building [OdtTextProperties] from [com.zoho.writer.docTree.styles.ZWDefaultTextStyle]
 * - registering text styles and fonts via the export's style collector
 * - splitting runs of multiple spaces (e.g. two spaces → a space in the text followed by [OdtSpace])
 *
 * Does NOT convert paragraph-level structure — that is handled by [OdtParagraphConverter].
 *
 * This class is stateless with respect to the conversion pass; all document state
 * (styles, fonts) is owned by [OdtExport] and accessed via [export].
 */
internal class OdtRunConverter(private val export: OdtExport) {

    /**
     * A getter, so the document's current theme is read on every use.
     */
    private val theme: ZWTheme get() = export.zwDocument.style.theme

    // ── Public ────────────────────────────────────────────────────────────────

    /**
     * Converts a [ZWText] to an [OdtInlineNode].
     *
     * If the text carries character-level formatting, a [OdtSpan] with a registered
     * automatic text style name is returned. Runs of two or more spaces
     * in the text are emitted as [OdtTextContent] + [OdtSpace] + [OdtTextContent].
     */
    fun convertTextRun(text: ZWText): OdtInlineNode {
        val style = text.style
        // A null text becomes "", which yields a single empty OdtTextContent.
        val rawText = text.text ?: ""

        val inlineNodes = splitTextWithSpaces(rawText)
        val textProps = buildTextProperties(style)

        return if (textProps != null) {
            val styleName = export.styleCollector.registerTextStyle(textProps)
            // Fonts are registered only for runs that got a text style. Unformatted runs skip this
            // even when ff is set.
            registerTextFonts(style)
            OdtSpan(styleName, inlineNodes.toMutableList())
        } else {
            // A single node is returned unwrapped. Several nodes need a style-less span because
            // only one node can be returned.
            if (inlineNodes.size == 1) inlineNodes[0]
            else OdtSpan(children = inlineNodes.toMutableList())
        }
    }

    // ── Text style building ───────────────────────────────────────────────────

    /**
     * Translates a [com.zoho.writer.docTree.styles.ZWTextStyle] into [OdtTextProperties],
     * or returns null if the run has no meaningful formatting.
     */
    fun buildTextProperties(style: ZWTextStyle?): OdtTextProperties? {
        if (style == null) return null
        // Any non-null style must be a ZWDefaultTextStyle. Another subtype throws
        // ClassCastException.
        val baseProps = (style as ZWDefaultTextStyle).toOdtTextProperties(theme)
        val result = baseProps ?: OdtTextProperties()
        val hasAny = baseProps != null
        return if (hasAny) result else null
    }

    // ── Space handling ────────────────────────────────────────────────────────

    /**
     * Splits [rawText] at multi-space boundaries into an interleaved sequence of
     * [OdtTextContent] and [OdtSpace] nodes, as required by the ODT spec for
     * representing runs of two or more consecutive spaces.
     */
    internal fun splitTextWithSpaces(rawText: String): List<OdtInlineNode> {
        // Single spaces need no OdtSpace, so the text is kept whole.
        if (!rawText.contains("  ")) return listOf(OdtTextContent(rawText))

        val nodes = mutableListOf<OdtInlineNode>()
        var currentText = StringBuilder()
        var i = 0
        while (i < rawText.length) {
            // The first space of a run stays literal text and only the rest are counted: "a   b"
            // gives "a ", OdtSpace(2), "b".
            if (rawText[i] == ' ' && i + 1 < rawText.length && rawText[i + 1] == ' ') {
                currentText.append(' ')
                i++
                var spaceCount = 0
                // Counts at least one, since the next character is known to be a space.
                while (i < rawText.length && rawText[i] == ' ') {
                    spaceCount++
                    i++
                }
                if (currentText.isNotEmpty()) {
                    nodes.add(OdtTextContent(currentText.toString()))
                    currentText = StringBuilder()
                }
                nodes.add(OdtSpace(spaceCount))
            } else {
                currentText.append(rawText[i])
                i++
            }
        }
        // Flushes any text after the last space run.
        if (currentText.isNotEmpty()) nodes.add(OdtTextContent(currentText.toString()))
        return nodes
    }

    // ── Font registration ─────────────────────────────────────────────────────

    internal fun registerTextFonts(style: ZWTextStyle?) {
        val ff = style?.ff ?: return
        export.styleCollector.registerFont(resolveZwFont(ff, theme))
    }
}
