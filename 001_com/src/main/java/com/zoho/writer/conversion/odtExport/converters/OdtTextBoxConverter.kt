/*
 * Converts document text boxes into ODT frames, and text or image watermarks into ODT custom
 * shapes, registering the graphic, paragraph, font and fill-image styles they need with the
 * export's style collector. convertTextBox takes its size, anchor, position and rotation from the
 * text box style. Both watermark entry points go through buildWatermark, which centers a
 * semi-transparent fontwork shape on the page content and reuses the shared fontwork-plain-text
 * geometry. The caller converts the children beforehand; when the list is empty, one empty
 * paragraph is added so the frame or shape still holds a paragraph.
 */
package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.pixelsToOdtCm
import com.zoho.writer.conversion.odtExport.formatDecimal
import com.zoho.writer.conversion.odtExport.resolveZwFont
import com.zoho.writer.conversion.odtExport.zwColorToOdt
import com.zoho.writer.conversion.odtExport.zwTextBoxToGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtEnhancedGeometry
import com.zoho.writer.conversion.odtImport.model.OdtEquation
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtHandle
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtTextBox
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle

import korlibs.io.async.runBlockingNoJs
import kotlin.math.PI

/**
 * Enhanced geometry shared by all fontwork plain-text watermark shapes.
 */
private val FONTWORK_PLAIN_TEXT_GEOMETRY = OdtEnhancedGeometry(
    viewBox = "0 0 21600 21600",
    textAreas = "0 0 21600 21600",
    textPath = "true",
    type = "fontwork-plain-text",
    modifiers = "10800",
    enhancedPath = "M ?f3 0 L ?f5 0 N M ?f6 21600 L ?f7 21600 N",
    equations = listOf(
        OdtEquation("f0", "\$0 -10800"),
        OdtEquation("f1", "?f0 *2"),
        OdtEquation("f2", "abs(?f1 )"),
        OdtEquation("f3", "if(?f1 ,0,?f2 )"),
        OdtEquation("f4", "21600-?f2 "),
        OdtEquation("f5", "if(?f1 ,?f4 ,21600)"),
        OdtEquation("f6", "if(?f1 ,?f2 ,0)"),
        OdtEquation("f7", "if(?f1 ,21600,?f4 )"),
    ),
    handle = OdtHandle(
        handlePosition = "\$0 21600",
        handleSwitched = "\$0",
        handleRangeXMax = "21600",
        handleRangeYMin = "6629",
        handleRangeYMax = "14971",
    ),
)

/** Converts text boxes to OdtFrames and watermarks to OdtCustomShapes. */
class OdtTextBoxConverter(private val export: OdtExport) {

    // Builds the frame from the style and the already converted children, registering a graphic
    // style and, if a background image loads, a fill image.
    fun convertTextBox(style: ZWTextBoxStyle, children: List<OdtBodyChildNode>): OdtFrame {
        // The image is fetched synchronously; if bytes come back null, no fill image name is
        // passed on. The extension is taken after the last dot, so "bg.jpg" gives "jpg", and a
        // source without a dot falls back to "png".
        val fillImageName = style.bgimg?.let { bgimgSrc ->
            runBlockingNoJs { export.getImageBytes(bgimgSrc) }?.let { bytes ->
                val ext = bgimgSrc.substringAfterLast('.', "png")
                val href = export.registerImage(bytes, ext)
                export.styleCollector.registerFillImage(href)
            }
        }

        val theme = export.zwDocument.style.theme
        val gfxProps = zwTextBoxToGraphicProperties(style, fillImageName, theme)
        val gfxStyleName = export.styleCollector.registerGraphicStyle(gfxProps)

        val width = pixelsToOdtCm(style.wid)
        val height = pixelsToOdtCm(style.ht)

        // Only "float" gets paragraph anchoring; any other render_type, including null, makes the
        // box inline as a character.
        val anchorType = when (style.render_type) {
            "float" -> "paragraph"
            else -> "as-char"
        }

        // Offsets are set only for floating boxes with absolute positioning; otherwise both stay
        // null.
        val position = resolvePosition(style)

        // Degrees are negated and turned into radians without normalizing, so 90 gives about
        // -1.570796, unlike the watermark path, which wraps into 0 to 2π.
        val transform: String? = style.rotation?.let { rotation ->
            val radians = -rotation * PI / 180.0
            "rotate(${formatDecimal(radians, 6)})"
        }

        // Copied so the empty-paragraph fallback never changes the caller's list.
        val textBoxChildren = children.toMutableList()
        if (textBoxChildren.isEmpty()) {
            val emptyStyleName = export.styleCollector.registerParagraphStyle()
            textBoxChildren.add(OdtParagraph(emptyStyleName))
        }

        // minHeight is set to the frame height, so the text box starts at least as tall as the
        // frame.
        return OdtFrame(
            styleName = gfxStyleName,
            name = "TextBox${style.id}",
            anchorType = anchorType,
            width = width,
            height = height,
            x = position.first,
            y = position.second,
            transform = transform,
            textBox = OdtTextBox(minHeight = height, children = textBoxChildren),
        )
    }

    /**
     * Convert a text watermark. Builds the watermark graphic style and
     * paragraph style (fontsize=1pt), and wraps the already-walked
     * [walkedChildren] into an OdtCustomShape with the fontwork-plain-text
     * enhanced geometry.
     */
    fun convertTextWatermark(
        style: ZWTextBoxStyle,
        walkedChildren: List<OdtBodyChildNode>,
        section: ZWTextBoxSection?,
    ): OdtCustomShape = buildWatermark(
        style.wid, style.ht, style.rotation, walkedChildren, section,
    )

    // Image watermarks reuse the text watermark path; only size and rotation come from the image
    // style, while color and font still come from the section's first text span.
    fun convertImageWatermark(
        style: ZWImageStyle,
        walkedChildren: List<OdtBodyChildNode>,
        section: ZWTextBoxSection?,
    ): OdtCustomShape = buildWatermark(
        style.wid, style.ht, style.rotation, walkedChildren, section,
    )

    private fun buildWatermark(
        widthPx: Number?,
        heightPx: Number?,
        rotation: Number?,
        walkedChildren: List<OdtBodyChildNode>,
        section: ZWTextBoxSection?,
    ): OdtCustomShape {
        // Watermark uses the first ZWText span's style for fill + family.
        val firstText = section?.children
            ?.filterIsInstance<ZWParagraph>()
            ?.firstOrNull()
            ?.children
            ?.filterIsInstance<ZWText>()
            ?.firstOrNull()

        val theme = export.zwDocument.style.theme
        // Missing width or height falls back to fixed defaults of 17cm by 6.083cm.
        val widthStr = widthPx?.let { pixelsToOdtCm(it) } ?: "17cm"
        val heightStr = heightPx?.let { pixelsToOdtCm(it) } ?: "6.083cm"

        // Uses the first span's foreground color through the theme, or light gray when it is
        // absent or unresolved.
        val fillColor = zwColorToOdt(firstText?.style?.fgc, theme) ?: "#c0c0c0"

        // Places the shape behind the text, centered on the page content both ways, unstroked,
        // with a 30% opacity solid fill.
        val wmGfx = OdtGraphicProperties(
            wrap = "run-through",
            runThrough = "background",
            horizontalPos = "center",
            horizontalRel = "page-content",
            verticalPos = "middle",
            verticalRel = "page-content",
            stroke = "none",
            fill = "solid",
            fillColor = fillColor,
            opacity = "30%",
            fitToContour = "false",
            fitToSize = "false",
            height = heightStr,
            width = widthStr,
            autoGrowHeight = "no-limit",
            flowWithText = "false",
        )
        val wmGfxName = export.styleCollector.registerGraphicStyle(wmGfx)

        // Watermark paragraph style (fontsize=1pt + optional fontname/bold/italic).
        val textFont = firstText?.style
        // Font name, bold and italic are read only from a ZWDefaultTextStyle; any other style type
        // contributes none of them.
        val defaultStyle = textFont as? ZWDefaultTextStyle
        val rawFont = defaultStyle?.ff?.let { resolveZwFont(it, theme) }
        val isBold = defaultStyle?.fw == "bold"
        val isItalic = defaultStyle?.fs == "italic"

        // A paragraph style is registered only when there is a font, bold or italic to set;
        // otherwise the shape gets no text style name.
        val wmParaName = if (rawFont != null || isBold || isItalic) {
            // Font names containing a space are quoted, so Times New Roman becomes 'Times New
            // Roman'.
            val fontProp = rawFont?.let { if (it.contains(' ')) "'$it'" else it }
            val props = OdtTextProperties(
                fontSize = "1pt",
                fontName = fontProp,
                fontWeight = if (isBold) "bold" else null,
                fontStyle = if (isItalic) "italic" else null,
            )
            // Registers the resolved font so its declaration exists alongside the paragraph style
            // that names it.
            rawFont?.let { export.styleCollector.registerFont(it) }
            export.styleCollector.registerParagraphStyle(props)
        } else null

        val transform: String? = rotation?.let { rot ->
            val rad = -rot.toDouble() * kotlin.math.PI / 180.0
            // Wraps the angle into the 0 to 2π range. For a rotation of 90, rad is about -1.5708;
            // the remainder stays -1.5708, adding 6.2832 gives 4.7124, and the final remainder
            // keeps 4.7124.
            val norm = ((rad % (2.0 * kotlin.math.PI)) + 2.0 * kotlin.math.PI) % (2.0 * kotlin.math.PI)
            "rotate(${formatDecimal(norm, 6)})"
        }

        val children = walkedChildren.filterNotNull().toMutableList()
        // Keeps the shape from ending up with no paragraph when nothing was walked.
        if (children.isEmpty()) {
            val emptyStyle = export.styleCollector.registerParagraphStyle()
            children.add(OdtParagraph(emptyStyle))
        }

        // Every watermark gets the same fixed name and character anchoring, whatever style it came
        // from.
        return OdtCustomShape(
            styleName = wmGfxName,
            textStyleName = wmParaName,
            name = "PowerPlusWaterMarkObject",
            anchorType = "char",
            width = widthStr,
            height = heightStr,
            transform = transform,
            children = children,
            enhancedGeometry = FONTWORK_PLAIN_TEXT_GEOMETRY,
        )
    }

    // Returns the x and y offsets in cm, which are non-null only for a floating box. Each axis is
    // resolved on its own and stays null unless its position type is "absolute" and the left or
    // top value is present.
    private fun resolvePosition(style: ZWTextBoxStyle): Pair<String?, String?> {
        if (style.render_type != "float") return Pair(null, null)
        val x = style.positionH?.takeIf { it.type == "absolute" }?.left?.let { pixelsToOdtCm(it) }
        val y = style.positionV?.takeIf { it.type == "absolute" }?.top?.let { pixelsToOdtCm(it) }
        return Pair(x, y)
    }
}
