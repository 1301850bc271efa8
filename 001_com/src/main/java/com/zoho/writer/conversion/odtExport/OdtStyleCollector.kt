package com.zoho.writer.conversion.odtExport

import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtFillImage
import com.zoho.writer.conversion.odtImport.model.OdtFontFace
import com.zoho.writer.conversion.odtImport.model.OdtFontFaceDecls
import com.zoho.writer.conversion.odtImport.model.OdtFrame
import com.zoho.writer.conversion.odtImport.model.OdtGraphicProperties
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterChild
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterElement
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtListLevelProps
import com.zoho.writer.conversion.odtImport.model.OdtListLevelStyleBullet
import com.zoho.writer.conversion.odtImport.model.OdtListLevelStyleImage
import com.zoho.writer.conversion.odtImport.model.OdtListLevelStyleNumber
import com.zoho.writer.conversion.odtImport.model.OdtListStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtMasterPageElement
import com.zoho.writer.conversion.odtImport.model.OdtOutlineLevelStyle
import com.zoho.writer.conversion.odtImport.model.OdtOutlineStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtPageLayoutElement
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtSectionProperties
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.conversion.odtImport.model.OdtSpan
import com.zoho.writer.conversion.odtImport.model.OdtStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtTableCellProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableColumnProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableProperties
import com.zoho.writer.conversion.odtImport.model.OdtTableRowProperties
import com.zoho.writer.conversion.odtImport.model.OdtTextProperties
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

/**
 * Collects all styles during ODT export and assigns generated names.
 */
class OdtStyleCollector {

    private var paraCount = 0
    private var textCount = 0
    private var tableCount = 0
    private var tableRowCount = 0
    private var tableColumnCount = 0
    private var cellCount = 0
    private var graphicCount = 0
    private var sectionCount = 0
    private var pageLayoutCount = 0
    private var listStyleCount = 0

    private val paraCache = mutableMapOf<Int, String>()
    private val textCache = mutableMapOf<Int, String>()
    private val tableCache = mutableMapOf<Int, String>()
    private val tableRowCache = mutableMapOf<Int, String>()
    private val tableColumnCache = mutableMapOf<Int, String>()
    private val cellCache = mutableMapOf<Int, String>()
    private val graphicCache = mutableMapOf<Int, String>()
    private val sectionCache = mutableMapOf<Int, String>()
    private val keyParts = mutableMapOf<Pair<Any?, Int>, List<Any?>>()

    private val _automaticStyles = mutableListOf<OdtStyleElement>()
    private val _pageLayouts = mutableListOf<OdtPageLayoutElement>()
    private val _masterPages = mutableListOf<OdtMasterPageElement>()
    private val _listStyles = mutableListOf<OdtListStyleElement>()
    private val _globalListStyles = mutableListOf<OdtListStyleElement>()
    private var _outlineStyle: OdtOutlineStyleElement? = null
    private val _defaultStyles = mutableListOf<OdtStyleElement>()
    private val _namedStyles = mutableListOf<OdtStyleElement>()
    /**
     * Automatic styles referenced by master page header/footer content, copied here from
     * automatic-styles by partitionMasterPageStyles.
     */
    private val _stylesXmlAutoStyles = mutableListOf<OdtStyleElement>()
    val stylesXmlAutoStyles: List<OdtStyleElement> get() = _stylesXmlAutoStyles
    private val _fontFaces = mutableSetOf<String>()
    private val _fillImages = mutableListOf<OdtFillImage>()
    private var fillImageCount = 0

    val automaticStyles: List<OdtStyleElement> get() = _automaticStyles
    val pageLayouts: List<OdtPageLayoutElement> get() = _pageLayouts
    val masterPages: List<OdtMasterPageElement> get() = _masterPages
    val listStyles: List<OdtListStyleElement> get() = _listStyles
    val globalListStyles: List<OdtListStyleElement> get() = _globalListStyles
    val outlineStyle: OdtOutlineStyleElement? get() = _outlineStyle
    val defaultStyles: List<OdtStyleElement> get() = _defaultStyles
    val namedStyles: List<OdtStyleElement> get() = _namedStyles
    val fontFaces: Set<String> get() = _fontFaces
    val fillImages: List<OdtFillImage> get() = _fillImages

    /**
     * Register an image as a fill image, or return its existing name
     * if the same href was already registered. Returns the fill image name.
     */
    fun registerFillImage(href: String): String {
        // The lookup is a linear scan by href. The same href always returns the same name.
        val existing = _fillImages.firstOrNull { it.href == href }
        // Every entry is added below with a non-null name, so the assertion holds for entries
        // created here.
        if (existing != null) return existing.name!!
        fillImageCount++
        val name = "FillImage$fillImageCount"
        _fillImages.add(OdtFillImage(name = name, href = href))
        return name
    }

    /**
     * Register a paragraph style, return its generated name.
     * Uses structural content hash for deduplication.
     */
    fun registerParagraphStyle(
        textProperties: OdtTextProperties? = null,
        paragraphProperties: OdtParagraphProperties? = null,
        parentStyleName: String? = null,
        masterPageName: String? = null,
        listStyleName: String? = null
    ): String {
        // The "para" tag and the argument order are part of the key. Two styles that differ only
        // in parent, master page or list style get distinct names.
        val key = keyOf("para", textProperties, paragraphProperties, parentStyleName, masterPageName, listStyleName)
        // The counter advances only on a cache miss, so names run P1, P2, P3… with no gaps. Each
        // name appears once in automatic styles.
        return paraCache.getOrPut(key) {
            paraCount++
            val name = "P$paraCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "paragraph",
                parentStyleName = parentStyleName,
                masterPageName = masterPageName,
                listStyleName = listStyleName,
                textProperties = textProperties,
                paragraphProperties = paragraphProperties
            ))
            name
        }
    }

    /**
     * Register a text (span) style, return its generated name.
     */
    fun registerTextStyle(textProperties: OdtTextProperties): String {
        val key = keyOf("text", textProperties)
        return textCache.getOrPut(key) {
            textCount++
            val name = "T$textCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "text",
                textProperties = textProperties
            ))
            name
        }
    }

    /**
     * Register a table style, return its generated name.
     * Cached by the hash of tableProperties.
     */
    fun registerTableStyle(tableProperties: OdtTableProperties? = null): String {
        val key = keyOf("table", tableProperties)
        return tableCache.getOrPut(key) {
            tableCount++
            val name = "Table$tableCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "table",
                tableProperties = tableProperties
            ))
            name
        }
    }

    /**
     * Register a table row style, return its generated name.
     */
    fun registerTableRowStyle(tableRowProperties: OdtTableRowProperties? = null): String {
        val key = keyOf("table-row", tableRowProperties)
        return tableRowCache.getOrPut(key) {
            tableRowCount++
            val name = "TableRow$tableRowCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "table-row",
                tableRowProperties = tableRowProperties
            ))
            name
        }
    }

    /**
     * Register a table column style, return its generated name.
     */
    fun registerTableColumnStyle(tableColumnProperties: OdtTableColumnProperties? = null): String {
        val key = keyOf("table-column", tableColumnProperties)
        return tableColumnCache.getOrPut(key) {
            tableColumnCount++
            val name = "TableColumn$tableColumnCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "table-column",
                tableColumnProperties = tableColumnProperties
            ))
            name
        }
    }

    /**
     * Register a table cell style, return its generated name.
     */
    fun registerTableCellStyle(tableCellProperties: OdtTableCellProperties? = null): String {
        val key = keyOf("table-cell", tableCellProperties)
        return cellCache.getOrPut(key) {
            cellCount++
            val name = "Cell$cellCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "table-cell",
                tableCellProperties = tableCellProperties
            ))
            name
        }
    }

    /**
     * Register a graphic style, return its generated name.
     */
    fun registerGraphicStyle(graphicProperties: OdtGraphicProperties? = null): String {
        val key = keyOf("graphic", graphicProperties)
        return graphicCache.getOrPut(key) {
            graphicCount++
            val name = "fr$graphicCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "graphic",
                graphicProperties = graphicProperties
            ))
            name
        }
    }

    /**
     * Register a section style, return its generated name.
     */
    fun registerSectionStyle(sectionProperties: OdtSectionProperties? = null): String {
        val key = keyOf("section", sectionProperties)
        return sectionCache.getOrPut(key) {
            sectionCount++
            val name = "Sect$sectionCount"
            _automaticStyles.add(OdtStyleElement(
                name = name,
                family = "section",
                sectionProperties = sectionProperties
            ))
            name
        }
    }

    /**
     * Register a page layout, return its generated name.
     */
    fun registerPageLayout(pageLayout: OdtPageLayoutElement): String {
        // Page layouts are never deduplicated. Each call gets a new name, which replaces any name
        // on the incoming element.
        pageLayoutCount++
        val name = "pm$pageLayoutCount"
        _pageLayouts.add(pageLayout.copy(name = name))
        return name
    }

    /**
     * Add a document-level master page.
     */
    fun addMasterPage(masterPage: OdtMasterPageElement) {
        _masterPages.add(masterPage)
    }

    /**
     * After all master pages have been added, identify automatic-styles whose names are
     * referenced by any master page header/footer content and copy them from
     * automatic-styles to the styles.xml collection.
     */
    fun partitionMasterPageStyles() {
        val names = mutableSetOf<String>()
        for (mp in _masterPages) {
            listOfNotNull(mp.header, mp.footer, mp.headerLeft, mp.footerLeft, mp.headerFirst, mp.footerFirst)
                .forEach { collectStyleNames(it.children, names) }
        }
        // With no referenced names there is nothing to move.
        if (names.isEmpty()) return
        // Header and footer styles are copied, so body content sharing a deduplicated name still
        // finds it in automatic styles. Call this only after every master page and every
        // header/footer style has been registered. Styles registered later stay in automatic styles.
        val toMove = _automaticStyles.filter { it.name in names }
        _stylesXmlAutoStyles.addAll(toMove)
    }

    private fun collectStyleNames(children: List<OdtHeaderFooterChild>, names: MutableSet<String>) {
        for (child in children) {
            when (child) {
                is OdtParagraph -> {
                    child.styleName?.let { names.add(it) }
                    collectInlineStyleNames(child.children, names)
                }
                is OdtHeading -> {
                    child.styleName?.let { names.add(it) }
                    collectInlineStyleNames(child.children, names)
                }
                is OdtSerialTable -> { /* nothing is collected from tables */ }
            }
        }
    }

    private fun collectInlineStyleNames(children: List<OdtInlineNode>, names: MutableSet<String>) {
        for (child in children) {
            when (child) {
                is OdtSpan -> {
                    child.styleName?.let { names.add(it) }
                    // Only spans are descended into. Children of shapes and frames are not
                    // scanned.
                    collectInlineStyleNames(child.children, names)
                }
                is OdtCustomShape -> {
                    child.styleName?.let { names.add(it) }
                    // The shape's text style is collected too.
                    child.textStyleName?.let { names.add(it) }
                }
                is OdtFrame -> child.styleName?.let { names.add(it) }
            }
        }
    }

    /**
     * Register a list style, return its generated name.
     */
    fun registerListStyle(listStyle: OdtListStyleElement): String {
        // List styles are never deduplicated. Each call gets a new "L" name, which replaces the
        // incoming one.
        listStyleCount++
        val name = "L$listStyleCount"
        _listStyles.add(listStyle.copy(name = name))
        return name
    }

    /**
     * Add a default style (no name).
     */
    fun addDefaultStyle(style: OdtStyleElement) {
        _defaultStyles.add(style)
    }

    /**
     * Add a named style (writer uses its name).
     */
    fun addNamedStyle(style: OdtStyleElement) {
        _namedStyles.add(style)
    }

    /**
     * Register a font name in the font face declarations.
     */
    fun registerFont(fontName: String?) {
        // Null and blank names are ignored. The set keeps each font once.
        if (!fontName.isNullOrBlank()) {
            _fontFaces.add(fontName)
        }
    }

    /**
     * Build font face declarations from all registered fonts.
     */
    fun buildFontFaceDecls(): OdtFontFaceDecls {
        // Sorting makes the declaration order independent of the order in which fonts were
        // registered.
        val fonts = _fontFaces.sorted().map { name ->
            OdtFontFace(
                name = name,
                fontFamily = if (name.contains(' ')) "'$name'" else name
            )
        }
        return OdtFontFaceDecls(fonts)
    }

    /**
     * Build named paragraph styles for the ZW paragraph styles that have an ODT style name.
     */
    fun buildNamedStyles(paraStyles: Map<String, ZWDefaultParaStyle>, theme: ZWTheme?) {
        for ((zwId, zwDefParaStyle) in paraStyles) {
            // ZW styles with no ODT style name mapping are skipped entirely.
            val odtName = ZW_ID_TO_ODT_STYLE_NAME[zwId] ?: continue
            val displayName = ZW_ID_TO_ODT_DISPLAY_NAME[zwId]
            // A basedOn or next id that has no ODT mapping becomes null rather than an unmapped
            // name.
            val parentOdtName = zwDefParaStyle.info.basedOn?.let { ZW_ID_TO_ODT_STYLE_NAME[it] }
            val nextOdtName = zwDefParaStyle.info.next?.let { ZW_ID_TO_ODT_STYLE_NAME[it] }

            // Use toOdtParagraphProperties for consistent handling of all properties.
            // Cast to PStyle since toOdtParagraphProperties expects that type.
            val paraProps = (zwDefParaStyle as PStyle).toOdtParagraphProperties(theme)

            // Text properties — populate font, style, color
            val textFormat = zwDefParaStyle.textFormat
            val textProps = textFormat?.toOdtTextProperties(theme)
            // The font is registered so that it appears in the font face declarations.
            textFormat?.ff?.let { registerFont(resolveZwFont(it, theme)) }

            // Outline level (1–9) for headings h1–h9.
            val outlineLevel = zwId.removePrefix("h").toIntOrNull()?.takeIf { it in 1..9 }?.toString()

            // Paragraph background color → solid fill in the graphic properties
            val backgroundColor = zwDefParaStyle.bgc?.let {
                OdtGraphicProperties(opacity = "100%", fill = "solid", fillColor = zwColorToOdt(it, theme))
            }

            val styleEl = OdtStyleElement(
                name = odtName,
                family = "paragraph",
                parentStyleName = parentOdtName,
                nextStyleName = nextOdtName,
                displayName = displayName,
                defaultOutlineLevel = outlineLevel,
                textProperties = textProps,
                paragraphProperties = paraProps,
                graphicProperties = backgroundColor
            )
            addNamedStyle(styleEl)
        }
    }

    /**
     * Build named styles for character (inline text) styles like "Bold Text", "Heading 2 Text", etc.
     */
    fun buildCharNamedStyles(charStyles: Map<String, ZWDefaultTextStyle>, theme: ZWTheme?) {
        for ((zwId, zwTextStyle) in charStyles) {
            // Use csName from ZW data as the display name; fall back to "CharStyle_<id>" as the style name
            val csName = zwTextStyle.info?.csName
            // Spaces become "_20_", the ODF encoding for a space in a style name. For example,
            // "Heading 2 Text" becomes "Heading_20_2_20_Text", and the display name keeps the
            // spaces.
            val odtName = csName?.replace(" ", "_20_") ?: "CharStyle_$zwId"
            val textProps = zwTextStyle.toOdtTextProperties(theme)
            // Styles that produce no text properties are skipped, and their fonts are not
            // registered.
            if (textProps != null) {
                zwTextStyle.ff?.let { registerFont(resolveZwFont(it, theme)) }
                val styleEl = OdtStyleElement(
                    name = odtName,
                    family = "text",
                    displayName = csName,
                    textProperties = textProps
                )
                addNamedStyle(styleEl)
            }
        }
    }

    /**
     * Build global list styles from LIST_FORMAT data.
     * Returns a map from ZW abstractNumId → ODT global list style name.
     */
    fun buildGlobalListStyles(listFormat: ListObj?, bulletImagePaths: Map<String, String> = emptyMap(),
                              bulletImageDims: Map<String, Pair<Float, Float>> = emptyMap(),
                              theme: ZWTheme? = null): Map<String, String> {
        if (listFormat == null) return emptyMap()
        val abstractNumIdToStyleName = mutableMapOf<String, String>()

        // Merge defaultAbstractNums into abstractNums if not already present.
        val allAbstractNums = mutableMapOf<String, ListObject>()
        allAbstractNums.putAll(listFormat.abstractNums)
        for ((id, obj) in listFormat.defaultAbstractNums) {
            // Ids already in abstractNums take precedence over defaultAbstractNums with the same
            // id.
            if (id !in allAbstractNums) {
                allAbstractNums[id] = obj
            }
        }

        // Only the first heading-linked abstract num builds the outline style. Any later ones
        // still map to "Outline" and share it.
        for ((abstractNumId, listObject) in allAbstractNums) {
            // A heading-linked list (outline style) has a level with htype==18 (no bullet)
            // and a pStyle link to the heading paragraph style.
            val isHeading = isHeadingLinkedAbstractNum(listObject)

            if (isHeading) {
                // Create outline style if not already created
                if (_outlineStyle == null) {
                    _outlineStyle = buildOutlineStyle(listObject)
                }
                abstractNumIdToStyleName[abstractNumId] = "Outline"
                continue
            }

            val odtStyleName = "List_$abstractNumId"
            val bulletLevels = mutableListOf<OdtListLevelStyleBullet>()
            val numberLevels = mutableListOf<OdtListLevelStyleNumber>()
            val imageLevels = mutableListOf<OdtListLevelStyleImage>()

            // ZW levels level0..level8 map to ODT levels 1..9. All nine levels are always read.
            for (levelIdx in 0 until 9) {
                val zwLevel = listObject["level$levelIdx"]
                val odtLevel = levelIdx + 1
                val listLevelProps = buildListLevelProps(zwLevel)
                val bulletId = zwLevel.bullet_id?.toString()
                val imageHref = bulletId?.let { bulletImagePaths[it] }

                // An image-typed level with no path in bulletImagePaths falls through to the
                // bullet branch, because isBulletType also accepts image. It is then emitted as a
                // character bullet.
                if (zwLevel.type == ZWListType.image.value && imageHref != null) {
                    // Image bullet level
                    val dimensions = bulletId?.let { bulletImageDims[it] }
                    val imgProps = buildImageLevelProps(listLevelProps, dimensions)
                    imageLevels.add(OdtListLevelStyleImage(
                        level = odtLevel,
                        href = imageHref,
                        listLevelProperties = imgProps
                    ))
                } else if (isBulletType(zwLevel.type)) {
                    // Bullet level — bullet char and its font
                    val bulletFontName = zwLevel.paraFormat?.textFormat?.ff
                        ?.let { resolveZwFont(it, theme) }
                    val bulletChar = zwLevel.c ?: getBulletCharForLevel(levelIdx)
                    val textProps = if (bulletFontName != null) OdtTextProperties(fontName = bulletFontName) else null
                    bulletLevels.add(OdtListLevelStyleBullet(
                        level = odtLevel,
                        bulletChar = bulletChar,
                        listLevelProperties = listLevelProps,
                        textProperties = textProps
                    ))
                } else {
                    // Number level
                    val numFormat = zwListTypeToOdtNumFormat(zwLevel.type)
                    // For example, at ODT level 2 the placeholder is char(1). A format "(" +
                    // char(1) + ")" gives prefix "(" and suffix ")".
                    val (prefix, suffix) = extractPrefixSuffix(zwLevel.c, odtLevel)
                    // A start of 1 is left unset; any other start value is written out.
                    val startValue = if (zwLevel.startsWith != 1) zwLevel.startsWith else null
                    numberLevels.add(OdtListLevelStyleNumber(
                        level = odtLevel,
                        numFormat = numFormat,
                        numSuffix = suffix,
                        numPrefix = prefix,
                        startValue = startValue,
                        listLevelProperties = listLevelProps
                    ))
                }
            }

            val listStyleElement = OdtListStyleElement(
                name = odtStyleName,
                numberLevels = numberLevels,
                bulletLevels = bulletLevels,
                imageLevels = imageLevels
            )
            _globalListStyles.add(listStyleElement)
            abstractNumIdToStyleName[abstractNumId] = odtStyleName
        }

        return abstractNumIdToStyleName
    }

    /**
     * Check if a ListObject is heading-linked based on LIST_FORMAT JSON properties:
     * a level with htype==18 (none) and a pStyle link to the heading paragraph style.
     */
    private fun isHeadingLinkedAbstractNum(listObject: ListObject): Boolean {
        // Check each level for htype==18 (no bullet) + pStyle link
        for (i in 0 until 9) {
            val level = listObject["level$i"]
            val htype = level.htype
            // A single qualifying level is enough to treat the whole list as heading-linked.
            if (htype != null && htype == 18 && level.pStyle?.isNotEmpty() == true) {
                return true
            }
        }
        return false
    }

    /**
     * Build the outline style from a heading-linked ListObject.
     */
    private fun buildOutlineStyle(listObject: ListObject): OdtOutlineStyleElement {
        val levels = mutableListOf<OdtOutlineLevelStyle>()
        for (i in 0 until 9) {
            val zwLevel = listObject["level$i"]
            val htype = zwLevel.htype
            // Levels without htype 18 and a pStyle link are omitted from the outline rather than
            // filled with defaults.
            if (htype == null || htype != 18 || zwLevel.pStyle.isNullOrEmpty()) continue

            val odtLevel = i + 1
            val numFormat = zwListTypeToOdtNumFormat(zwLevel.type)
            val (prefix, suffix) = extractPrefixSuffix(zwLevel.c, odtLevel)
            val listLevelProps = buildListLevelProps(zwLevel)
            val startValue = if (zwLevel.startsWith != 1) zwLevel.startsWith else null

            levels.add(OdtOutlineLevelStyle(
                level = odtLevel,
                numFormat = numFormat,
                numSuffix = suffix,
                numPrefix = prefix,
                startValue = startValue,
                listLevelProperties = listLevelProps
            ))
        }
        return OdtOutlineStyleElement(levels)
    }

    /**
     * Build list-level-properties for image bullets: a 0.5cm image, vertically centred on the line.
     */
    private fun buildImageLevelProps(baseLlProps: OdtListLevelProps?, dims: Pair<Float, Float>?): OdtListLevelProps? {
        val imgWidth = "0.500cm"
        val imgHeight = "0.500cm"
        // The image size is fixed at 0.5cm whatever the base properties hold. Spacing from the
        // base properties is kept.
        return if (baseLlProps != null) {
            baseLlProps.copy(
                width = imgWidth,
                height = imgHeight,
                verticalPos = "middle",
                verticalRel = "line"
            )
        } else {
            OdtListLevelProps(
                width = imgWidth,
                height = imgHeight,
                verticalPos = "middle",
                verticalRel = "line"
            )
        }
    }

    /**
     * Build OdtListLevelProps from ZW list level spacing:
     * - spaceBefore = ml + ti (or ml alone), minLabelWidth = |ti|
     */
    private fun buildListLevelProps(zwLevel: ZWListLevel): OdtListLevelProps? {
        val paraFormat = zwLevel.paraFormat ?: return null
        val ml = paraFormat.ml?.removeSuffix("in")?.toDoubleOrNull() // marginLeft in inches
        val ti = paraFormat.ti?.removeSuffix("in")?.toDoubleOrNull() // textIndent in inches

        // A level with neither margin nor indent gets no list-level properties at all.
        if (ml == null && ti == null) return null

        val spaceBeforeInches: Double?
        val minLabelWidthInches: Double?

        if (ml != null && ti != null) {
            // With ml = 0.5in and ti = -0.25in, spaceBefore is 0.25in and minLabelWidth is 0.25in.
            spaceBeforeInches = ml + ti
            minLabelWidthInches = Math.abs(ti)
        } else if (ml != null) {
            spaceBeforeInches = ml
            minLabelWidthInches = null
        } else {
            spaceBeforeInches = null
            minLabelWidthInches = Math.abs(ti!!)
        }

        return OdtListLevelProps(
            spaceBefore = spaceBeforeInches?.let { inchesToOdtCm(it) },
            minLabelWidth = minLabelWidthInches?.let { inchesToOdtCm(it) }
        )
    }

    /**
     * Check if a ZW list type is a bullet type.
     */
    private fun isBulletType(type: Int): Boolean {
        return type == ZWListType.symbol.value
                || type == ZWListType.disc.value
                || type == ZWListType.circle.value
                || type == ZWListType.square.value
                || type == ZWListType.image.value
                || type == ZWListType.defaultUnorderedList.value
    }

    /**
     * Map ZW list type to ODT num-format string.
     */
    private fun zwListTypeToOdtNumFormat(type: Int): String {
        // Unrecognised types fall back to decimal numbering.
        return when {
            type == ZWListType.decimal.value -> "1"
            type == ZWListType.defaultOrderedList.value -> "1"
            type == ZWListType.lowerAlpha.value -> "a"
            type == ZWListType.upperAlpha.value -> "A"
            type == ZWListType.lowerRoman.value -> "i"
            type == ZWListType.upperRoman.value -> "I"
            // The none type yields an empty num-format, so no number is shown.
            type == ZWListType.none.value -> ""  // none type -> empty number format
            else -> "1"  // fallback
        }
    }

    /**
     * Extract prefix and suffix from ZW level format string by splitting on the
     * level placeholder character.
     * ZW uses char(level - 1) as the placeholder for a level's number.
     */
    private fun extractPrefixSuffix(formatStr: String?, level: Int): Pair<String?, String?> {
        // With no format string there is no prefix, and the suffix "." yields labels like "1.".
        if (formatStr.isNullOrEmpty()) return null to "."
        val charCode = level - 1 // char(0) for level 1, char(1) for level 2, etc.
        val placeholder = Char(charCode)
        val idx = formatStr.indexOf(placeholder)
        // If the string has no placeholder for this level, all of it, including any placeholders
        // for other levels, becomes the suffix.
        if (idx < 0) {
            // No placeholder found — entire string is suffix
            return null to formatStr
        }
        // Prefix is everything before the placeholder (strip other placeholder chars)
        val prefix = stripLevelPlaceholders(formatStr.substring(0, idx))
        // Suffix is everything after the placeholder (strip other placeholder chars)
        val suffix = stripLevelPlaceholders(formatStr.substring(idx + 1))
        return prefix to suffix
    }

    /**
     * Strip ZW level placeholder characters (char(0) through char(8)) from a string.
     */
    private fun stripLevelPlaceholders(text: String): String? {
        // Codes 0 through 8 are the nine level placeholders. Everything from code 9 upward is
        // kept.
        val cleaned = text.filter { it.code > 8 }
        // An empty result becomes null so that no empty prefix or suffix attribute is written.
        return if (cleaned.isEmpty()) null else cleaned
    }

    /**
     * Get a default bullet character for a given level index.
     */
    private fun getBulletCharForLevel(level: Int): String {
        // The three characters cycle with depth, so index 3 gets the same bullet as index 0.
        return when (level % 3) {
            0 -> "\u2022" // bullet •
            1 -> "\u25E6" // white bullet ◦
            2 -> "\u25AA" // black small square ▪
            else -> "\u2022"
        }
    }

    /**
     * Add default paragraph, text, table and table-cell styles.
     * Uses h0 style as the base when available, falling back to hardcoded defaults.
     */
    fun addDefaultStyles(h0Style: ZWDefaultParaStyle? = null, theme: ZWTheme? = null, language: String? = null) {
        val h0Format = h0Style?.textFormat

        // Derive font name and size from h0 style (default paragraph style)
        val fontName: String = h0Format?.ff?.let { resolveZwFont(it, theme) } ?: "Arial"
        // The size is assumed to be in points, and "pt" is appended to it.
        val fontSize: String = h0Format?.size?.let { "${it}pt" } ?: "12pt"
        val fontColor: String? = h0Format?.fgc?.let { zwColorToOdt(it, theme) }
        // A numeric weight takes precedence over the "bold" keyword. Any other fw value leaves the
        // weight unset.
        val fontWeight: String? = h0Format?.fw_i?.toString() ?: if (h0Format?.fw == "bold") "bold" else null
        val fontStyle: String? = if (h0Format?.fs == "italic") "italic" else null

        // h0 paragraph alignment
        val h0Alignment: String = h0Style?.al?.let { zwAlignToOdt(it) } ?: "start"

        // foLanguage/foCountry from the language tag (e.g., "en-US" → foLanguage=en, foCountry=US)
        val foLanguage = language?.substringBefore('-')?.takeIf { it.isNotEmpty() }
        // "en-US" gives language "en" and country "US". "en" gives no country. "-US" gives no
        // language but country "US".
        val foCountry = language?.let { if ('-' in it) it.substringAfter('-') else null }

        // Default paragraph style — derived from h0
        addDefaultStyle(OdtStyleElement(
            family = "paragraph",
            paragraphProperties = OdtParagraphProperties(
                textAlign = h0Alignment
            ),
            textProperties = OdtTextProperties(
                fontName = fontName,
                fontNameAsian = fontName,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                color = fontColor,
                language = foLanguage,
                country = foCountry
            )
        ))
        // Default text (span) style
        addDefaultStyle(OdtStyleElement(
            family = "text",
            textProperties = OdtTextProperties(
                fontName = fontName,
                fontNameAsian = fontName,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = fontStyle,
                color = fontColor,
                language = foLanguage,
                country = foCountry
            )
        ))
        // Default table style
        addDefaultStyle(OdtStyleElement(
            family = "table",
            tableProperties = OdtTableProperties(
                borderModel = "collapsing"
            )
        ))
        // Default table cell style
        addDefaultStyle(OdtStyleElement(family = "table-cell"))
        // Register the default font
        registerFont(fontName)
    }

    /** Compute a structural hash for deduplication. */
    private fun hashOf(vararg parts: Any?): Int {
        // Keys combine part hashes the way data-class hashCode does: one part gives 31*17 + h =
        // 527 + h, two give 16337 + 31*h1 + h2, and a null part adds 0. Int arithmetic wraps on
        // overflow. Equal inputs always give equal keys, so a repeated registration reuses the
        // first generated name.
        var result = 17
        for (part in parts) {
            result = 31 * result + (part?.hashCode() ?: 0)
        }
        return result
    }

    /** Cache key for the given parts; distinct parts with the same tag always get distinct keys. */
    private fun keyOf(vararg parts: Any?): Int {
        val list = parts.toList()
        var key = hashOf(*parts)
        while (true) {
            val seen = keyParts.getOrPut(parts[0] to key) { list }
            if (seen == list) return key
            key++
        }
    }
}
