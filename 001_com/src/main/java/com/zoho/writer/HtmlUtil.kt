package com.zoho.writer

import com.zoho.writer.docTree.nodes.userDetails
import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWCell
import com.zoho.writer.docTree.nodes.ZWDimension
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWHFSection
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWCommonShapeStyle
import com.zoho.writer.docTree.styles.ZWComputedListStyleData
import com.zoho.writer.docTree.styles.ZWComputedParaStyle
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWCropRectFloat
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFloatObjImageStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeDataContainer
import com.zoho.writer.docTree.styles.ZWShapeProps
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableAlign
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTableThemeObj
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaultStyles
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DTUtil
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.FontFace
import com.zoho.writer.utils.ListUtils
import com.zoho.writer.utils.TcViewUtil
import com.zoho.writer.utils.Utils
import com.zoho.writer.utils.ZWComputedTextStyle
import com.zoho.writer.utils.ZWImageUtils
import com.zoho.writer.utils.ZWJsonUtils
import korlibs.math.squared
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import unnamed.ZWCodeSyntaxHighlighter
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 *  Util object containing html style generation related functions
 */
import com.zoho.writer.ds.ZWMap
import korlibs.io.compression.deflate.Deflate
import korlibs.io.file.VfsFile
import korlibs.io.file.std.MemoryVfs
import korlibs.io.file.std.createZipFromTree
import kotlin.math.abs
import kotlin.math.min
import com.zoho.writer.docTree.nodes.childrenContentJs
import com.zoho.writer.docTree.nodes.computedFormat
import com.zoho.writer.docTree.nodes.document

/**
 * Result of calculating list indentation for HTML export.
 * Contains all values needed to write lpadding, txtIndent, indent properties and padding.
 */

object HtmlUtil {
    /**
     * Group 2 is the name after the prefix. find matches anywhere in the string, so "p zwTitle"
     * yields "Title" and "#h2" yields "h2".
     */
    private val zwCustomStylePattern: Regex by lazy { Regex("(zw|#)((\\w|\\*|/)+)") }
    const val DEF_HR_STYLE = "cursor: text; margin: 0;"
    const val DEF_TC_COLOR = "#2CC824"
    const val DEF_NOTE_STYLE = "vertical-align: super;"
    const val DEF_HR_BORDER = "1px solid rgb(0,0,0)"
    const val LINK_NONE_MODE_STYLE = "color: rgb(0,0,0); text-decoration: none;"
    const val NBSP = "&#160;"
    const val TAB = "&#160;&#160;&#160;&#160;"
    const val BLANK = "_blank"
    const val LIST_PADDING = "listPadding"
    const val INLINE_BLOCK = "display: inline-block;"
    const val WHITE_SPACE_PRE = "white-space: pre-wrap;"
    const val DEF_SPAN_STYLE = "margin: 0px; display: inline-block;"

    /**
     * Images of the built-in bullets by svg_id. The tree holds none of them, so a built-in bullet
     * without an image src of its own gets an empty src.
     */
    val bulletListImages: Map<Int, String> = emptyMap()

    /** Converts css map to inline style string. */
    @JvmName("toInlineStyleOf") fun toInlineStyle(css: Map<String, Any>): String = css.toInlineStyle()

    fun Map<String, Any>.toInlineStyle(): String {
        // Each entry is written as " key: value;" in the map's iteration order. For example, width
        // 10px gives " width: 10px;".
        return buildString {
            this@toInlineStyle.forEach { append(" ${it.key}: ${it.value};") }
        }
    }

    private fun getProcessedUnit(dimension: String): String {
        // Percentages pass through unchanged; every other unit is converted to px.
        if (dimension.endsWith("%")) return dimension
        return ConvertUtil.anyToPxAsString(dimension)
    }

    /**
     * Returns the CSS for the <body> element.
     * @param document The ZWDocument instance.
     * @param dataLayout Whether to apply the section's top and bottom margins.
     * @param mode Style mode; "none" skips the background color.
     * @return CSS string for the body element.
     */
    fun getBodyStyle(document: ZWDocument, dataLayout: Boolean = false, mode: String): String {
        val css = linkedMapOf<String, String>()
        // Only the first content section's margins are used. Without one, no margins are set.
        val style = document.contentSections.first?.style
        val defTheme: ZWTheme = document.style.theme
        mode.let {
            if (it != "none") document.style.bgc?.let { css["background-color"] = Utils.getColorValFromRefString(it, defTheme) }
        }
        if (style != null) {
            // Top and bottom margins apply only when dataLayout is true. Left and right margins
            // always apply.
            css["margin-top"] = if (dataLayout) getProcessedUnit(style.mt) else "0px"
            css["margin-right"] = getProcessedUnit(style.mr)
            css["margin-bottom"] = if (dataLayout) getProcessedUnit(style.mb) else "0px"
            css["margin-left"] = getProcessedUnit(style.ml)
        }
        return css.toInlineStyle()
    }

    /**
     * Checks if a header/footer section is valid (i.e., should be rendered).
     * @param document The ZWDocument instance.
     * @param section The header/footer section.
     * @return True if the section is valid, false otherwise.
     */
    fun isValidHeaderFooter(document: ZWDocument, section: ZWHFSection): Boolean {
        // With no first-section style, every header or footer is rendered.
        val documentMargins = document.contentSections.first?.style ?: return true
        val margin = if (section is ZWHeaderSection) documentMargins.mt else documentMargins.mb
        // A blank margin counts as 0. Any positive margin makes the section valid regardless of
        // its content.
        val isMarginAvailable = ((margin.trim().takeIf { it.isNotEmpty() })?.let { ConvertUtil.anyToPx(it) } ?: 0.0) > 0.0
        return if (!isMarginAvailable) {
            // With no margin, a section is rendered only if it has content: two or more children,
            // or a single paragraph that is not empty.
            val hfChildrenSize = when (section.children.size) {
                0 -> false
                1 -> (section.children[0] as? ZWParagraph)?.children?.isNotEmpty() ?: false
                else -> true
            }
            hfChildrenSize
        } else true
    }

    /**
     * Generates table style string.
     * @param style The ZWTableStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Table style string.
     */
    fun getTableStyle(style: ZWTableStyle, defTheme: ZWTheme): String {
        val css = linkedMapOf<String, String>()
        css["border-collapse"] = "collapse"
        css["word-break"] = "break-word"
        css["table-layout"] = "fixed"
        css["width"] = getProcessedUnit(style.wid)

        val z_tbl_bgc = style.z_tbl_bgc
        z_tbl_bgc?.let { css["background-color"] = Utils.getColorValFromRefString(it, defTheme) }
        val bgimg = style.bgimg
        bgimg?.let {
            css["background-image"] = "url(${bgimg})"
            css["background-position"] = "50% center"
            css["background-size"] = "cover"
        }
        val dir = style.dir
        dir?.let { css["direction"] = dir }
        val ml = style.ml
        ml?.let { css["margin-left"] = ml }
        val al = style.al
        // Alignment runs after ml, so right and center alignment override the margin-left set
        // above.
        if (al != null) {
            when (al) {
                ZWTableAlign.right -> {
                    css["margin-left"] = "auto"
                }

                ZWTableAlign.center -> {
                    css["margin-left"] = "auto"
                    css["margin-right"] = "auto"
                }
                else -> {
                }
            }
        }
        return css.toInlineStyle()
    }

    /**
     * Generates horizontal rule style string.
     * @param style The ZWHorizontalRuleStyle instance.
     * @param theme The ZWTheme instance.
     * @return HR style string.
     */
    fun getHRStyle(style: ZWHorizontalRuleStyle, theme: ZWTheme, mode: String): String {
        // Mode "none" ignores the rule's own borders and draws a 1px black border on every side.
        var css = if(mode != "none") getBorderStyles(style.borders, theme).toMutableMap() else
            mutableMapOf(
                "border-top" to DEF_HR_BORDER,
                "border-right" to DEF_HR_BORDER,
                "border-bottom" to DEF_HR_BORDER,
                "border-left" to DEF_HR_BORDER
        )

        // The top border's space becomes padding in every mode.
        style.borders.borderTop?.let {
            it.space?.let { css["padding-top"] = it }
        }
        style.wid?.let { css["width"] = it.toString() + "px" }
        return css.toInlineStyle() + DEF_HR_STYLE
    }

    private fun getMarginStyles(style: ZWFloatObjStyle, css: MutableMap<String, String> = linkedMapOf()): MutableMap<String, String> {
        style.mt?.let { css["margin-top"] = getProcessedUnit(it) }
        style.mr?.let { css["margin-right"] = getProcessedUnit(it) }
        style.mb?.let { css["margin-bottom"] = getProcessedUnit(it) }
        style.ml?.let { css["margin-left"] = getProcessedUnit(it) }
        return css
    }

    private fun getBorderStyles(borders: ZWBorders, defTheme: ZWTheme): MutableMap<String, String> {
        val brStyles = linkedMapOf<String, String>()
        // Empty border values are left out, so a border with no width, type or color adds nothing.
        borders.borderTop?.let { val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) brStyles["border-top"] = str }
        borders.borderRight?.let { val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) brStyles["border-right"] = str }
        borders.borderBottom?.let { val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) brStyles["border-bottom"] = str }
        borders.borderLeft?.let { val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) brStyles["border-left"] = str }
        borders.borderRadius?.let {
            brStyles["border-top-left-radius"] = "${it.topLeft}px"
            brStyles["border-top-right-radius"] = "${it.topRight}px"
            brStyles["border-bottom-left-radius"] = "${it.bottomLeft}px"
            brStyles["border-bottom-right-radius"] = "${it.bottomRight}px"
        }
        return brStyles
    }

    /**
     * Generates table cell style string.
     * @param style The ZWCellStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Table cell style string.
     */
    fun getCellStyle(style: ZWCellStyle, defTheme: ZWTheme): String {
        val css = linkedMapOf<String, String>()
        val z_td_bgc = style.z_td_bgc
        z_td_bgc?.let { css["background-color"] = Utils.getColorValFromRefString(it, defTheme) }
        // Zero top and bottom padding is left out of the style.
        style.pt?.let { if(ConvertUtil.anyToPxAsFloat(it) != 0.0F) css["padding-top"] = getProcessedUnit(it) }
        style.pr?.let { css["padding-right"] = getProcessedUnit(it) }
        style.pb?.let { if(ConvertUtil.anyToPxAsFloat(it) != 0.0F) css["padding-bottom"] = getProcessedUnit(it) }
        style.pl?.let { css["padding-left"] = getProcessedUnit(it) }
        // A cell with no padding at all gets 6px on the left and right.
        if (style.pt == null && style.pr == null && style.pb == null && style.pl == null) {
            css["padding-left"] = "6px"
            css["padding-right"] = "6px"
        }
        if (style.borders != null) {
            style.borders?.let {
                css.putAll(getBorderStyles(it, defTheme))
            }
        }
        val va = style.va
        va?.let { css["vertical-align"] = it.toString() }
        val merge = style.merge
        merge?.let {
            // The merge value is compared case-insensitively. "hmp" and "vmp" cells are hidden.
            if (it.toString().lowercase() == "hmp") {
                css["display"] = "none"
            }
            else if (it.toString().lowercase() == "vmp") {
                css["display"] = "none"
            }
        }
        val bgimg = style.bgimg
        if (!bgimg.isNullOrEmpty()) {
            css["background-image"] = "url(${style.bgimg})"
            css["background-position"] = "50% center"
            css["background-size"] = "cover"
        }
        val ht = style.ht
        ht?.let { css["height"] = getProcessedUnit(it) }
        return css.toInlineStyle()
    }

    /**
     * Gets the background color of a cell.
     * @param cell The ZWCell instance.
     * @param themeStyleBgc Fallback background color.
     * @return Background color or null.
     */
    fun getCellBackground(cell: ZWCell, themeStyleBgc: String? = null): String? {
        val tableBgc = cell.table?.style?.z_tbl_bgc
        val theme = cell.document?.style?.theme
        // Check for explicitly set background color.
        if (cell.backgroundColor != null) {
            // An explicit cell colour wins. If it resolves to null, "none" is returned instead of
            // the table colour.
            val bgc =  cell.backgroundColor?.let { Utils.getColorValFromRefString(it, theme) }
            return bgc ?: "none"
        }

        // Fall back to table's background color or default.
        return when {
            // Next comes the table's colour, and then the caller's fallback, which may be null.
            !tableBgc.isNullOrEmpty() -> Utils.getColorValFromRefString(tableBgc, theme)
            else -> themeStyleBgc
        }
    }

    /**
     * Updates the cell style with theme background and borders.
     * @param cell The ZWCell instance.
     * @param themeObj The table theme.
     * @return Updated cell style.
     */
    fun getInlineCellStyle(cell: ZWCell, themeObj: ZWTableThemeObj): ZWCellStyle {
        val cellStyle = cell.style
        // Theme styles are resolved first, because their bgc is the fallback for the background.
        val styleFmt = cell.updateThemeStyles(themeObj)
        cellStyle.z_td_bgc = getCellBackground(cell, styleFmt.bgc)
        cellStyle.borders = styleFmt.borders
        return cellStyle
    }

    /**
     * Returns the style map of a list item paragraph.
     * @param paragraph The paragraph.
     * @param defaults Document defaults.
     * @param mode Style mode.
     * @param listType List type.
     * @param fontManager Font manager used to measure list characters.
     * @return Map of style properties.
     */
    fun getListItemStyle(paragraph: ZWParagraph?, defaults: ZWDefaults, mode: String, listType: Int? = null, fontManager: FontManager?): MutableMap<String, Any> {
        val styles = getParagraphStyle(paragraph, defaults, mode, null, listType, fontManager)
        return styles
    }

    /** Checks whether the paragraph is a list item. */
    fun isListInternal(paragraph: ZWParagraph?): Boolean {
        val document = paragraph?.document
        // A null paragraph is never a list. Without a document, the paragraph's own isList flag is
        // used.
        return (if(paragraph != null && document != null) ListUtils.isList(document, paragraph.style) else paragraph?.isList) == true
    }

    /** Checks whether the previous or next paragraph has the same borders and horizontal margins. */
    private fun compareParaFormats(paragraph: ZWParagraph, style: ZWDefaultParaStyle, compareWithPrev: Boolean = true): Boolean {
        // Borders are compared as encoded JSON, so two structurally equal border sets match.
        // Margins are compared as raw strings.
        val curBorder = DocUtil.json.encodeToJsonElement<ZWBorders?>(style.borders)
        return when (compareWithPrev) {
            true -> (paragraph.prev).let { prev ->
                if (prev is ZWParagraph) {
                    // A neighbouring paragraph's computedFormat must be a ZWDefaultParaStyle; the
                    // cast throws otherwise.
                    val prevStyle = (prev.computedFormat as ZWDefaultParaStyle)
                    val prevBorder = DocUtil.json.encodeToJsonElement<ZWBorders?>(prevStyle.borders)
                    val isPrevParaSameStyle = ZWJsonUtils.compareJsonElement(curBorder, prevBorder) &&
                            style.ml == prevStyle.ml && style.mr == prevStyle.mr
                    isPrevParaSameStyle
                } else false
            }
            else -> (paragraph.next).let { next ->
                if (next is ZWParagraph) {
                    val nextStyle = (next.computedFormat as ZWDefaultParaStyle)
                    val nextBorder = DocUtil.json.encodeToJsonElement<ZWBorders?>(nextStyle.borders)
                    val isNextParaSameStyle = ZWJsonUtils.compareJsonElement(curBorder, nextBorder) &&
                            style.ml == nextStyle.ml && style.mr == nextStyle.mr
                    isNextParaSameStyle
                } else false
            }
        }
    }

    /** Returns the style map of a paragraph from its computed or inline style. */
    fun getParagraphStyle(paragraph: ZWParagraph?, defaults: ZWDefaults, mode: String = "inline", paraStyle: ZWDefaultParaStyle? = null, listType: Int? = null, fontManager: FontManager? = null): MutableMap<String, Any> {
        // With mode "inline" the computed format is used; otherwise the paragraph's own style is
        // used. paraStyle is used when there is no paragraph or no style.
        val pStyle = if (paragraph != null) {
            (if(mode == "inline") paragraph.computedFormat as ZWDefaultParaStyle else paragraph.style) ?: paraStyle
        } else paraStyle
        val defTheme: ZWTheme = defaults.theme
        val css = linkedMapOf<String, Any>()
        var mlDiff:Double = 0.0
        var paddingLeft: Double = 0.0
        var paddingRight: Double = 0.0
        var paddingTop: Double = 0.0
        var paddingBottom: Double = 0.0
        var txtIndent: Double = 0.0
        var marginBottom: Double = 0.0
        var marginTop: Double = 0.0

        // List handling depends only on listType being passed, not on the paragraph itself.
        val isList = listType != null
        pStyle?.let {
            val paragraphStyle = (pStyle as? ZWDefaultParaStyle) ?: (paragraph?.computedFormat as ZWDefaultParaStyle)
            // When the next or previous paragraph has the same borders and left/right margins, the
            // shared edge's border and corner radii are dropped, so the run of paragraphs renders
            // as one box.
            val isNextParaSameStyle = if(paragraph != null) compareParaFormats(paragraph, paragraphStyle, false) else false
            val isPrevParaSameStyle = if(paragraph != null) compareParaFormats(paragraph, paragraphStyle, true) else false
            val rtl = pStyle.dir == ZWDirection.rtl
            if (mode != "none") {
                pStyle.borders?.let {
                    it.borderTop?.let {
                        // Cloned so that zeroing the width and space for a joined edge does not
                        // change the paragraph's stored border.
                        val borderTop = it.clone()
                        if(isPrevParaSameStyle) {
                            borderTop.width = "0px"
                            borderTop.space = "0px"
                        }
                        val str = getBorderValue(borderTop, defTheme); if(str.isNotEmpty()) css["border-top"] = str
                        // The space is read from the original border, so it counts even when the
                        // joined edge is zeroed.
                        it.space?.let {
                            paddingTop = ConvertUtil.anyToPx(it)
                        }
                    }
                    it.borderRight?.let {
                        val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) css["border-right"] = str
                        it.space?.let {
                            paddingRight = ConvertUtil.anyToPx(it)
                        }
                        // mlDiff holds the start-side border width plus space. It is subtracted
                        // from the margin at the end, so the text stays where it would be without
                        // a border. For example, ml "20px" with a 1px left border and 4px space
                        // gives margin-left 15px.
                        if(rtl) {
                            mlDiff += it.width?.let { width -> ConvertUtil.anyToPx(width) } ?: 0.0
                            it.space?.let {
                                mlDiff += ConvertUtil.anyToPx(it)
                            }
                        }
                    }
                    it.borderBottom?.let {
                        val borderBottom = it.clone()
                        if(isNextParaSameStyle) {
                            borderBottom.width = "0px"
                            borderBottom.space = "0px"
                        }
                        css["border-bottom"] = getBorderValue(borderBottom, defTheme)
                        it.space?.let {
                            paddingBottom = ConvertUtil.anyToPx(it)
                        }
                    }
                    it.borderLeft?.let {
                        val str = getBorderValue(it, defTheme); if(str.isNotEmpty()) css["border-left"] = str
                        it.space?.let {
                            paddingLeft += ConvertUtil.anyToPx(it)
                        }
                        if(!rtl) {
                            mlDiff += it.width?.let { width -> ConvertUtil.anyToPx(width) } ?: 0.0
                            it.space?.let {
                                mlDiff += ConvertUtil.anyToPx(it)
                            }
                        }
                    }

                    it.borderRadius?.let {
                        css["border-top-left-radius"] = if (isPrevParaSameStyle) "0px" else "${it.topLeft}px"
                        css["border-top-right-radius"] = if (isPrevParaSameStyle) "0px" else "${it.topRight}px"
                        css["border-bottom-left-radius"] = if (isNextParaSameStyle) "0px" else "${it.bottomLeft}px"
                        css["border-bottom-right-radius"] = if (isNextParaSameStyle) "0px" else "${it.bottomRight}px"
                    }
                }

                pStyle?.dir?.let { css["direction"] = it }
                // al 0 and 2 mean the start and end sides, so they flip in rtl. 1 is center, 3 is
                // justify, and any other value gives left.
                pStyle.al?.let { css["text-align"] = when(it) {
                    0 -> if(rtl) "right" else "left"
                    1 -> "center"
                    2 -> if(rtl) "left" else "right"
                    3 -> "justify"
                    else -> "left"
                } }
                // Values containing "#" are used as literal colours. Anything else is resolved as
                // a theme colour reference.
                pStyle.bgc?.let { css["background-color"] = if(it.contains("#")) it else Utils.getColorValFromRefString(it, defTheme) }
                pStyle.ls?.let {
                    var ls = it
                    // With an "exact" or "atLeast" line rule, a fixed 1.2 line height replaces ls.
                    pStyle.lineRule?.let {
                        val lineRules: List<String?> = listOf("exact", "atLeast")
                        if (lineRules.contains(it)) ls = 1.2F
                    }
                    css["line-height"] = ls
                }
                // When set, pl and pr replace the padding taken from the side borders' space
                // above.
                pStyle.pl?.let {
                    paddingLeft = ConvertUtil.anyToPx(it)
                }
                pStyle.pr?.let {
                    paddingRight = ConvertUtil.anyToPx(it)
                }
                // The end-side margin goes to margin-left in rtl.
                pStyle.mr?.let { if(rtl) css["margin-left"] = getProcessedUnit(it) else css["margin-right"] = getProcessedUnit(it) }
                val prevPara = paragraph?.prev as? ZWParagraph
                val nextPara = paragraph?.next as? ZWParagraph
                val prevIsList = isListInternal(prevPara)
                val nextIsList = isListInternal(nextPara)
                val isCode = paragraph?.isCode ?: false

                val spaceBefore = pStyle.sb?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                val spaceAfter = pStyle.sa?.let { ConvertUtil.anyToPx(it) } ?: 0.0

                // A code paragraph always counts as both first and last. Otherwise an item is
                // first only when the previous paragraph is not a list, and last only when the
                // next is not.
                val isFirst = if(isCode) true else !prevIsList
                val isLast = if(isCode) true else !nextIsList

                // List items carry no vertical margins. All spacing goes into padding, so adjacent
                // items' backgrounds touch.
                if(isList) {
                    val nextSpaceBefore = nextPara?.let { next ->
                        val s = next.computedFormat as ZWDefaultParaStyle
                        (s.sb?.let { ConvertUtil.anyToPx(it) } ?: 0.0) + (s.borders?.borderTop?.space?.let { ConvertUtil.anyToPx(it) } ?: 0.0)
                    } ?: 0.0

                    marginTop = 0.0
                    marginBottom = 0.0

                    // Space before is applied only on the first item of a list run; the items that
                    // follow get 0 top padding.
                    paddingTop = if (isFirst) paddingTop + spaceBefore else 0.0
                    // Between items, the gap is the larger of this item's space after and the next
                    // item's space before plus its top border space. For example, sa 6px and a
                    // next sb of 10px give padding-bottom 10px. When the next item is a code list
                    // paragraph, only this item's space after is used.
                    paddingBottom = if (isLast) paddingBottom + spaceAfter else if (nextIsList && nextPara?.isCode == true) spaceAfter else maxOf(spaceAfter, nextSpaceBefore )
                } else {
                    val currentBorderFormat = getParagraphStyleBorderFormat(paragraph)
                    val prevBorderFormat = getParagraphStyleBorderFormat(prevPara)
                    val nextBorderFormat = getParagraphStyleBorderFormat(nextPara)

                    val prevSpaceAfter = prevPara?.let { (it.computedFormat as ZWDefaultParaStyle).sa?.let { sa -> ConvertUtil.anyToPx(sa) } ?: 0.0 } ?: 0.0

                    // Only a neighbouring "para" whose borders and pixel margins match exactly
                    // merges its spacing into padding. Any other neighbour gets plain margins.
                    if (prevPara?.type == "para") {
                        val element = DocUtil.json.encodeToJsonElement<BorderFormat?>(currentBorderFormat)
                        val prevElement = DocUtil.json.encodeToJsonElement<BorderFormat?>(prevBorderFormat)
                        val bordersMatch = ZWJsonUtils.compareJsonElement(element, prevElement)
                        if (bordersMatch) {
                            marginTop = 0.0
                            // Only the part of space before that exceeds the previous paragraph's
                            // space after is added. For example, prev sa 8px and sb 12px give
                            // padding-top 4px, with margin-top 0.
                            paddingTop = if(prevSpaceAfter < spaceBefore) spaceBefore - prevSpaceAfter else 0.0
                        } else {
                            marginTop = spaceBefore
                            paddingTop = pStyle.borders?.borderTop?.space?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                        } } else {
                        marginTop = spaceBefore
                        paddingTop = pStyle.borders?.borderTop?.space?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                    }

                    if (nextPara?.type == "para") {
                        val element = DocUtil.json.encodeToJsonElement<BorderFormat?>(currentBorderFormat)
                        val nextElement = DocUtil.json.encodeToJsonElement<BorderFormat?>(nextBorderFormat)
                        val bordersMatch = ZWJsonUtils.compareJsonElement(element, nextElement)
                        // With a matching next paragraph, all of space after becomes padding, so
                        // the shared background stays continuous.
                        if (bordersMatch) {
                            marginBottom = 0.0
                            paddingBottom = spaceAfter
                        } else {
                            marginBottom = spaceAfter
                            paddingBottom = pStyle.borders?.borderBottom?.space?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                        } } else {
                        marginBottom = spaceAfter
                        paddingBottom = pStyle.borders?.borderBottom?.space?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                    }
                }



                if(isList) {
                    val ti = pStyle.ti?.let { ConvertUtil.anyToPx(it) } ?: 0.0
                    val width = if(paragraph != null) getListNumberStringWidth(paragraph, fontManager) else 0.0
                    val defWidth = 24.0
                    val isImageList = paragraph?.isImageList ?: false

                    // In rtl the start side is the right, so the list indentation replaces
                    // paddingRight instead of paddingLeft.
                    val startPadding = if (rtl) paddingRight else paddingLeft

                    val result = calculateListIndentation(
                        ti,
                        startPadding,
                        width.toDouble(),
                        defWidth,
                        isImageList
                    )
                    if(rtl) paddingRight = result.paddingLeft else paddingLeft = result.paddingLeft
                    txtIndent = result.txtIndent
                    css["text-indent"] = "${result.indent}px"
                    // listPadding is not a CSS property. It is carried in the map under the key
                    // held by LIST_PADDING.
                    css["listPadding"] = "${result.listPadding}px"
                } else if (pStyle.ti != null) {
                    // Outside lists, ti is passed through unconverted.
                    css["text-indent"] = pStyle.ti!!
                }

                // In rtl the two padding values swap physical sides.
                if (rtl) {
                    css["padding-left"] = "${paddingRight}px"
                    css["padding-right"] = "${paddingLeft}px"
                } else {
                    css["padding-left"] = "${paddingLeft}px"
                    css["padding-right"] = "${paddingRight}px"
                }

                css["padding-top"] = "${paddingTop}px"
                css["padding-bottom"] = "${paddingBottom}px"
                css["margin-top"] = "${marginTop}px"
                css["margin-bottom"] = "${marginBottom}px"
            }
            // This runs in every mode. With mode "none", mlDiff and txtIndent stay 0, so the
            // result is just ml in px, placed on the start side.
            val mrg: String = ((pStyle.ml?.let { ConvertUtil.anyToPx(it) } ?: 0.0) - mlDiff + txtIndent).toString() + "px"
            if (rtl) css["margin-right"] = mrg else css["margin-left"] = mrg
        }
        return css
    }

    /**
     * Adds a font to the font data list.
     * @param fontFace The font family name.
     * @param fontWeight The font weight.
     * @param fontStyle Font style.
     * @param fontDataList Map of collected fonts.
     */
    fun addToAllFontsList(fontFace: String, fontWeight: Int, fontStyle: String?, fontDataList: MutableMap<String, Triple<String, Int, Boolean>>): Unit {
        val lc = fontStyle?.lowercase()
        val italic = lc == "italic"
        // For example, "Roboto", 700 and "Italic" give the key "Roboto_700_italic". A repeated
        // combination overwrites the same entry, so each face, weight and italic pairing appears
        // once.
        val key = fontFace + "_" + fontWeight + if(italic) "_italic" else ""
        fontDataList.put(key, Triple(fontFace, fontWeight, italic))
    }

    /** merges computedTextFormat with current inline textformat. */
    fun mergeTextFormat(computedTextFmt: ZWDefaultTextStyle?, inlineTextFmt: ZWDefaultTextStyle?): ZWStyle? {
        // When only one format is present it is returned as is. When both are null, the result is
        // null.
        return if(computedTextFmt != null && inlineTextFmt != null) {
            val styleJson = DocUtil.json.encodeToJsonElement<ZWDefaultTextStyle>(computedTextFmt)
            val inlineStyle = DocUtil.json.encodeToJsonElement<ZWDefaultTextStyle>(inlineTextFmt)
            DocUtil.json.decodeFromJsonElement<ZWStyle>(ZWJsonUtils.mergeJsonElement(styleJson, inlineStyle))
        } else if(inlineTextFmt == null && computedTextFmt != null) computedTextFmt else if(inlineTextFmt != null && computedTextFmt == null) inlineTextFmt else null
    }

    /** finds computedTextStyle for list and merges them */
    fun getComputedListTextFormat(node: ZWParagraph): ZWDefaultTextStyle? {
        val computedTextFmt = (node.computedFormat as? ZWComputedParaStyle)?.textFormat
        val inlineTextFmt = node.style.ts
        return mergeTextFormat(computedTextFmt, inlineTextFmt) as? ZWDefaultTextStyle
    }

    /** gets style for OL tag */
    fun getOLTagStyle(node: ZWParagraph, listId: String, listLevel: String, fontList: MutableMap<String, Triple<String, Int, Boolean>>, fontApi: FontFace): MutableMap<String, Any> {
        val listStyle = getComputedListTextFormat(node)
        val textFmt = node.document?.getListObj(listId)?.get(listLevel)?.paraFormat?.textFormat
        val defTheme: ZWTheme? = node.document?.style?.theme
        // Margin and padding are always reset to 0. These are the only entries when the list has
        // no text format at either level.
        val css = mutableMapOf<String, Any>("margin" to "0px", "padding" to "0px")
        if (textFmt == null && listStyle == null) return css



        val style = if (textFmt != null && listStyle != null) {
            val styleJson = DocUtil.json.encodeToJsonElement<ZWDefaultTextStyle>(listStyle)
            val inlineStyle = DocUtil.json.encodeToJsonElement<ZWDefaultTextStyle>(textFmt)
            DocUtil.json.decodeFromJsonElement<ZWDefaultTextStyle>(ZWJsonUtils.mergeJsonElement(styleJson, inlineStyle))
        } else textFmt ?: listStyle as ZWDefaultTextStyle

        // Only font and colour properties reach the list marker.
        val style2 = listOf<String>("font-weight", "font-family", "color", "font-size", "font-style")
        if (defTheme != null) css.putAll(getTextStyle(style, defTheme, fontList, fontApi).filterKeys { style2.contains(it) }) else css.putAll(emptyMap())
        return css
    }

    /**
     * Generates inline text style map.
     * @param runStyle The text style.
     * @param defTheme The ZWTheme instance.
     * @return Map of text style properties.
     */
    fun getTextStyle(runStyle: ZWStyle, defTheme: ZWTheme, fontList: MutableMap<String, Triple<String, Int, Boolean>>, fontApi: FontFace, isHeader: Boolean = false): Map<String, Any> {
        val css = linkedMapOf<String, Any>()
        var style = (runStyle as? ZWComputedTextStyle) ?: runStyle as ZWDefaultTextStyle
        // A fw containing "bold" forces 700. Otherwise fw_i is used, defaulting to 400.
        val fw: Int = if (style.fw?.contains("bold") == true) {
            700
        } else {
            if (style.fw_i != null) style.fw_i!! else 400
        }
        // Headers are bold unless fw contains "none". Other text gets font-weight only when fw or
        // fw_i is set.
        if (isHeader || style.fw != null || style.fw_i != null) {
            val value = if(isHeader) if(style.fw?.contains("none") != true) 700 else fw else fw
            css["font-weight"] = value
        }
        style.ff.let {
            // A null family or "zwmajor" resolves to the theme's major latin font, falling back to
            // minor. "zwminor" resolves to minor.
            var ff: String? = it
            ff = when (it) {
                "zwmajor", null -> defTheme.font.major.latin ?: defTheme.font.minor.latin
                "zwminor" -> defTheme.font.minor.latin
                else -> it
            }
            var fontFace = ""
            // Each comma-separated family is quoted: "Arial,Helvetica" becomes
            // "'Arial','Helvetica'". Web and custom fonts are recorded for loading with the
            // resolved weight.
            ff?.split(",")?.forEach {
                if (!fontFace.isBlank()) {
                    fontFace += ",'$it'"
                } else fontFace += "'$it'"
                val name = it.trimIndent()
                if (FontFace.isWebFont(name) || fontApi.isCustomFont(name)) {
                    addToAllFontsList(name, fw, style.fs, fontList)
                }
            }
            css["font-family"] = fontFace
        }
        style.fgc?.let { css["color"] = if(it.contains("#")) it else Utils.getColorValFromRefString(it, defTheme) }
        style.fs?.let { css["font-style"] = if (it == "none") "normal" else it }
        style.bgc?.let { css["background-color"] = if(it.contains("#")) it else Utils.getColorValFromRefString(it, defTheme) }
        style.size?.let { css["font-size"] = "${it}pt" }
        style.td?.let { css["text-decoration"] = it }
        style.cs?.let { css["letter-spacing"] = it }
        style.tt?.let { css["text-transform"] = it }
        // Superscript and subscript override any font-size set above with 70%.
        style.va?.let {
            if (it == "super" || it == "sub") css["font-size"] = "70%"
            css["vertical-align"] = it
        }
        style.fv?.let { css["font-variant"] = it }
        return css
    }

    fun getTCSpanBorder(style: ZWComputedTextStyle, defTheme: ZWTheme): String {
        return getBorderStyles(style.borders, defTheme).toInlineStyle()
    }

    private fun getBorderValue(border: ZWBorderValue, defTheme: ZWTheme): String {
        val styles = mutableListOf<String>()
        // Parts are joined in the order width, type, color, for example "1px solid rgb(0,0,0)".
        // The result is empty when none are set, and callers skip it.
        border.width?.let { styles.add(it) }
        border.type?.let { styles.add(it) }
        border.color?.let { styles.add(Utils.getColorValFromRefString(it, defTheme)) }
        return styles.joinToString(" ")
    }

    private fun getDimensionsAsPx(dimensions: ZWCSSDimensions): HtmlHtWid {
        val newStyle = HtmlHtWid()

        // A "%" width unit makes the height a percentage too, whatever htUnit says.
        if (dimensions.widUnit == "%") {
            newStyle.width = dimensions.width.toString() + "%"
            newStyle.height = dimensions.height.toString() + "%"
        } else {
            newStyle.width = if ((dimensions.widUnit == "px")) (dimensions.width).toString() + "px"
            else ConvertUtil.anyToPxAsString(dimensions.width.toString() + dimensions.widUnit)
            newStyle.height = if ((dimensions.htUnit == "px")) (dimensions.height).toString() + "px"
            else ConvertUtil.anyToPxAsString(dimensions.height.toString() + dimensions.htUnit)
        }

        return newStyle
    }

    fun getElementHtWidth(style: ZWFloatObjStyle, container: ZWRoot? = null): HtmlHtWid {
        val newStyle = HtmlHtWid()
        if (style.wid_un == "%") {
            newStyle.width = style.wid.toString() + "%"
            newStyle.height = style.ht.toString() + "%"
        } else {
            var width = if ((style.wid_un == "px")) (style.wid).toString() + "px" else ConvertUtil.anyToPxAsString(style.wid.toString() + style.wid_un)
            var height = if ((style.ht_un == "px")) (style.ht).toString() + "px" else ConvertUtil.anyToPxAsString(style.ht.toString() + style.ht_un)
            // A pixel width that is too wide for the container becomes 100% wide with auto height,
            // so the aspect ratio is kept.
            if (container != null && isLargerThanContainer(width, container)) {
                width = "100%"
                height = "auto"
            }
            newStyle.width = width
            newStyle.height = height
        }
        return newStyle
    }

    fun getImageStyle(imgStyle: ZWFloatObjStyle, container: ZWRoot? = null): String {
        val css = linkedMapOf<String, String>()

        var originalDimesions = ZWImageUtils.getOriginalDimensionsOfImage(imgStyle)
        val pxDimensions = getDimensionsAsPx(ZWCSSDimensions(originalDimesions.width, originalDimesions.height, imgStyle.wid_un, imgStyle.ht_un))

        // The check uses the image's original size, not its styled size. An image whose original
        // is wider than the container is scaled to 100% width with auto height, keeping its aspect
        // ratio.
        if (container != null && isLargerThanContainer(pxDimensions.width, container)) {
            css["width"] = "100%"
            css["height"] = "auto"
        } else {
            val dimensions = getElementHtWidth(imgStyle, container)
            css["width"] = dimensions.width
            css["height"] = dimensions.height
        }
        imgStyle.op?.let { css["opacity"] = ((it / 100).toString()) }
        return css.toInlineStyle()
    }

    private fun isLargerThanContainer(width: String, container: ZWRoot): Boolean {
        // Containers with a percentage width never count as overflowing.
        return if (!container.isWidthInPercentage()) {
            // px case
            val containerPadding: Float = when {
                container.style is ZWCellStyle -> {
                    val style = container.style as ZWCellStyle
                    // 12px matches the 6px left and right padding that getCellStyle emits for a
                    // cell with no padding set.
                    if (style.pl == null && style.pr == null) 12f
                    else {
                        (style.pl?.let { ConvertUtil.anyToPxAsFloat(it) } ?: 0f) + (style.pr?.let { ConvertUtil.anyToPxAsFloat(it) } ?: 0f)
                    }
                }
                else -> 0f
            }
            val containerWidth = container.boundingWidth
            // For example, a 200px container with no padding set leaves 188px, so a 190px image
            // counts as larger.
            val effectiveWidth = containerWidth - containerPadding
            ConvertUtil.anyToPxAsFloat(width) > effectiveWidth
        } else false
    }

    private fun getFloatObjImgStyles(imgStyle: ZWFloatObjImageStyle, defTheme: ZWTheme, css: MutableMap<String, String>, container: ZWRoot? = null): MutableMap<String, String> {
        val dimensions = getElementHtWidth(imgStyle, container)
        css["width"] = dimensions.width
        css["height"] = dimensions.height
        imgStyle.rotation?.let { css["transform"] = "rotate(${it}deg)" }
        imgStyle.borders?.let { borders ->
            css.putAll(getBorderStyles(borders, defTheme))
        }
        return css
    }

    /**
     * Generates image wrapper style string.
     * @param imgStyle The ZWCommonImageStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Image wrapper style string.
     */
    fun getImageWrapperStyle(imgStyle: ZWCommonImageStyle, defTheme: ZWTheme, container: ZWRoot? = null): String {
        val css = mutableMapOf<String, String>()
        val wrapTyp = imgStyle.wrapType
        // Square wrap floats right only when the horizontal alignment is "right"; otherwise it
        // floats left.
        if (wrapTyp == ZWWrapType.square) {
            if (imgStyle.positionH?.alignVal == "right") css["float"] = "right" else css["float"] = "left"
        }
        // Front and behind wraps get no margins.
        if (wrapTyp != ZWWrapType.front && wrapTyp != ZWWrapType.behind) getMarginStyles(imgStyle, css)
        css["position"] = "relative"
        css["display"] = "inline-block"
        css["overflow"] = "hidden"
        css["text-indent"] = "0"
        // Size, rotation and borders are written last, so they replace any earlier entries with
        // the same keys.
        getFloatObjImgStyles(imgStyle, defTheme, css, container)
        return css.toInlineStyle()
    }

    /**
     * Generates shape wrapper style string.
     * @param imgStyle The ZWCommonShapeStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Shape wrapper style string.
     */
    fun getShapeWrapperStyle(imgStyle: ZWCommonShapeStyle, defTheme: ZWTheme, container: ZWRoot? = null): String {
        val css = linkedMapOf<String, String>()
        // Borders are drawn only when tc is non-null.
        if (imgStyle.tc != null) {
            imgStyle.borders?.let { css.putAll(getBorderStyles(it, defTheme)) }
        }
        val dimensions = getElementHtWidth(imgStyle, container)
        css["width"] =  dimensions.width
        css["height"] = dimensions.height
        css["position"] = "relative"
        css["display"] = "inline-block"
        return css.toInlineStyle()
    }

    /**
     * Generates textbox style string.
     * @param style The ZWTextBoxCommonStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Textbox style string.
     */
    fun getTextBoxStyle(style: ZWTextBoxCommonStyle, defTheme: ZWTheme): String {
        val css = linkedMapOf<String, String>()
        style.bgc?.let { css["background-color"] = Utils.getColorValFromRefString(it, defTheme) }
        style.bgimg?.let {
            css["background-image"] = "url(${it})"
            css["background-position"] = "0% 0%"
            css["background-size"] = "100% 100%"
        }
        style.op?.let { css["opacity"] = ((it / 100).toString()) }
        getFloatObjImgStyles(style, defTheme, css, null)
        return css.toInlineStyle()
    }

    fun getTextBoxAlignStyle(style: ZWTextBoxCommonStyle): String {
        val css = linkedMapOf<String, String>()
        css["margin-top"] = style.paddingTop
        css["margin-right"] = style.paddingRight
        css["margin-bottom"] = style.paddingBottom
        css["margin-left"] = style.paddingLeft
        css["overflow"] = "hidden"
        // The inner box size is reduced only for pixel units, because the subtraction needs px on
        // both sides.
        if (style.wid_un != "%" && style.ht_un != "%") {
            val dimensions = getElementHtWidth(style, null)
            // The padding is subtracted from the outer size. For example, 200px wide with 10px
            // padding on each side gives 180px.
            css["width"] = (ConvertUtil.pxToDouble(dimensions.width) - (ConvertUtil.anyToPx(style.paddingRight) + ConvertUtil.anyToPx(style.paddingLeft))).toString() + "px"
            css["height"] = (ConvertUtil.pxToDouble(dimensions.height) - (ConvertUtil.anyToPx(style.paddingTop) + ConvertUtil.anyToPx(style.paddingBottom))).toString() + "px"
        }
        css["position"] = "absolute"
        return css.toInlineStyle()
    }

    /**
     * Generates widget style string.
     * @param style The ZWWidgetStyle instance.
     * @param defTheme The ZWTheme instance.
     * @return Widget style string.
     */
    fun getWidgetStyle(style: ZWWidgetStyle, defTheme: ZWTheme, container: ZWRoot? = null): String {
        val css = linkedMapOf<String, String>()
        val wrapTyp = style.wrapType
        if (wrapTyp == ZWWrapType.square) {
            if (style.positionH?.alignVal == "right") css["float"] = "right" else css["float"] = "left"
        }
        if (wrapTyp != ZWWrapType.front && wrapTyp != ZWWrapType.behind) getMarginStyles(style, css)
        getFloatObjImgStyles(style, defTheme, css, container)
        css["position"] = "relative"
        css["display"] = "inline-block"
        return css.toInlineStyle()
    }

    fun getIFrameDivStyle(style: ZWWidgetStyle, container: ZWRoot? = null): String {
        val css = linkedMapOf<String, String>()
        val htWid = getElementHtWidth(style, container)
        css["height"] = htWid.height
        css["width"] = htWid.width
        return css.toInlineStyle()
    }

    /**
     * Creates style map for a text run written under a notes section.
     * @param run The ZWText instance.
     * @param defTheme The ZWTheme instance.
     * @return Map of style properties.
     */
    fun getTCStyleForNote(run: ZWText, defTheme: ZWTheme): Map<String, Any> {
        val css = mutableMapOf<String, Any>()

        // Only colour, decoration and borders are taken from the computed style.
        val style = getTCStyles(run, run.style) as ZWComputedTextStyle

        style.fgc?.let { css["color"] = if(it.contains("#")) it else Utils.getColorValFromRefString(it, defTheme) }
        style.td?.let { css["text-decoration"] = it }
        css.putAll(getBorderStyles(style.borders, defTheme))
        return css
    }

    /**
     * Returns merged style as json object.
     * @param classes The set of class names.
     * @param style The ZWStyle instance.
     * @param bodyStyle The ZWDefaultStyles instance.
     * @return Merged style as a json object.
     */
    private fun mergeStyles(classes: Set<String>, style: ZWStyle, bodyStyle: ZWDefaultStyles): JsonObject {
        lateinit var builder: JsonArrayBuilder
        // The built array shares the builder's content, so elements added later are part of it.
        val jsonArr = buildJsonArray { builder = this }

        // Class styles are added in reverse order, and the inline style is appended last.
        for (cls in classes.reversed()) {
            // Paragraph styles look classes up in bodyStyle.para; every other style uses
            // bodyStyle.char. Classes with no entry are skipped.
            if (style is ZWParaStyle) {
                val style = bodyStyle.para.get(cls)
                style?.let { builder.add(DocUtil.json.encodeToJsonElement<ZWDefaultParaStyle>(it).jsonObject) }
            } else {
                val style = bodyStyle.char.get(cls)
                style?.let { builder.add(DocUtil.json.encodeToJsonElement<ZWTextStyle>(it).jsonObject) }
            }
        }

        val styleJson = DocUtil.json.encodeToJsonElement<ZWStyle>(style).jsonObject
        // With no matching class styles, the inline style JSON is returned unmerged.
        val result = if (jsonArr.isNotEmpty()) {
            builder.add(styleJson)
            ZWJsonUtils.mergeObjects(jsonArr)
        } else styleJson

        return result
    }

    /**
     * Extracts custom style from the given style string if a matching pattern is found.
     *
     * This function checks whether the input string contains a custom style pattern,
     * prefixed with `zw` or `#`. If matched, it returns the name after the prefix;
     * otherwise, it returns the original input string.
     *
     * @param styleString The string that may contain a custom style pattern.
     * @return The extracted custom style if found; otherwise, the original input string.
     */
    fun matchCustomStylePattern(styleString: String): String {
        val result = zwCustomStylePattern.find(styleString)
        return result?.groupValues?.get(2) ?: styleString
    }

    /**
     * Returns a new paragraph whose text segments are split and colored by code syntax tokens.
     * @param para The ZWParagraph instance.
     * @return New paragraph with segments.
     */
    fun getNewParaWithUpdatedSegments(para: ZWParagraph): ZWParagraph {
        val newPara = ZWParagraph(para.start, para.end, para.style)
        val orgContent = para.childrenContentJs
        val codeSegments = ZWCodeSyntaxHighlighter.getCodeHighLightInfo(orgContent, para.codeLanguage)
        val oldSegments = para.children
        var tokenIndex = 0
        newPara.section = para.section
        // Runs are processed in order, and tokenIndex only moves forward. Tokens must be sorted by
        // start and use the same offsets into childrenContentJs as the runs' start and end.
        for (k in 0 until oldSegments.length) {
            val oldSegment = oldSegments[k]
            if (oldSegment !is ZWText) {
                newPara.children.add(oldSegment)
                // Non-text runs are copied unchanged, and tokens that end inside them are skipped
                // so the next text run starts at the right token.
                while (tokenIndex < codeSegments.size && codeSegments[tokenIndex].end <= oldSegment.end) {
                    tokenIndex++
                }
                continue
            }
            val oldNodeStart = oldSegment.start
            val oldNodeEnd = oldSegment.end
            var currentStart = oldNodeStart
            // Skips tokens that end before this run begins.
            while (tokenIndex < codeSegments.size && codeSegments[tokenIndex].end <= oldNodeStart) {
                tokenIndex++
            }
            while (tokenIndex < codeSegments.size && currentStart < oldNodeEnd) {
                val tokenInfo = codeSegments[tokenIndex]

                // If token starts at or after oldNodeEnd, break out of the loop
                if (tokenInfo.start >= oldNodeEnd) break

                // If token ends at or before currentStart, try next token
                if (tokenInfo.end <= currentStart) {
                    tokenIndex++
                    continue
                }

                // Intersection of old text segment and current token
                // tokInfo(start to end) intersects with oldNode(start to end)
                val intersectionStart = maxOf(currentStart, tokenInfo.start)
                val intersectionEnd = minOf(oldNodeEnd, tokenInfo.end)

                // If no valid intersection, process accordingly
                if (intersectionStart >= intersectionEnd) {
                    // If tokInfo is entirely before the oldNode, try the next tokInfo
                    if (tokenInfo.end <= intersectionStart) {
                        tokenIndex++
                        continue
                    }
                    // Move currentStart forward
                    currentStart = intersectionStart
                    continue
                }

                // Extract the relevant substring
                val segmentText = orgContent.substring(intersectionStart, intersectionEnd)
                val newTextNode = ZWText(intersectionStart, intersectionEnd, segmentText, oldSegment.style.clone() as ZWTextStyle)

                // Each piece gets a cloned style, so colouring it leaves the source run's style
                // untouched. codeTheme defaults to "t1" when null.
                newTextNode.style.fgc = DTUtil.getCodeHighlightColor(para.codeTheme ?: "t1", ZWCodeSyntaxHighlighter.migrateToOldCodeTokens(tokenInfo.tokenType))

                newPara.appendChild(newTextNode)
                currentStart = intersectionEnd

                // If the tokenInfo extends beyond oldNodeEnd, we stay on it
                // But, if it ends at or before currentStart, go to next token
                if (tokenInfo.end <= currentStart) {
                    tokenIndex++
                }
            }

            // If there's leftover text from oldNode
            if (currentStart < oldNodeEnd) {
                // Text after the last token in this run keeps the run's original style without a
                // highlight colour.
                val leftoverText = orgContent.substring(currentStart, oldNodeEnd)
                val finalNode = ZWText(currentStart, oldNodeEnd, leftoverText, oldSegment.style.clone() as ZWTextStyle)
                newPara.appendChild(finalNode)
            }
        }
        return newPara
    }

    /**
     * Returns computed track change style for html generation.
     * @param text The ZWText instance.
     * @param style The ZWTextStyle instance.
     * @return Computed style.
     */
    fun getTCStyles(text: ZWText, style: ZWTextStyle): ZWStyle {
        // The text's section must have a ZWDocument parent; the cast throws otherwise.
        val userDetails = (text.section?.parent as ZWDocument).docApi?.userDetails
        return TcViewUtil.getTcDomStyles(style, userDetails)
    }

    /** converts shapeData to json object */
    fun getShapeJson(shapeData: ZWShapeData): JsonObject {
        return buildJsonObject {
            // For example, a type of "Rect" gives the keys "rect", holding the encoded shape, and
            // "type", holding "Rect" unchanged.
            val type = shapeData.type.lowercase()
            put(type, DocUtil.json.encodeToJsonElement<ZWShapeData>(shapeData))
            put("type", shapeData.type)
        }
    }
    fun getReformattedShapeData(shapeData: ZWShapeData): String {
        val formattedShapeData = getShapeJson(shapeData)
        return DocUtil.json.encodeToString<JsonObject>(formattedShapeData).trimIndent()
    }

    private fun getShapeOrGroupJson(shape: ZWShapeDataContainer): JsonElement {
        return when (shape) {
            is ZWGroupShapeData -> {
                buildJsonObject {
                    val shapesInGrpShapes = buildJsonArray {
                        // Nested groups are encoded recursively. Any container that is not a group
                        // must be a ZWShapeData, or the cast below throws.
                        shape.shapes.forEach { add(getShapeOrGroupJson(it)) }
                    }
                    val grpShapes = buildJsonObject {
                        put("shapes", shapesInGrpShapes)
                        put("props", DocUtil.json.encodeToJsonElement<ZWShapeProps?>(shape.properties))
                    }
                    put("groupshape", grpShapes)
                    put("type", "GROUPSHAPE")
                }
            }
            else -> {
                getShapeJson(shape as ZWShapeData)
            }
        }
    }

    fun getReformattedGrpShapeData(shapeData: ZWGroupShapeData): String {
        val grpShapes = buildJsonObject {
            val shapesInGrpShapes = buildJsonArray {
                shapeData.shapes.forEach { shape ->
                    add(getShapeOrGroupJson(shape))
                }
            }
            put("shapes", shapesInGrpShapes)
            put("props", DocUtil.json.encodeToJsonElement<ZWShapeProps?>(shapeData.properties))
        }

        val formattedShapeData = buildJsonObject {
            put("groupshape", grpShapes)
            put("type", "GROUPSHAPE")
        }

        return DocUtil.json.encodeToString<JsonObject>(formattedShapeData).trimIndent()
    }

    fun hasNegativeCropRect(cropRect: ZWCropRect): Boolean {
        val cropRectData = cropRect.percentToFloat()
        // A negative crop value on any side counts. Null sides are ignored.
        return listOf(
            cropRectData.cropTop,
            cropRectData.cropLeft,
            cropRectData.cropBottom,
            cropRectData.cropRight
        ).any { it != null && it < 0f }
    }

    class CropPercentData (
        val rect: ZWCropRectFloat,
        val isCropImage: Boolean,
        val needsTransparency: Boolean
    )

    fun getCropPercentData(imgStyle: ZWFloatObjStyle): CropPercentData {
        val cropRect = when (imgStyle) {
            is ZWCommonImageStyle -> imgStyle.cropRect
            is ZWImageFieldStyle -> imgStyle.cropRect
            else -> null
        }
        /**
         * isCropImage is true whenever a crop rect exists, even an all-zero one. A missing rect
         * becomes zero on every side.
         */
        val isCropImage = cropRect != null
        val rect = cropRect?.percentToFloat() ?: ZWCropRectFloat(0f, 0f, 0f, 0f)
        val needsTransparency = listOf(
            rect.cropTop,
            rect.cropLeft,
            rect.cropBottom,
            rect.cropRight
        ).any { it != null && it < 0f }
        return CropPercentData(rect, isCropImage, needsTransparency)
    }

    /**
     * Crops the image bytes with the given crop data.
     */
    fun getCroppedImageBytes(imgStyle: ZWFloatObjStyle, cropPercentData: CropPercentData, imgBytes: ByteArray, imgFormat: String): ByteArray {
        return Platform.cropImageBytesImpl(imgStyle, cropPercentData, imgBytes, imgFormat)
    }

    fun replaceImageExtension(name: String, ext: String): String {
        // ext must include its dot. A name without a dot is kept whole: "img" plus ".png" gives
        // "img.png", and "a.b.jpg" gives "a.b.png".
        val base = name.substringBeforeLast('.')
        return base + ext
    }

    /** merges to theme obj with applyThemeToRGB and returns normalised shape data object */
    fun mergeShapeTheme(shapeData: ZWShapeDataContainer, defTheme: ZWTheme): ZWShapeDataContainer {
        // The style is round-tripped through a plain map so applyThemeToRGB can rewrite it. It is
        // then decoded back to the same concrete type as the input.
        val shapeD = KorLibsJson.parse(Json.encodeToString<ZWShapeDataContainer>(shapeData))
        val data = Shape.applyThemeToRGB(defTheme, shapeD as MutableMap<String, Any>)
        return if (shapeData is ZWGroupShapeData) {
            ZWJsonUtils.json.decodeFromString<ZWGroupShapeData>(KorLibsJson.stringify(data))
        } else {
            ZWJsonUtils.json.decodeFromString<ZWShapeData>(KorLibsJson.stringify(data))
        }
    }

    /** returns refid for cross reference string. */
    fun getRefId(run: ZWText): String? {
        // A ref id is returned only when the previous sibling is a cross-reference field character
        // whose id equals this run's fieldinfo.
        var refId: String? = null
        (run.prev as? ZWFieldCharacter)?.style?.let { style ->
            if (style is ZWCrossReferenceFieldStyle && style.id == ((run.style as? ZWFieldTextStyle )?.fieldinfo)) {
                refId = if (style.referenceInfo != null) {
                    style.referenceInfo?.refId
                } else null
            }
        }
        return refId
    }

    /** returns listid for a list. */
    fun getListID(listData: ZWComputedListStyleData): String {
        val listObj = listData.levelInfo
        var levelString = ""
        listObj?.forEach { entry ->
            levelString = levelString.plus("-${listObj[entry.key]}")
        }
        // For example, listLevel 2, id 5 and levelInfo values 1 and 3 give "ollevel2-5-1-3". With
        // no levelInfo the 1 is appended directly: "ollevel2-51".
        return "ollevel" + listData.listLevel + "-" + listData.id + if (levelString.isEmpty()) 1 else levelString
    }

    /**
     * Returns bullet data from document and bullet id.
     * @param document The ZWDocument instance.
     * @param bulletId The bullet id string.
     * @param fontSize Optional font size.
     * @return Triple of image url, width, and height.
     */
    fun getBulletImageData(
        document: ZWDocument,
        bulletId: String?,
        fontSize: String?,
        imageAsBase64: Boolean,
        imageFetcher: ImageFetcher?
    ): Triple<String, String, String>? {
        if(bulletId == null) return null
        val listBulletObj = document.getListBulletObj(bulletId.toIntOrNull() ?: return null) ?: return null
        val it = listBulletObj
        // src falls back to the svg bullet image, then to "". An empty src skips the base64 step
        // below.
        var src = it.img.src ?: it.svg_id?.let { bulletListImages[it] } ?: ""

        imageFetcher?.let { imageFetcher ->
            val imgPath = it.img.src
            imgPath?.let {
                // A media path not seen before is registered with a null placeholder before
                // fetching, so each path is requested only once.
                if (!document.imageData.contains(imgPath) && imgPath.startsWith("media/")) {
                    document.imageData[imgPath] = null
                    imageFetcher.fetchImage(imgPath)
                }
            }
            // src is only inlined when base64 is requested, src is non-empty and src is not
            // already a data URI. If no bytes are returned, src is kept as is. The media type comes
            // from the text after the last '.' of src ("svg" gives image/svg+xml, "bmp" image/bmp).
            if (imageAsBase64 && src.isNotEmpty() && !src.startsWith("data:image")) {
                src = imageFetcher.getImage(src)?.let { imageBytes ->
                    val imgFormat = src.substringAfterLast(".")
                    val mediaType = EpubDocument.ImageMediaTypes.fromExtension(imgFormat) ?: "image/$imgFormat"
                    "data:$mediaType;base64," + kotlin.io.encoding.Base64.encode(imageBytes)
                } ?: src
            }
        }

        // The bullet height equals the font size, defaulting to 11pt, and the width follows the
        // image's aspect ratio. For example, a 12px height with a ratio of 2 gives 24px width.
        val aspectRatio = ZWImageUtils.calculateAspectRatio(it.img.wid ?: 0f, it.img.ht ?: 0f)
        val imgHt = ConvertUtil.anyToPxAsFloat(fontSize ?: "11pt")
        val imgWid = aspectRatio * imgHt
        return Triple(src, "${imgWid}px", "${imgHt}px")
    }

    /**
     * Checks if the given bullet id is checked.
     * @param document The ZWDocument instance.
     * @param listId The list id string.
     * @param level The level string.
     * @param bulletId The bullet id string.
     * @return True if checked, false otherwise.
     */
    fun isCheckedList(document: ZWDocument, listId: String, level: String, bulletId: String?): Boolean {
        if(bulletId == null) return false
        // A bullet id that is not an integer counts as unchecked.
        val bulletIdValue = bulletId.toIntOrNull() ?: return false
        return document.getListObj(listId)?.get(level)?.dataCustomData?.let { it.checked == bulletIdValue } ?: false
    }

    /**
     * Generates style string for a diagonal line drawn over an image.
     * @param imgWidth Image width.
     * @param imgHeight Image height.
     * @param tcColor Optional color string.
     * @return Overlay style string.
     */
    fun getTCOverlayStyle(imgWidth: Float, imgHeight: Float, tcColor: String? = DEF_TC_COLOR): String {
        // The line spans the image diagonal. For example, 300×400 gives 500px and a rotation of
        // about -53.13°. The negative angle runs the line from bottom-left to top-right, and the
        // translate keeps it centred.
        val diagonalLength = sqrt((imgWidth.squared() + imgHeight.squared()).toDouble())
        val rotationAngle = -atan2(imgHeight.toDouble(), imgWidth.toDouble()) * (180.0 / PI)
        return "position: absolute;" +
                "top: 50%;" +
                "left: 50%;" +
                "width: ${diagonalLength}px;" +
                "height: 1px;" +
                "background-color: $tcColor;" +
                "transform: translate(-50%, -50%) rotate(${rotationAngle}deg);"
    }

    fun getListNumberStringWidth(node: ZWParagraph, fontManager: FontManager?): Float {
        val document = node.document as ZWDocument
        // Paragraphs without listData have a marker width of 0.
        val listData = node.paraProperties.listData ?: return 0F
        // Works on a copy, so clearing bgc for measurement leaves the paragraph's format
        // untouched.
        var textFormat = node.paraProperties.textFormat?.let { DocUtil.copyStyle(it) } as ZWTextStyle?
        textFormat?.bgc = null
        var inlineStyles = (node.computedFormat as ZWDefaultParaStyle).textFormat?.let {
            DocUtil.mergeStyleObject(it, textFormat) as ZWDefaultTextStyle
        }
        var listStyle = getComputedListTextFormat(node)
        // List types 6 to 9 are measured with Arimo.
        when (listData.listType) {
            in 6..9 -> listStyle?.ff = "Arimo"
        }

        val inlineListStyles = inlineStyles?.let {
            DocUtil.mergeStyleObject(it, listStyle) as ZWTextStyle
        } ?: ZWTextStyle()
        val textFmt = document.getListObj(listData.id.toString())?.get("level" + listData.listLevel)?.paraFormat?.textFormat
        val mergedTxtFmt = mergeTextFormat(listStyle, textFmt) as? ZWDefaultTextStyle
        // Font size defaults to 11pt when the merged list format has no size.
        val fontSize = ConvertUtil.anyToPxAsFloat((mergedTxtFmt?.size ?: 11).toString().plus("pt"))
        val listCharSize = when {
            // An image bullet's width is its aspect ratio times the font size, with 16×16 assumed
            // when its size is missing. A text marker is measured only when both a marker string
            // and a fontManager exist; otherwise a default ZWDimension is used.
            node.isImageList -> {
                val bulletObj = node.getListBulletObj()
                val dim = ZWImageUtils.calculateAspectRatio(bulletObj?.img?.wid ?: 16f, bulletObj?.img?.ht ?: 16f)
                ZWDimension( dim * fontSize, fontSize)
            }
            else -> listData.listNumberString?.let { listChar ->
                fontManager?.let {
                    TextUtils.updateOnDemandFontFamilyStyle(inlineListStyles, it)
                    Platform.getCharSize(Utils.encodeHTMLString(listChar), inlineListStyles, null, it)
                }
            } ?: ZWDimension()
        }
        return listCharSize.width
    }

    /** Helper function: Gets border format data for a paragraph */
    private fun getParagraphStyleBorderFormat(para: ZWParagraph?): BorderFormat? {
        // Returns null for a null paragraph or a non-ZWDefaultParaStyle format. Missing margins
        // count as 0px, so "no margin" and "0px" compare equal.
        val computedStyle = para?.computedFormat as? ZWDefaultParaStyle ?: return null
        return BorderFormat(
            computedStyle.borders,
            computedStyle.ml?.let { ConvertUtil.anyToPx(it) } ?: 0.0,
            computedStyle.mr?.let { ConvertUtil.anyToPx(it) } ?: 0.0
        )
    }
}

/** A paragraph's borders and left and right margins in px: neighbours with equal ones share one box. */
@Serializable
internal data class BorderFormat(val borders: ZWBorders?, val ml: Double, val mr: Double)

/**
 * Calculates list indentation values for HTML export.
 *
 * @param ti Text indent value (negative means hanging indent)
 * @param initialPaddingLeft Left padding before calculations
 * @param width Left make space (width of list marker)
 * @param defWidth Default left make space
 * @param isImageList Whether this is an image list
 * @return ListIndentResult containing all calculated values
 */
internal fun calculateListIndentation(
    ti: Double,
    initialPaddingLeft: Double,
    width: Double,
    defWidth: Double,
    isImageList: Boolean
): ListIndentResult {
    var lpadding = initialPaddingLeft
    /**
     * Only a negative (hanging) indent reduces the text indent; for example padding 36 with ti -18
     * gives 18, while any ti of 0 or more leaves it at the padding.
     */
    val txtIndent = initialPaddingLeft + min(ti, 0.0)
    var indent: Double
    var paddingAmount: Double

    /**
     * This early return ignores initialPaddingLeft, so lpadding and txtIndent are always 0 for a
     * non-negative ti.
     */
    if (ti >= 0) {
        // Positive text indent - only the gap after the list marker is needed
        paddingAmount = if (isImageList) 6.0 else abs(defWidth - width)
        return ListIndentResult(0.0, 0.0, ti, paddingAmount)
    }

    if (isImageList) {
        // calculate padding , lpading and indent for image lists
        indent = calculateImageListIndent(lpadding, width, defWidth, ti)
        lpadding = calculateImageListPaddingLeft(lpadding, width, defWidth, ti)

        // Exact floating-point equality, so the extra 6 is skipped only when the hanging indent
        // cancels the left padding exactly.
        if (lpadding + ti != 0.0) {
            // check if we need to add extra padding for alignment
            paddingAmount = 6.0
            // Moves 6 from the indent into the left padding, so the marker gets a 6-unit gap.
            indent -= paddingAmount
            lpadding = lpadding + paddingAmount
        } else {
            paddingAmount = abs(lpadding - width)
        }
    } else {
        val regular = calculateRegularListIndent(lpadding, width, defWidth, ti)
        indent = regular.first
        lpadding = regular.second
        paddingAmount = regular.third
    }

    return ListIndentResult(lpadding, txtIndent, indent, paddingAmount)
}

private fun calculateImageListPaddingLeft(
    paddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Double =
    if (paddingLeft == 0.0) {
        // With no padding, the padding is the larger of the marker width and the default width;
        // the matching indent below is its negative.
        if (width < defWidth)
            defWidth
        else
            width
    } else if (paddingLeft + ti == 0.0 && paddingLeft > width) {
        paddingLeft
    } else {
        width
    }

private fun calculateImageListIndent(
    paddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Double =
    if (paddingLeft == 0.0) {
        if (width < defWidth)
            -defWidth
        else
            -width
    } else if (paddingLeft + ti == 0.0 && paddingLeft > width) {
        // Keeps the original hanging indent only when it exactly cancels a padding wider than the
        // marker.
        ti
    } else {
        -width
    }

/**
 * Returns the indent, left padding and padding amount for a regular (non-image) list.
 */
private fun calculateRegularListIndent(
    initialPaddingLeft: Double,
    width: Double,
    defWidth: Double,
    ti: Double
): Triple<Double, Double, Double> {
    var paddingLeft = initialPaddingLeft
    val indentValue: Double
    val listPadding: Double

    if (paddingLeft == 0.0) {
        if (width > defWidth) {
            // Grow the default width in steps of 12 until it covers the marker width
            var adjustedDefWidth = defWidth + 12.0
            // Rounds up to the next 12-step above defWidth, always at least one step; for example
            // defWidth 24 and width 40 go 36, then 48, giving a list padding of 8.
            while (adjustedDefWidth < width) {
                adjustedDefWidth += 12.0
            }
            val diff = adjustedDefWidth - width
            paddingLeft = adjustedDefWidth
            indentValue = -paddingLeft
            listPadding = diff
        } else {
            paddingLeft = defWidth
            indentValue = -defWidth
            listPadding = abs(paddingLeft - width)
        }
    } else if (paddingLeft + ti == 0.0) {
        // Widens only when the marker is wider than both the default and the current padding;
        // otherwise the existing hanging indent is kept.
        if (width > defWidth && width > paddingLeft) {
            var adjustedDefWidth = defWidth + 12.0
            while (adjustedDefWidth < width) {
                adjustedDefWidth += 12.0
            }
            val diff = adjustedDefWidth - width
            paddingLeft = adjustedDefWidth
            indentValue = -paddingLeft
            listPadding = diff
        } else {
            indentValue = ti // keep original
            listPadding = abs(paddingLeft - width)
        }
    } else {
        paddingLeft = defWidth
        indentValue = -defWidth
        listPadding = abs(paddingLeft - width)
    }

    return Triple(indentValue, paddingLeft, listPadding)
}

/**
 * Builds a zip file containing the HTML content and all referenced images.
 *
 * Uses korlibs MemoryVfs for virtual file system operations.
 *
 * @param htmlString The complete HTML string
 * @param imageData Map of image URLs to their ZWFloatObjStyle
 * @param imageFetcher ImageFetcher to get image content
 * @param imageAsBase64 Whether images are embedded in the HTML instead of written to the media folder
 * @return ByteArray containing the zip file data
 */
suspend fun buildHtmlZip(
    htmlString: String,
    imageData: ZWMap<String, ZWFloatObjStyle?>,
    imageFetcher: ImageFetcher?,
    imageAsBase64: Boolean = false
): ByteArray {
    val vfs: VfsFile = MemoryVfs()

    // Create the main HTML file
    val htmlFile = vfs["output.html"]
    htmlFile.writeString(htmlString)

    // Create media directory and save images only if there are images
    if (imageData.isNotEmpty()) {
        val mediaDir = vfs["media"]
        mediaDir.mkdir()

        // The media directory is still created when images are embedded as base64.
        if (!imageAsBase64) { // Images embedded as base64 are not written as files
            storeImagesInDirectory(mediaDir, imageData, imageFetcher)
        }
    }

    // Create the zip file using korlibs function
    return vfs.createZipFromTree()
}

/**
 * Stores images in a directory within the virtual file system.
 *
 * @param mediaFolder The VfsFile representing the media directory to store images in
 * @param imageData Map of image URLs to their ZWFloatObjStyle
 * @param imageFetcher ImageFetcher to get image content
 * @param images Optional list that receives the names of the written files
 * @param thumbnailBytes Optional thumbnail written as thumbnail.jpg
 */
suspend fun storeImagesInDirectory(
    mediaFolder: VfsFile,
    imageData: ZWMap<String, ZWFloatObjStyle?>,
    imageFetcher: ImageFetcher?,
    images: MutableList<String>? = null,
    thumbnailBytes: ByteArray? = null
) {
    for (imageUrl in imageData.keys) {
        // A null fetcher or null bytes skips the image, so it gets no file and no entry in images.
        val imageBytes = imageFetcher?.getImage(imageUrl)
        if (imageBytes != null) {
            // Extract filename from URL
            var fileName = imageUrl.substringAfterLast("/")
            val imgStyle = imageData[imageUrl]
            var croppedImageBytes: ByteArray = imageBytes
            if (imgStyle != null) {
                val cropPercentData = HtmlUtil.getCropPercentData(imgStyle)
                if (cropPercentData.isCropImage) {
                    // A name without a dot yields the whole name as its format.
                    val actualFormat = fileName.substringAfterLast(".")
                    // Crops needing transparency, and GIF crops, are stored under a .png name,
                    // while the cropper still receives the source format.
                    if (cropPercentData.needsTransparency || actualFormat == "gif") {
                        fileName = HtmlUtil.replaceImageExtension(fileName, ".png")
                    }
                    croppedImageBytes = HtmlUtil.getCroppedImageBytes(imgStyle, cropPercentData, imageBytes, actualFormat)
                }
            }
            val imageFile = mediaFolder[fileName]
            imageFile.write(croppedImageBytes)
            // Records the final name, after any .png rename.
            images?.add(fileName)
        }
    }

    // Write thumbnail if provided
    if (thumbnailBytes != null) {
        val thumbnailFileName = "thumbnail.jpg"
        val thumbnailFile = mediaFolder[thumbnailFileName]
        thumbnailFile.write(thumbnailBytes)
        images?.add(thumbnailFileName)
    }
}
