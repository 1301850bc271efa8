package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.utils.FontFace
import kotlinx.html.HtmlBlockTag
import kotlinx.html.classes
import kotlinx.html.col
import kotlinx.html.colGroup
import kotlinx.html.id
import kotlinx.html.style
import kotlinx.html.table
import kotlinx.html.tbody
import kotlinx.html.td
import kotlinx.html.tr

/**
 * Renders document-tree nodes to HTML and CSS. listCollection maps a list id to that list's
 * sections, keyed by name.
 */
open class HtmlDocument(
    private val listCollection: ZWMap<Int, ZWMap<String, ZWSection>>,
    private var fontDataList: Map<String, Triple<String, Int, Boolean>>,
    private val fontFace: FontFace
) {
    /**
     * Paragraph rules come first, then character rules, all in one string. Character selectors get
     * a "char_" prefix; paragraph selectors use the style key as is.
     */
    private fun getDefaultCssClasses(defaults: ZWDefaults, mode: String): String {
        val bodyFormatStyle = defaults.styles
        val bodyFormatTheme = defaults.theme

        val defaultParaStyleClasses = bodyFormatStyle.para.map {
            // Each value must be a ZWDefaultParaStyle, or the cast throws ClassCastException.
            constructParaClass(it.key, it.value as ZWDefaultParaStyle, mode, defaults)
        }

        val defaultCharStyleClasses = bodyFormatStyle.char.map {
            constructCharClass(it.key, it.value as ZWDefaultTextStyle, bodyFormatTheme)
        }

        val styleClasses = (defaultParaStyleClasses + defaultCharStyleClasses).joinToString("")
        return styleClasses
    }

    private fun constructParaClass(className: String, paraStyles: ZWDefaultParaStyle, mode: String, defaults: ZWDefaults): String {
        val cssStylesMap = mutableMapOf<String, Any>()
        cssStylesMap.putAll(
            HtmlUtil.getParagraphStyle(
                null,
                defaults,
                mode,
                paraStyles
            )
        )

        // putAll overwrites existing keys, so a property set by both the paragraph style and its
        // text format takes the text format's value.
        paraStyles.textFormat?.let {
            cssStylesMap.putAll(HtmlUtil.getTextStyle(it, defaults.theme, fontDataList, fontFace))
        }

        // For example, key "h1" with one entry margin=0 gives ".h1 {\n    margin: 0;\n}\n". With
        // no entries it gives an empty rule.
        val paraClasses = buildString {
            append(".$className {").append('\n')
            cssStylesMap.forEach { (key, value) ->
                append("    $key: $value;").append('\n')
            }
            append("}").append('\n')
        }

        return paraClasses
    }

    private fun constructCharClass(className: String, charStyles: ZWDefaultTextStyle, defTheme: ZWTheme): String {
        val cssStylesMap = mutableMapOf<String, Any>()
        cssStylesMap.putAll(
            HtmlUtil.getTextStyle(charStyles, defTheme, fontDataList, fontFace)
        )

        val charClasses = buildString {
            append(".char_$className {").append('\n')
            cssStylesMap.forEach { (key, value) ->
                append("    $key: $value;").append('\n')
            }
            append("}").append('\n')
        }

        return charClasses
    }

    private fun HtmlBlockTag.visitZWTable(zwTable: ZWTable, document: ZWDocument) {
        table {
            id = zwTable.id
            classes = setOf("zw-table")
            val tableStyle = HtmlUtil.getTableStyle(zwTable.style, document.style.theme)
            getElementStyle(tableStyle).apply {
                first?.let { style = it }
                // This adds to "zw-table" rather than replacing it. Either part of the pair may be
                // null and is then skipped.
                second?.let { classes = classes + setOf(it) }
            }

            colGroup {
                zwTable.style.cols.forEach { colStyle ->
                    col {
                        val width = colStyle.wt
                        // No unit is appended, so the string form of wt is written out as is.
                        style = "width: $width"
                    }
                }
            }

            tbody {
                classes = setOf("zw-tbody")
                style = "vertical-align: top;"

                zwTable.children.forEach { row ->
                    tr {
                        classes = setOf("zw-tr")
                        row.children.forEach { cell ->
                            td {
                                classes = setOf("zw-td")
                                if (mode == "none") {
                                    style = "border: 1px solid black;"
                                } else {
                                    val inlineCell = HtmlUtil.getInlineCellStyle(cell, zwTable.theme.themeObj)
                                    val cellStyle = HtmlUtil.getCellStyle(inlineCell, document.style.theme)
                                    getElementStyle(cellStyle).apply {
                                        first?.let { style = it }
                                        second?.let { classes = classes + setOf(it) }
                                    }
                                }

                                // When a span is absent the attribute is left out, and HTML then
                                // treats the span as 1.
                                cell.style.cspan?.let { colSpan = it.toString() }
                                cell.style.rspan?.let { rowSpan = it.toString() }

                                visitZWNode(cell.children, document)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the sections sorted by index. A null or unknown listId gives an empty list.
     */
    fun getAllSectionWithListId(listId: Int?): ZWArrayList<ZWSection> {
        return if (listId != null && listCollection.containsKey(listId)) {
            val sorted = listCollection[listId]?.values?.sortedBy { it.index } ?: emptyList()
            zwArrayListOf<ZWSection>().apply { addAll(sorted) }
        } else zwArrayListOf<ZWSection>()
    }
}
