/*
 * Converts an HTML document into a serialized document tree. Jsoup parses the markup, and
 * visitNodes walks each direct child of the body, sending paragraphs, headings, lists, tables and
 * links to their own visitors. Each visitor adds nodes to the ZWRoot it is given, and a table cell
 * is itself used as a root when visitNodes runs again. getStyleMap and cssStyleToMap turn each
 * element's inline style attribute into a map, and getTextStyle, getBorderValue and
 * cssListToZWList turn entries of that map into style values. toZDoc turns the finished ZWDocument
 * into bytes.
 */
package com.zoho.writer.conversion

import com.zoho.writer.builder.toZDoc
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWBorderRadius
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableCol
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.ds.ZWArrayList
import korlibs.io.file.std.VfsFileFromData
import kotlinx.serialization.json.Json
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode

/**
 * Reads the bytes as a string through an in-memory VfsFile and passes the text on to
 * convertHtmlToZDoc.
 */
suspend fun convertHtml(byteArray: ByteArray): ByteArray {
    return convertHtmlToZDoc(VfsFileFromData(byteArray).readString())
}

suspend fun convertHtmlToZDoc(text: String): ByteArray {
    val htmlDoc = Jsoup.parse(text)
    htmlDoc.title()

    val body = htmlDoc.body()

    val zDoc = ZWDocument()

    var root: ZWRoot = zDoc.body

    // Only the body's inline style attribute is read, and only its background-color is carried
    // over to the document.
    val cssStyle = body.getStyleMap()

    cssStyle["background-color"]?.let {
        zDoc.backgroundColor = it
    }

    // Each direct child of body is dispatched in turn.
    body.children().forEach { elem ->
        visitNodes(root, listOf(elem))
    }
    return zDoc.toZDoc()
}

/**
 * Elements are matched by node name. An unmatched element recurses into its child elements, or,
 * when it has none but holds text, its normalized text becomes a plain paragraph. Non-Element
 * nodes that match no case are not converted.
 */
fun visitNodes(root: ZWRoot, nodes: List<Node>) {
    nodes.forEach {
        when (it.nodeName()) {
            "p" -> {
                visitPara(root, it)
            }

            "h1" -> {
                // toNumOnlyString applies the ConvertUtil.numberOnly pattern to the tag name, and
                // what remains is parsed as the heading level. toInt throws if that is not a valid
                // integer.
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "h2" -> {
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "h3" -> {
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "h4" -> {
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "h5" -> {
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "h6" -> {
                visitPara(root, it, it.nodeName().toNumOnlyString().toInt())
            }

            "ol" -> {
                visitList(root, it, ListType.orderedList)
            }

            "ul" -> {
                visitList(root, it, ListType.unorderedList)
            }

            "table" -> {
                visitTable(root, it)
            }

            "a" -> {
                // Always add a paragraph for link node
                val para = root.createParagraph()
                // A link at block level gets its own new paragraph. visitLink then fills it with a
                // link, or with plain text when the element has no href.
                visitLink(it, para)
            }

            else -> {
                if (it is Element) {
                    if (it.children().isEmpty()) {
                        if (it.hasText()) {
                            val paragraph = root.createParagraph()
                            paragraph.createText(it.text())
                        }
                    } else {
                        // Iterate over children recursively
                        visitNodes(root, it.children())
                    }
                }
            }
        }
    }
}


/**
 * The node must be an Element, since it is cast. With an href, the link text is the element's
 * text, and its style starts from a ZWLinkTextStyle that getTextStyle fills from the inline CSS.
 * Without an href, the element is written as ordinary styled text through visitTextNode.
 */
fun visitLink(node: Node, para: ZWParagraph) {
    val style = node.getStyleMap()
    if ((node as Element).attributes().hasKey("href")) {
        para.createLink(
            node.attributes().get("href"),
            (node as Element).text(), getTextStyle(style, ZWLinkTextStyle("link", 1)) as ZWLinkTextStyle
        )
    } else {
        visitTextNode(para, node as Element)
    }
}

fun visitTable(root: ZWRoot, node: Node) {
    // Rows are read from the table's thead, tbody and tfoot sections in document order.
    val table = node as Element
    val trs = table.children().filter { it.tagName() in listOf("thead", "tbody", "tfoot") }.flatMap { it.children() }
    // The table starts from createTable(0, 0), and rows and cells are then added one at a time
    // through createRow and createCell.
    val zTable = root.createTable(0, 0)
    val cssStyle = node.getStyleMap()
    cssStyle["width"]?.let {
        zTable.style.wid = ConvertUtil.anyUnitToPx(it)
    }
    // getElementsByTag searches all descendants, and only the first colgroup found is used. Only
    // col children with an inline width add a column entry, and their width strings are kept as
    // written.
    val colGroup = node.getElementsByTag("colgroup")
    if (!(colGroup.isEmpty())) {
        val colsList = ZWArrayList<ZWTableCol>()
        colGroup[0].children().forEach { col ->
            col.getStyleMap()["width"]?.let { width ->
                colsList.add(ZWTableCol(width))
                // cols is always set to the same list, so setting it inside the loop gives the
                // same result as setting it once. If no col has a width, cols is left untouched.
                zTable.style.cols = colsList
            }

        }
    }
    trs.forEach { tr ->
        val zRow = zTable.createRow()
        // Each child element of a row becomes a cell. The cell is the root for its content, so
        // paragraphs, lists and nested tables inside it are built by visitNodes.
        tr.children().forEach { td ->
            val zCell = zRow.createCell()
            td.getStyleMap()["background-color"]?.let {
                zCell.style.cellBackground = it
            }
            visitNodes(zCell, td.children())
        }
    }
    // For a table with the zw-table class, the JSON in its data-table-fmt attribute is decoded
    // into a ZWTableStyle. That style replaces the whole style, including the width and columns
    // set above, and malformed JSON makes decodeFromString throw.
    if (node.hasClass("zw-table")) {
        if (node.dataset().containsKey("table-fmt")) {
            node.dataset()["table-fmt"]?.let {
                val tableFormat = Json.decodeFromString<ZWTableStyle>(it)
                zTable.style = tableFormat
            }
        }
    }
}

/**
 * heading is null for p and holds the level for h1 to h6. The paragraph style is built from the
 * inline CSS before the paragraph is created, and then each child element is converted into it.
 */
fun visitPara(root: ZWRoot, node: Node, heading: Int? = null) {
    val paragraph = (node as Element)
    val paraStyle = ZWParaStyle()
    val style = node.getStyleMap()
    style["text-align"]?.let {
        paraStyle.paragraphAlignment = msParaAlignToZWParaAlign(it)
    }
    style["background-color"]?.let {
        paraStyle.bgc = it
    }
    style["line-height"]?.let {
        // Only a bare number such as "1.5" is applied. Values with units, or "normal", are ignored.
        it.toDoubleOrNull()?.let { ls -> paraStyle.ls = ls }
    }
    style["border-width"]?.let {
        val border = ZWBorders(getBorderValue(style))
        style["border-radius"]?.let { radius ->
            val borderStyle = ZWBorderRadius()
            // The radius goes through toNumOnlyString and toInt, which throws if what remains is
            // not a valid integer.
            borderStyle.radius = radius.toNumOnlyString().toInt()
            border.borderRadius = borderStyle
        }
        paraStyle.border = border
    }

    style["margin"]?.let {
        // The shorthand is expanded to CSS top-right-bottom-left order, then mapped to
        // before, right, after, left.
        val tokens = it.trim().split(Regex("\\s+"))
        // For "4px 8px" the result is before 4px, right 8px, after 4px and left 8px. A single
        // value fills all four sides, and with three values the left side takes the second value.
        val margins = listOf(
            tokens[0],
            tokens.getOrElse(1) { tokens[0] },
            tokens.getOrElse(2) { tokens[0] },
            tokens.getOrElse(3) { tokens.getOrElse(1) { tokens[0] } }
        )
        margins.forEachIndexed { index, margin ->
            when (index) {
                0 -> { // Space before paragraph
                    paraStyle.spaceBeforeParagraph = margin
                }

                1 -> { // Right margin
                    paraStyle.rightMargin = margin
                }

                2 -> { // Space after paragraph
                    paraStyle.spaceAfterParagraph = margin
                }

                3 -> { // Left margin
                    paraStyle.leftMargin = margin
                }
            }
        }
    }


    // hd is set only for headings, so ordinary paragraphs keep the ZWParaStyle default.
    heading?.let {
        paraStyle.hd = heading!!
    }

    val para = root.createParagraph(paraStyle)
    val children = paragraph.children()
    // children() returns only child elements. Each one that has text is converted according to its
    // tag name.
    children.forEach { node ->
        if (node.hasText()) {
            when (node.nodeName()) {
                "img" -> {
                    visitImageNode(para, node)
                }

                "a" -> {
                    visitLink(node, para)
                }

                else -> {
                    visitTextNode(para, node)
                }
            }
        }
    }
}

/**
 * The whole element becomes one run, styled only from its own inline CSS. wholeText keeps its
 * original whitespace, unlike text().
 */
fun visitTextNode(
    para: ZWParagraph,
    node: Element
) {
    val styles = node.getStyleMap()
    val text = node.wholeText()
    para.createText(text, getTextStyle(styles))
}

fun visitImageNode(para: ZWParagraph, node: Node) {
    val styles = node.getStyleMap()
    val attributes = node.attributes()
    val src = styles["src"]
    src?.let {
        val url = it.startsWith("http")
        val height = if (styles.containsKey("height")) {
            styles.getValue("height").toDouble()
        } else {
            if (node.hasAttr("height")) {
                attributes.get("height").toDouble()
            } else {
                100.0
            }
        }
        val width = if (styles.containsKey("width")) {
            styles.getValue("width").toDouble()
        } else {
            if (node.hasAttr("width")) {
                attributes.get("width").toDouble()
            } else {
                100.0
            }
        }
        // Image size is read, but the image itself is not added to the paragraph
    }
}

/**
 * Only li children become items, and other children of the list are skipped. Inside an item, each
 * child element becomes a styled text run and each non-blank text node becomes plain text.
 */
fun visitList(root: ZWRoot, node: Node, listType: ListType) {
    node as Element
    val list = root.createList(listType)
    var levelType = if (listType == ListType.unorderedList) ZWListType.disc else ZWListType.decimal
    val style = node.getStyleMap()
    style["list-style"]?.let {
        levelType = it.cssListToZWList()
    }
    node.children().forEach {
        val tagName = it.tagName()
        when (tagName) {
            "li" -> {
                val item = list.createListItem()
                // The item's child elements and its own text both become text.
                it.childNodes().forEach { textNode ->
                    when (textNode) {
                        is Element -> visitTextNode(item, textNode)
                        is TextNode -> if (!textNode.isBlank) item.createText(textNode.wholeText)
                    }
                }
            }
        }
    }
}

/**
 * The given style object is filled and returned, so a caller passing a ZWLinkTextStyle gets that
 * same instance back, while the default argument makes a new ZWTextStyle on each call. Properties
 * are checked one by one, and substring tests let "underline line-through" set both decorations.
 */
fun getTextStyle(styles: MutableMap<String, String>, textStyle: ZWTextStyle = ZWTextStyle()): ZWTextStyle {
    styles["font-family"]?.let {
        textStyle.fontFamily = it
    }
    styles["font-size"]?.let {
        textStyle.size = it.toNumOnlyString().toDouble()
    }
    styles["color"]?.let {
        textStyle.textColor = it
    }
    styles["background-color"]?.let {
        textStyle.backgroundColor = it
    }
    styles["font-style"]?.let {
        if (it.contains("italic")) {
            textStyle.setItalics()
        }
    }
    styles["text-decoration"]?.let {
        if (it.contains("underline")) {
            textStyle.setUnderline()
        }
        if (it.contains("line-through")) {
            textStyle.setStrikethrough()
        }

    }
    styles["vertical-align"]?.let {
        if (it.contains("super")) {
            textStyle.setSuperScript()
        }
        // The two tests are independent, so a value containing both "super" and "sub" calls both
        // setters, superscript first.
        if (it.contains("sub")) {
            textStyle.setSubScript()
        }
    }
    styles["letter-spacing"]?.let {
        textStyle.characterSpace = it
    }
    styles["font-weight"]?.let {
        // The keywords "bold" and "bolder", or a numeric weight of 700 or more, set bold.
        if (it == "bold" || it == "bolder" || (it.toIntOrNull() ?: 0) >= 700) {
            textStyle.setBold()
        }
    }
    styles["font-variant"]?.let { variant ->
        if (variant == "small-caps") {
            textStyle.fv = variant
        }
    }
    return textStyle
}

/**
 * A node without a style attribute gives an empty map, because nothing remains after splitting and
 * filtering.
 */
fun Node.getStyleMap(): MutableMap<String, String> {
    return attributes().get("style").cssStyleToMap()
}

/**
 * For "color: red; ;font-size:12px" the map holds color to red and font-size to 12px. Names and
 * values are trimmed but not lowercased, so lookups such as "color" do not match "Color".
 */
fun String.cssStyleToMap(): MutableMap<String, String> {
    return split(";").filterNot { it.trim() == "" }.filter { it.contains(":") }.associate {
        // A declaration with no ':' is skipped; the value is everything after the first colon.
        // For duplicate properties, associate keeps the last one.
        val (left, right) = it.split(":", limit = 2)
        left.trim() to right.trim()
    } as MutableMap<String, String>
}

/**
 * Starts from ZWBorderValue.getDefaultBorder and overrides color and width with the raw CSS
 * strings. visitPara calls this only when border-width is present, so the width is set on every
 * call from there.
 */
fun getBorderValue(styleMap: MutableMap<String, String>): ZWBorderValue {
    val borderValue = ZWBorderValue.getDefaultBorder()
    styleMap["border-style"]?.let {

    }
    styleMap["border-color"]?.let {
        borderValue.color = it
    }
    styleMap["border-width"]?.let {
        borderValue.width = it
    }

    return borderValue
}

fun String.toNumOnlyString(): String {
    return ConvertUtil.numberOnly.replace(this, "")
}

/**
 * The whole value must match exactly, so a shorthand with more than one word, such as "square
 * inside", falls through to decimal. The value square maps to box.
 */
fun String.cssListToZWList(): Int {
    return when (this) {
        "lower-alpha" -> ZWListType.lowerAlpha
        "lower-roman" -> ZWListType.lowerRoman
        "upper-alpha" -> ZWListType.upperAlpha
        "upper-roman" -> ZWListType.upperRoman
        "circle" -> ZWListType.circle
        "square" -> ZWListType.box
        "disc" -> ZWListType.disc
        "none" -> ZWListType.none
        "decimal" -> ZWListType.decimal
        else -> ZWListType.decimal // Default List type
    }
}
