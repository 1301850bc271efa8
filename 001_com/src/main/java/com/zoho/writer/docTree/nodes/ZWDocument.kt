/*
 * Holds a whole document tree and the operations that build, search and change it. Sections are
 * not kept in one child list: content, header/footer and meta sections each live in their own
 * linked list, and `getSectionObj` picks the right list for each insert or remove. Every section
 * covers a half-open `[start, end)` range of absolute character indices. An insert places the new
 * section after the previous section's end and then shifts every later section through
 * `handleChildIndexChange`, which walks `getNextSection`. `initDesign` has to run before any
 * computed-format lookup, because it creates the design and the para/text format caches that
 * `getKtComputedFormatAt` reads. List numbering helpers read `style.listFormat` and return
 * JSON-copied definitions with the per-list overrides applied.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.design.model.Design
import com.zoho.writer.design.model.ParaFormatCollection
import com.zoho.writer.design.model.TextFormatCollection
import com.zoho.writer.docTree.ImportDocProps
import com.zoho.writer.docTree.ZWNamedRange
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.comments.ZWComments
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.ListUtilsCache
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import com.zoho.writer.TextUtils
import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.styles.GeoTransformation
import com.zoho.writer.docTree.styles.VerticalAlign
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWPageNumberFormat
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.SupportedDateFormats
import com.zoho.writer.utils.Utils
import korlibs.memory.Platform
import kotlin.jvm.JvmOverloads
import com.zoho.writer.SDKSpecific
import com.zoho.writer.design.model.DesignProperties
import com.zoho.writer.design.model.Preset
import com.zoho.writer.docTree.ZRange
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.utils.ListUtils
import korlibs.io.lang.parseInt
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.serialization.json.JsonArray
import com.zoho.writer.EventObject
import com.zoho.writer.docTree.ZWDocRange
import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.FieldData
import com.zoho.writer.docTree.styles.MMInfoMapping
import com.zoho.writer.docTree.styles.MMInfoRequired
import com.zoho.writer.docTree.styles.MapMMInfo
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldData
import com.zoho.writer.docTree.styles.ZWMergeFieldFloatStyle
import com.zoho.writer.ds.DLLNode
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import com.zoho.writer.constants.listLevelNo
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

/**
 * Root node of the tree. `start`/`end` are absolute character indices. When no style is passed,
 * `style` comes from `createDefaultBodyFormat`, which parses the default JSON again for each new
 * document, so documents do not share a defaults object. `docApi` supplies raw formats and
 * characters. When it is null, `getRawFormatAt` returns null.
 */
class ZWDocument(
    override var start: Int = 0,
    override var end: Int = 0,
    override var style: ZWDefaults = createDefaultBodyFormat(),
    var docApi: ZWDocApi? = null
) : AbstractZWParentNode<ZWSection>(), ZWTextContainer, ZWTableContainer, BaseEventHandler by EventHandler() {
    /**
     * `changeLocale` updates this field and `style.language` together. `getLocale` reads only this
     * field.
     */
    var docLocale = "en-US"
    override val type: String
        get() = "document"

    /**
     * These three `lateinit` fields are assigned only in `initDesign`. Calling
     * `getKtComputedFormatAt` or `getTextFormatCollection` before that throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var documentDesign: Design
    lateinit var paraFormatCollection: ParaFormatCollection
    lateinit var textFormatCollection: TextFormatCollection
    val listUtilsCache: ListUtilsCache = ListUtilsCache()
    /**
     * Maps a list id to the sections that use that list, keyed by section id. Registering the same
     * section twice for one list replaces the entry instead of duplicating it.
     */
    private val listCollections = ZWMap<Int, ZWMap<String, ZWSection>>()
    /**
     * Together, the three section lists form the document's real children. `appendChild`, the
     * insert methods and `remove` choose among them by section class through `getSectionObj`.
     */
    val contentSections = ZWDoublyLinkedList<ZWContentSection>()
    val hfSections = ZWDoublyLinkedList<ZWHFSection>()
    val metaSections = ZWDoublyLinkedList<ZWMetaSection>()
    /**
     * Sections whose document-tree build is pending. They are added and removed only through
     * `addToInProgressDTSections` and `removeFromInProgressDTSections`.
     */
    val inProgressDTSections = ZWArrayList<ZWSection>()
    val imageZIndex: ZWArrayList<Int> = ZWArrayList()
    val images: MutableList<CommonImage> = mutableListOf()
    internal val userInfo = ZWMap<String, String>()
    internal val namedRanges = mutableMapOf<Int, MutableSet<ZWNamedRange>>()
    val importDocProps = ImportDocProps()
    var cloneDocument: ZWDocument? = null
    internal val unSupportedFeatures: MutableList<String> = mutableListOf()

    /**
     * Field ids recorded by `pushToConditionalFields`. Lookups are a linear `contains` on this
     * list, and duplicates are kept.
     */
    protected val conditionalFields: ZWArrayList<String> = ZWArrayList()

    /**
     * Maps an outside comment id to a generated id of the form `"zw"` plus 10 random characters.
     * The mapping is created on first request and reused after that, so repeated lookups agree.
     */
    val commentIdMap = mutableMapOf<String, String>()
    var comments: ZWComments? = null
    val listNumber = mutableMapOf<Int, Int>()
    val footNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
    val endNoteList: MutableMap<String, MutableMap<String, String>> = mutableMapOf()
    var imageData: ZWMap<String, ZWFloatObjStyle?> = zwMapOf()
    var isSDKModeOn : Boolean = false
    // Line and paragraph separators, removed from text before it is split into lines
    val charToRemoveRegex = Regex("[\u2028\u2029]")
    /**
     * Merge-field styles that `getMergeFieldsData` scans. Because this is a set, a style equal to
     * one already present is not added twice.
     */
    val mergeFields = mutableSetOf<ZWMergeFieldStyle>()

    override var parent: ZWParentNode<ZWSection>? = null

    override val children: ZWDoublyLinkedList<ZWLeafNode> = ZWDoublyLinkedList()

    /**
     * Adds each line of `text` as a new paragraph at the end of the body. `body` resolves to the
     * first content section and creates one when none exists.
     */
    fun appendText(text: String, style: ZWTextStyle = ZWTextStyle()) {
        insertText(text, style)
    }

    /**
     * Inserts the paragraphs at positions 0, 1, 2… of the body, so multi-line text keeps its line
     * order above the existing content.
     */
    fun prependText(text: String, style: ZWTextStyle = ZWTextStyle()) {
        insertText(text = text, refStyle = style, true)
    }

    /**
     * Splits `text` into lines and builds one paragraph per line, turning every tab into a tab
     * node between text runs. Example: `"a\tb\n\tc"` gives paragraph 1 = text "a", tab, text "b",
     * and paragraph 2 = text "" (the empty piece before the leading tab), tab, text "c".
     */
    private fun insertText(text: String, refStyle: ZWTextStyle, prepend: Boolean = false) {
        // U+2028 and U+2029 are deleted here rather than treated as breaks. `lines()` splits only
        // on `\r\n`, `\n` and `\r`, so only those create new paragraphs.
        var cleansedText : String = charToRemoveRegex.replace(text, replacement = "")
        // An empty input still gives one empty line, so one paragraph holding empty text is still
        // created.
        val lines = cleansedText.lines()
        for ((index, lineText) in lines.withIndex()) {
            var start = lineText.indexOf('\t')

            val para = ZWParagraph()
            if (start == -1) { // Tab not present
                para.createText(text = lineText, refStyle = refStyle)
            } else {
                var originalStart = 0
                do {
                    // Takes the text between the previous tab and this one. It is empty when two
                    // tabs are adjacent or the line starts with a tab, and a run is created even
                    // then.
                    val subString = lineText.substring(startIndex = originalStart, endIndex = start)
                    para.createText(text = subString, refStyle = refStyle)
                    para.createTab()

                    originalStart = start+1
                    start = lineText.indexOf('\t', startIndex = originalStart)
                } while (start != -1)

                // Text is added after the last tab only when the line does not end with that tab.
                // For `"a\t"`, `originalStart` becomes 2, which equals the length, so no trailing
                // run is created.
                if (originalStart != lineText.length) { // Contains Text after tab
                    val subString = lineText.substring(startIndex = originalStart, endIndex = lineText.length)
                    para.createText(text = subString, refStyle = refStyle)
                }
            }
            if (prepend) this.body.insertChildAt(para, index) else this.body.appendChild(para)
        }
    }

    /**
     * Headers and footers are written as two separate arrays, both drawn from `hfSections` by
     * class, each in list order. Content and meta sections are written in their stored list order.
     */
    override fun toJson(): JsonObject {
        return buildJsonObject {
            put("nodeId", nodeId)
            put("start", start)
            put("end", end)
            put("style", style.toStyleJsonElement())
            put("type", type)
            put("contentSections", buildJsonArray {
                for (section in contentSections) {
                    add(section.toJson())
                }
            })
            put("headerSections", buildJsonArray {
                for (section in allHeaderSections) {
                    add(section.toJson())
                }
            })
            put("footerSections", buildJsonArray {
                for (section in allFooterSections) {
                    add(section.toJson())
                }
            })
            put("metaSections", buildJsonArray {
                for (section in metaSections) {
                    add(section.toJson())
                }
            })
        }
    }

    /**
     * Creates a page number field in the given header and footer paragraphs,
     * or in the first paragraphs of the first header and footer sections.
     */
    private fun createPageNumberForHeaderAndFooter(
        headerPara: ZWParagraph? = null,
        footerPara: ZWParagraph? = null,
        headerZWAlignmentType: ZWAlignmentType = ZWAlignmentType.left,
        footerZWAlignmentType: ZWAlignmentType = ZWAlignmentType.left,
        pageNoStartsAt: Int = 1,
        pageNoFormat: ZWPageNumberFormat = ZWPageNumberFormat.decimal
    ) {
        // Both lookups expect at least one header and one footer section to exist, even when the
        // caller passes both paragraphs.
        val headerSection = this.allHeaderSections.first()
        val footerSection = this.allFooterSections.first()
        // A paragraph passed by the caller wins. Otherwise the first child of the first section is
        // used, and that is null when the child is not a paragraph.
        val hPara: ZWParagraph? = headerPara ?: headerSection.firstChild as? ZWParagraph
        val fPara: ZWParagraph? = footerPara ?: footerSection.firstChild as? ZWParagraph
        // A null paragraph also fails this check, because null is not a `ZWHeaderSection`. A
        // header without a leading paragraph therefore stops the call with
        // `IllegalArgumentException`.
        require(hPara?.section is ZWHeaderSection) { "ERROR!!! Header paragraph must belong to header section" }
        require(fPara?.section is ZWFooterSection) { "ERROR!!! Header paragraph must belong to header section" }
        // The page number is always created through the first header and footer sections, with the
        // chosen paragraph passed in.
        headerSection?.createPageNumberUsingPara(
            hPara, headerZWAlignmentType, pageNoStartsAt, pageNoFormat
        )
        footerSection?.createPageNumberUsingPara(
            fPara, footerZWAlignmentType, pageNoStartsAt, pageNoFormat
        )
    }

    /**
     * This will return custom text style id.
     */
    fun saveCustomTextFormat(textStyle: ZWTextStyle, styleName: String): String {
        // The style is cloned so that stripping attributes and setting `info` leaves the caller's
        // style untouched.
        val newTextStyle: ZWTextStyle = (textStyle.clone() as ZWTextStyle)
        removeRedundantTextStyleAttributes(newTextStyle)
        newTextStyle.info = Info(Id = "DefaultParagraphFont", Name = styleName, Custom = true)
        // The id is a random 8-digit number, and it is used as the key in the document's
        // character-style map.
        val custId = Utils.getRandomNumber(8).toString()
        this.style.styles.char[custId] = newTextStyle
        return custId
    }

    /**
     * This will return custom paragraph style id.
     */
    fun saveCustomParaFormat(paraStyle: ZWParaStyle, styleName: String): String {
        val newParaStyle = paraStyle.toZWDefaultParaStyle()
        // A heading level from 1 to 6 selects the stored `h1`–`h6` paragraph style as the base.
        // Any other value, or null, means no base.
        val headingStyle: ZWDefaultParaStyle? = if (newParaStyle.hd != null && (1..6).contains(newParaStyle.hd)) {
            this.style.styles.para["h${newParaStyle.hd}"]
        } else {
            null
        }
        // Attributes are stripped only after `hd` has been read above, because this call sets `hd`
        // to null.
        this.removeRedundantDefaultParaStyleAttributes(newParaStyle)
        // When a heading base exists, the new attributes are merged over it. For example, `hd = 2`
        // starts from `h2`, and the caller's other attributes override it.
        val mergedStyle = (if (headingStyle != null) {
            DocUtil.mergeStyleObject(headingStyle, newParaStyle, ZWDefaultParaStyle.serializer())
        } else {
            newParaStyle
        }) as ZWDefaultParaStyle
        mergedStyle.info = Info("h0", "h0", styleName, Custom = true)
        val custId = Utils.getRandomNumber(8).toString()
        // The style is stored under `"h" + id`, but the bare id is returned. For example, if the
        // id is 12345678 the map key is `"h12345678"`, and lookups must add the `h` prefix.
        this.style.styles.para["h$custId"] = mergedStyle
        return custId
    }

    private fun removeRedundantDefaultParaStyleAttributes(paraStyle: ZWDefaultParaStyle) {
        // Clears `hd`, `ls_data`, `ps_type`, `tc` and `code` on the saved copy, then applies the
        // text-level cleanup to its nested `textFormat` when one exists.
        paraStyle.let {
            it.hd = null
            it.ls_data = null
            it.ps_type = null
            it.tc = null
            it.code = null
            it.textFormat?.let { textFormat -> this.removeRedundantTextStyleAttributes(textFormat) }
        }
    }

    private fun removeRedundantTextStyleAttributes(textStyle: ZWDefaultTextStyle) {
        // Clears the listed text attributes. The hyperlink-only fields `tooltip` and `url` are
        // cleared only when the style is a `ZWTextStyle`.
        textStyle.let {
            it.va = null
            it.char_sty = null
            it.tc = null
            it.tc = null
            it.info = null
            it.st = null
            it.st = null
            if (it is ZWTextStyle) {
                it.tooltip = null
                it.url = null
            }
        }
    }

    /**
     * This method should be used to set locale
     * @param locale - locale code for the document (like 'en', 'as', 'ta', etc..)
     */
    @JvmOverloads
    fun changeLocale(locale: String, supportedDateFormats: String? = null) {
        // When no date format is given, the format is reset to `DDMMYYYY`, so a format set earlier
        // does not survive a locale change.
        docLocale = locale
        this.style.language = locale
        this.style.dateFmt = supportedDateFormats ?: SupportedDateFormats.DDMMYYYY
    }

    /**
     * This method should be used to get locale
     */
    fun getLocale() = docLocale

    override val contentString: String get() {
        // Joins the content strings of all sections in `index` order, as given by
        // `getAllSections`.
        val stringBuilder = StringBuilder()
        this.allSections.forEach { section ->
            stringBuilder.append(section.getContentString())
        }
        return stringBuilder.toString()
    }

    /**
     * This will create a watermark section with style and tb
     */
    fun createTextWaterMark(
        text: String,
        fontFamily: String = "Arimo",
        fontSize: Float = 70f,
        color: String = "rgb(191,191,191)",
        orientation: String = "diagonal",
    ) {
        // Creates a header section when none exists, so the watermark has somewhere to go.
        if (this.allHeaderSections.isEmpty()) {
            this.createHeaderSection(ZWHeaderType.Default).style.sid = "default_header"
        }
        // Every header section gets its own floating object and its own text-box meta section.
        this.allHeaderSections.forEach { section ->
            val para =
                section.allChildren.firstOrNull() as? ZWParagraph
                    ?: section.createParagraph()
            val textStyle = ZWTextStyle()
            textStyle.ff = fontFamily
            textStyle.fgc = color
            textStyle.size = fontSize
            val dimension: ZWDimension =
                TextUtils.getCharSize(text, textStyle, null, if (Platform.isJs || Platform.isWasm) null else TextUtils.fontManager)
            // `"diagonal"` maps to a rotation of 320. Any other orientation string gives 0.
            val rotation = if (orientation == "diagonal") 320 else 0
            // The box is the measured text plus 50 in height and 20 in width. For example, text
            // measuring 400×80 gives a 420×130 box.
            val tbStyle =
                this.getWaterMarkTextBoxStyle(
                    height = dimension.height + 50,
                    width = dimension.width + 20,
                    rotation = rotation
                )
            // The float object carries the text-box style. Its `id` is the link to the text-box
            // section created below.
            para.appendChild(
                ZWFloatObj(
                    0,
                    0,
                    "image",
                    tbStyle
                )
            )
            // The section is created with `tbStyle.id` as its sid. `removeWaterMark` and
            // `getTextBoxImageChar` match floats to sections through this id.
            this.createWMTextBoxSection(tbStyle.id, text, fontFamily, color, fontSize)
        }
    }

    /**
     * This will create a watermark section with style and tb
     */
    @JvmOverloads
    fun createTextWaterMark(
        text: String,
        fontFamily: String = "Arimo",
        fontSize: Float = 70f,
        color: String = "rgb(191,191,191)",
        style: ZWTextBoxStyle
    ) {
        // Unlike the overload above, this one creates no header when there are none, so nothing is
        // added in that case. It always appends a new paragraph rather than reusing the first one.
        this.allHeaderSections.forEach { section ->
            val para =
                section.createParagraph()
            // The given style is cloned for each header, so every inserted float holds its own
            // style object.
            val tbStyle = style.clone() as ZWTextBoxStyle
            para.appendChild(ZWFloatObj(0, 0, "image", tbStyle))
            this.createWMTextBoxSection(tbStyle.id, text, fontFamily, color, fontSize)
        }
    }

    /**
     * This will just provide text box section, it will be used to create text box watermarks
     */
    private fun createWMTextBoxSection(
        sid: String,
        text: String,
        ff: String,
        fgc: String,
        size: Float
    ) {
        // The new text-box section is appended to the meta sections, and its sid is the watermark
        // style id.
        val section = this.createTextBoxSection(sid)
        val para = section.createParagraph()
        val textStyle = ZWTextStyle()
        textStyle.ff = ff
        textStyle.fgc = fgc
        textStyle.size = size
        para.createText(text = text, txtStyle = textStyle)
    }

    /**
     * Text box style helper for watermark
     */
    private fun getWaterMarkTextBoxStyle(height: Float, width: Float, unit: String = "px", rotation: Int = 320): ZWTextBoxStyle {
        // Builds a text-box style for a watermark: drawn behind the text, centred horizontally and
        // vertically on the margin, with contents centred vertically, no background, and a
        // zero-width dashed border on all sides.
        val textBoxStyle = ZWTextBoxStyle(height, unit, width, unit)
        textBoxStyle.wrapType = ZWWrapType.behind
        textBoxStyle.wm_info = WatermarkInfo.text
        textBoxStyle.rotation = rotation
        textBoxStyle.geo_transformation = GeoTransformation.defaultTrue
        textBoxStyle.positionH =
            ZWPositionH(from = "margin", type = "align", alignVal = "center")
        textBoxStyle.positionV =
            ZWPositionV("center", "margin", "align")
        textBoxStyle.render_type = "float"
        textBoxStyle.verticalAlign = VerticalAlign.middle
        textBoxStyle.bgc = "none"
        textBoxStyle.borders = ZWBorders().apply {
            setAll(ZWBorderValue.defaultBorder.also {
                it.width = "0px"
                it.type = "dashed"
            })
        }
        return textBoxStyle
    }

    // Removes the water marks found in the header sections.
    fun removeWaterMark() {
        // Remove zwfloatobj node then remove zwtextboxsection.
        val imageDataToRemove = arrayListOf<Pair<ZWParagraph, ZWRun>>()
        // Matches are collected first and removed afterwards, so no paragraph's run list is
        // changed while it is being iterated.
        val sidsToRemove = arrayListOf<String>()
        for (hfSection in allHeaderSections) {
            for (rootCh in hfSection.allChildren) {
                if (rootCh !is ZWParagraph) {
                    continue
                }
                for (ch in rootCh.allChildren as ZWDoublyLinkedList<ZWRun>) {
                    val chStyle = ch.style
                    // A run counts as a watermark when its style is a floating-object style with
                    // `wm_info` set.
                    if (chStyle is ZWFloatObjStyle && chStyle.wm_info != null) {
                        imageDataToRemove.add(Pair(rootCh, ch))
                        // Only text-box styles have a linked meta section, so only their ids are
                        // queued for section removal.
                        if (chStyle is ZWTextBoxCommonStyle) {
                            sidsToRemove.add(chStyle.id)
                        }
                    }
                }
            }
        }

        for ((key, value) in imageDataToRemove) {
            // Removes each watermark run from the paragraph it was found in.
            key.remove(value)
        }
        // Text-box meta sections are matched by sid against the collected ids. They are gathered
        // first and removed afterwards, again to avoid changing the list during iteration.
        if (sidsToRemove.isNotEmpty()) { // remove textbox meta section.
            val metaSectionsToRemove = arrayListOf<ZWMetaSection>()
            for (metaSec in metaSections) {
                if (metaSec is ZWTextBoxSection) {
                    if (sidsToRemove.contains(metaSec.style.sid)) {
                        metaSectionsToRemove.add(metaSec)
                    }
                }
            }
            for (metaSec in metaSectionsToRemove) {
                this.remove(metaSec)
            }
        }
    }

    fun createImageWaterMark() {}

    /**
     * Builds the document design from the document styles and fills the format caches
     */
    fun initDesign() {
        // Builds the design from the current styles, theme and style UI info.
        val designProps = DesignProperties(style.styles, style.theme, style.styleUIInfo)
        documentDesign = Design(designProps)
        // The paragraph cache is filled before the text collection is built, because
        // `TextFormatCollection` is constructed with this paragraph collection.
        paraFormatCollection = ParaFormatCollection()
        paraFormatCollection.updateCache(documentDesign.computedStyles.para)
        textFormatCollection = TextFormatCollection(paraFormatCollection)
        textFormatCollection.updateCache(documentDesign.computedStyles.char)
        // The event fires only after all three `lateinit` fields are set, so listeners can use
        // them right away.
        trigger("design/initialized", this)
    }

    fun setDesign(preset: Preset) {
        // Changes only the stored styles, UI info and theme. `documentDesign` and the format
        // caches are rebuilt only by `initDesign`.
        style.changeStyles(preset.styles)
        style.changeStyleUIInfo(preset.styleUIInfo)
        style.changeTheme(preset.theme)
    }

    fun createContentSection(start: Int = 0, end: Int = 0, style: ZWContentSectionStyle): ZWContentSection {
        // `appendChild` places the new section after the previous section's end and shifts the
        // sections that follow.
        val newSection = ZWContentSection(start, end, style)
        appendChild(newSection)
        return newSection
    }

    fun getFirstContentSectionWidth(): Float {
        // Falls back to the letter page width when there is no content section
        return ConvertUtil.anyToPxAsFloat(contentSections.first?.style?.pw ?: ZWContentSectionStyle.letter.pw)
    }

    fun removeAllSections() {
        // Clears meta, then header/footer, then content sections. For each one it clears its
        // queue, unbinds its progress event and fires `section/removed`, and the whole run is
        // wrapped in before/after reset events. Going around `remove` means no index shifting and
        // no `postProcessChildDelete` call.
        trigger("Document/beforeTreeReset")

        val metaSectionItr = metaSections.iterator()
        while (metaSectionItr.hasNext()) {
            val metaSec = metaSectionItr.next()
            removeSectionProgress(metaSec)
            metaSections.remove(metaSec)
        }
        val hfSectionItr = hfSections.iterator()
        while (hfSectionItr.hasNext()) {
            val hfSec = hfSectionItr.next()
            removeSectionProgress(hfSec)
            hfSections.remove(hfSec)
        }
        val sectionItr = contentSections.iterator()
        while (sectionItr.hasNext()) {
            val section = sectionItr.next()
            removeSectionProgress(section)
            contentSections.remove(section)
        }

        trigger("Document/afterTreeReset")
    }

    fun removeSection(section: ZWSection) {
        // Empties the section's children and removes it from its typed list. Unlike `remove`, this
        // neither shifts later sections nor changes the document end.
        section.children.clear()
        removeSectionProgress(section)
        when (section) {
            is ZWContentSection -> {
                contentSections.remove(section)
            }
            is ZWHFSection -> {
                hfSections.remove(section)
            }
            is ZWMetaSection -> {
                metaSections.remove(section)
            }
        }
    }

    /**
    * To get the index of the float image node having the given id.
    */
    fun getFloatImageIndex(nodeId: String, imageId: String): Int {
        // Searches sections from the last one to the first. The first section whose node map holds
        // `nodeId` as a paragraph answers, using that paragraph's own float-image index. Returns
        // -1 when no section does.
        val sections = allSections
        for (i: Int in sections.getLength() - 1 downTo 0) {
            val section: ZWSection = sections[i]
            val currNode: ZWLeafNode? = section.nodes[nodeId]
            if (currNode == null) {
                continue
            } else if (currNode is ZWParagraph) {
                return currNode.getFloatImageIndex(imageId)
            }
        }
        return -1
    }

    /**
    * Removes the section from the current section build in progress and unbinds the events
    */
    fun removeSectionProgress(section: ZWSection) {
        // Clears the section's build queue and detaches the document's progress handler before
        // announcing the removal.
        section.clearQueue()
        unbindSectionEvent(section)
        trigger("section/removed", section)
    }

    /**
    * Tells whether the section build is in progress for any of the content section
    */
    fun isContentSectionBuildInProgress(): Boolean {
        // Returns true as soon as any content section reports a build in progress. Header, footer
        // and meta sections are not checked.
        for (contSection in contentSections) {
            if (contSection.isBuildInProgress()) {
                return true
            }
        }
        return false
    }

    /**
    * Binds the section events
    */
    fun bindSectionEvent(section: ZWSection) {
        // Both handlers are bound as references to this document's methods, so the same reference
        // can be passed to `off` later.
        section.on("sectionbuild/progress", this::handleNodeBuildProgress)
        section.on("Document/refresh/docviews", this::handleRefreshDocViews)
    }

    /**
    * Unbinds the section events
    */
    fun unbindSectionEvent(section: ZWSection) {
        section.off("sectionbuild/progress", this::handleNodeBuildProgress)
    }

    fun handleNodeBuildProgress(args: Array<out Any?>?) {
    }

    fun handleRefreshDocViews(args: Array<out Any?>) {
        // Re-fires the section's refresh request on the document, so listeners bound to the
        // document also see it.
        trigger("Document/refresh/docviews");
    }

    /**
     * create Content Section
     */
    fun createContentSection(): ZWContentSection {
        // Creates a content section with its default style and appends it after the last existing
        // section.
        val newSection = ZWContentSection()
        appendChild(newSection)
        return newSection
    }

    fun getDefaultTextStyle(): ZWDefaultTextStyle {
        // When `h0` exists but has no `textFormat`, a new one is created and attached to `h0`, so
        // later calls return that same object. When `h0` itself is missing, the new style is
        // returned but stored nowhere.
        val h0: ZWDefaultParaStyle? = style.styles.para["h0"]
        return h0?.textFormat ?: ZWDefaultTextStyle().also {
            style.styles.para["h0"]?.textFormat = it
        }
    }

    fun pushToConditionalFields(id: String) {
        // Duplicates are not checked, so pushing the same id twice stores it twice.
        conditionalFields.add(id)
    }

    fun isFieldIdInConditionalFields(id: String): Boolean {
        return conditionalFields.contains(id)
    }

    fun getTreeNodeAtIndex(idx: Int): ZWLeafNode? {
        // Get the section at given index then act on the tree.
        var sec: ZWSection? = this.getSectionByIdx(idx) ?: return null
        val section: ZWSection = sec!!
        if (section.index == idx)  {
            return section
        }
        return getTreeNode(section, idx)
    }

    /**
     * Clean SDK Document
     */
    @SDKSpecific
    fun cleanSDKDocument() {
        val sdk = this
        // Does nothing when there is no referred node. Otherwise it resets the style to a clone of
        // the referred node's style, empties all three section lists, and copies the referred
        // node's start and end.
        val ogNode = sdkInfo.referredNode
        if(ogNode != null) {
            sdk.style = ogNode.style.clone() as ZWDefaults
            sdk.contentSections.clear()
            sdk.hfSections.clear()
            sdk.metaSections.clear()
            sdk.start = ogNode.start;
            sdk.end = ogNode.end;
        }
    }

    /**
     * Get the sdk node from the index value
     */
    fun getSDKNodeAtIndex(idx: Int): ZWLeafNode? {
        allChildren
        // Looks in this document first and announces any section found. When nothing is found
        // locally, it clones the matching node from the referred document and links the clone back
        // to its source through `sdkInfo.referredNode`.
        var leafNode = getTreeNodeAtIndex(idx)
        if(leafNode is ZWSection) {
            trigger("doctree/node/cloned", leafNode)
        }
        if(leafNode == null  && sdkInfo.referredNode != null) {
            val ogNode = (sdkInfo.referredNode as? ZWDocument)?.getTreeNodeAtIndex(idx)
            leafNode = ogNode?.clone()
            leafNode?.sdkInfo?.referredNode = ogNode
            if(leafNode != null) {
                trigger("doctree/node/cloned", leafNode)
            }
        }
        return leafNode
    }

    /**
     * Get the SDK node from the range value
     */
    fun getSDKNodeAtRange(range: ZRange): ZWLeafNode? {
        return getSDKNodeAtIndex(range.start)
    }

    fun getRootSectionType(index: Int): String {
        // Returns an empty string when no section covers the index.
        return getRootSectionAt(index)?.sectionType ?: ""
    }

    fun getRootSectionAt(index: Int): ZWSection? {
        // A text-box section is not returned itself. Its `rangeIndex` is looked up instead, and
        // the section found there is returned.
        val section = this.getSectionByIdx(index)
        return when (section) {
            null -> null
            is ZWTextBoxSection -> {
                this.getSectionByIdx(section.rangeIndex)
            }
            else -> {
                section
            }
        }
    }

    /**
     * Walks the children from the last one and returns the node starting at the given index,
     * descending into non-paragraph parents that start before it
     */
    fun getTreeNode(node: ZWParentNode<out ZWLeafNode>, index: Int): ZWLeafNode? {
        node.allChildren
        // Child starts are relative to the parent's absolute start. For example, with `absStart`
        // 100 and children starting at 0, 10 and 25, index 112 skips the child at 125 and takes
        // the child at 110. It returns that child directly unless it is a non-empty, non-paragraph
        // parent, which it then searches. Index 110 returns that child itself.
        var currentChild = node.lastChild
        val parentStartIndex = node.absStart

        while (currentChild != null) {
            val childStart = parentStartIndex + currentChild.start
            when {
                childStart == index -> {
                    return currentChild
                }
                childStart < index -> {
                    return (if (currentChild is ZWParentNode<*> && currentChild.allChildren.isNotEmpty() && currentChild !is ZWParagraph)
                        getTreeNode(currentChild, index) else currentChild)
                }
                else -> {
                    currentChild = currentChild.prev as ZWLeafNode?
                }
            }
        }
        return null
    }

    fun getSectionByIdx(idx: Int): ZWSection? {
        // Ranges are half-open, so a section with `start == end` never matches, and an index equal
        // to a section's end belongs to the next section. Sections are checked in `index` order,
        // and the first match wins.
        for (section in allSections) {
            if (section.start <= idx && idx < section.end) {
                return section
            }
        }
        return null
    }

    fun createHeaderSection(start: Int = 0, end: Int = 0, style: ZWHeaderSectionStyle): ZWHeaderSection {
        // Each of these creation helpers builds the section and appends it. The typed-list
        // placement and index shifting happen in `appendChild`.
        val hSection = ZWHeaderSection(start, end, style)
        appendChild(hSection)
        return hSection
    }

    fun createHeaderSection(type: ZWHeaderType, id: String = Utils.getRandomString(8)): ZWHeaderSection {
        val hSection = ZWHeaderSection(type, id)
        appendChild(hSection)
        return hSection
    }

    fun createFooterSection(start: Int = 0, end: Int = 0, style: ZWFooterSectionStyle): ZWFooterSection {
        val fSection = ZWFooterSection(start, end, style)
        appendChild(fSection)
        return fSection
    }

    /**
     * create Footer Section
     */
    fun createFooterSection(type: ZWFooterType, id: String = Utils.getRandomString(8)): ZWFooterSection {
        val fSection = ZWFooterSection(type, id)
        appendChild(fSection)
        return fSection
    }
    fun getListStartingNo(node: ZWParagraph, id: String, level: Int): Int {
        // The list id is also needed as an integer, to compare it with the previous paragraph's
        // `ls_data.id`.
        val integerId = id.parseInt()
        val listObj: ListObject? = getListObj(id)
        // Throws `IllegalStateException` when `level` is negative or the list definition cannot be
        // found.
        return if (level >= 0 && listObj != null) {
            // Starts from the level's `startsWith` in the resolved definition, which already
            // includes any start override from `getListObj`.
            var no = listObj["level$level"].startsWith
            val section = node.section
            val currentLists = section?.lists?.get(id)
            val prevNodeFormat =
                if (node.prev is ZWParagraph) (node.prev as ZWParagraph).style else null
            if (prevNodeFormat != null) {
                // a nested level that follows a paragraph of another list sharing the same abstract list
                // takes its start number from that list
                if (level > 0 && ListUtils.isList(
                        this,
                        prevNodeFormat
                    ) && prevNodeFormat is ZWListParaStyle
                    && integerId != prevNodeFormat.ls_data.id
                    && ListUtils.isListIdSharingCommonAbstractId(this, integerId)
                    && (currentLists == null || currentLists.length != 1) && currentLists?.get(
                        0
                    ) != node
                ) {
                    // In the case above, the number comes from the previous paragraph's list
                    // definition. If that definition or level is missing, it falls back to the
                    // unset marker and so to 1 below.
                    val prevListObj =
                        getListObj(
                            prevNodeFormat.ls_data.id.toString()
                        )
                    no = prevListObj?.get("level$level")?.startsWith ?: Int.MIN_VALUE
                }
            }
            // no start number defined, numbering begins at 1
            if (no == Int.MIN_VALUE) no = 1
            no
        } else
            throw IllegalStateException("ERROR!! level or listObj is null")
    }

    fun updateListCollection(listId: Int, section: ZWSection) {
        // Creates the inner map on first use for a list id.
        if (listCollections[listId] == null) listCollections[listId] = ZWMap<String, ZWSection>()
        listCollections[listId]?.put(section.id, section)
    }

    fun getAllSectionWithListId(listId: Int): List<ZWSection> {
        // Sections are ordered by start. An unknown list id gives an empty list.
        return listCollections[listId]?.values?.toList()?.sortedBy { it.start }
            ?: ZWArrayList()
    }

    fun doesListDefinitionContainStartOverride(
        id: String,
        level: Int
    ): Boolean {
        // Reads the list's own `nums` entry, not the merged definition, so this answers only
        // whether this list overrides the start for that level.
        val numObj = getRawNumObj(
            id
        )
        // True only when `level` is non-negative and the override for that level, keyed by the
        // level as a string, has a `startsWith` value. For example, level 2 looks up `"2"`.
        return if (level >= 0 && numObj?.startOverride
                ?.get(level.toString())?.startsWith != null
        ) {
            true
        } else false
    }

    fun createFootNoteSection(id: String): ZWFootNoteSection {
        val section = ZWFootNoteSection(id)
        appendChild(section)
        return section
    }

    fun getPreviousSection(section: ZWSection): ZWSection? {
        // A linked previous sibling is returned first. When there is none, the last content
        // section is used for a content section. For a header/footer or meta section, the last
        // header/footer or last meta section is used, whichever ends later. For example, if they
        // end at 500 and 620, the meta section is chosen, and `appendChild` starts the new section
        // at 620.
        return if (section.prev != null) section.prev as ZWSection
        else if (section is ZWContentSection) contentSections.lastOrNull() else if (section is ZWHFSection || section is ZWMetaSection) hfSections.lastOrNull()
            ?.let { lastHHFSection ->
                metaSections.lastOrNull()?.let { lastMetaSection ->
                    if (lastHHFSection.end > lastMetaSection.end) lastHHFSection else lastMetaSection
                } ?: lastHHFSection
            } ?: metaSections.lastOrNull() ?: contentSections.lastOrNull()
        else null
    }

    fun getNextSection(section: ZWSection): ZWSection? {
        // A linked next sibling is returned first. When there is none, the result is the earliest
        // header/footer or meta section that starts after this section's start, or null. This
        // fallback never returns a content section.
        return if (section.next != null) section.next as ZWSection
        else {
            hfSections.firstOrNull {
                it.start > section.start
            }?.let { nextHHFSection ->
                metaSections.firstOrNull {
                    it.start > section.start
                }?.let { nextMetaSection ->
                    if (nextHHFSection.start < nextMetaSection.start) nextHHFSection else nextMetaSection
                } ?: nextHHFSection
            } ?: metaSections.firstOrNull {
                it.start > section.start
            }

        }
    }

    override fun handleChildIndexChange(offset: Int, child: ZWLeafNode, indexDelta: Int) {
        // Walks every later section across the typed lists, shifting its indices by `offset` and
        // its cached list position by `indexDelta`. It then moves the document end and passes the
        // change further up.
        var currChild = getNextSection(child as ZWSection)
        while (currChild != null) {
            currChild.updateIndices(offset)
            if (indexDelta != 0) currChild.cachedIndexAtParent += indexDelta
            currChild = getNextSection(currChild)
        }
        updateEnd(offset)
        handleIndexChange(offset)

    }

    override fun postProcessChildInsert(child: ZWSection, refChild: ZWLeafNode, position: String) {
        // Binds the node-level forwarding on the section before `section/added` fires, so
        // listeners reacting to that event already see its node events.
        bindSectionEvents(child)
        trigger("section/added", child, refChild, position)
    }

    override fun postProcessChildDelete(child: ZWSection) {
        // Unbinds the section's progress handler before `section/removed` fires.
        unbindSectionEvent(child)
        trigger("section/removed", child)
    }

    fun bindSectionEvents(section: ZWSection) {
        // Re-fires each added, removed or modified event from the section's `nodesToUpdate` on the
        // document, so listeners need to bind to the document only once. The handlers are
        // anonymous lambdas.
        section.nodesToUpdate.on("Document/NodeAdded", { params ->
            this.trigger("Document/NodeAdded", params)
        })
        section.nodesToUpdate.on("Document/NodeRemoved", { params ->
            this.trigger(
                "Document/NodeRemoved",
                params
            )
        })
        section.nodesToUpdate.on("Document/NodeModified", { params ->
            this.trigger(
                "Document/NodeModified",
                params
            )
        })
    }

    fun addNamedRange(index: Int, namedRange: ZWNamedRange) {
        // Named ranges are grouped by start index. Each index keeps a set, so an equal range added
        // twice is stored once.
        if (namedRanges.containsKey(index)) {
            namedRanges[index]?.add(namedRange)
        } else {
            namedRanges[index] = mutableSetOf(namedRange)
        }
    }

    fun getBody(): ZWContentSection {
        // Creates a content section with the default style when the document has none, so this
        // call always returns a section.
        if (contentSections.isEmpty()) {
            createContentSection()
        }
        return contentSections.first!!
    }

    fun setBackgroundColor(rgbColor: String) {
        // Writes the page background into the document's default style.
        getStyle().setPageBackground(rgbColor)
    }

    fun getHeader(): ZWHeaderSection {
        // Finds the header whose `nodeId` is `"default_header"`. `first()` throws when there is
        // none.
        val headerSection = allHeaderSections.filter {
            it.nodeId == "default_header"
        }
        return headerSection.first()
    }

    fun getUserId(name: String): String{
        // Every new name is mapped to the same `Utils.commentZUID` value, and the value is then
        // cached per name.
        if(!userInfo.contains(name))
            userInfo[name] = Utils.commentZUID
        return userInfo[name]!!
    }

    fun getCommentId(commentId: String): String{
        // Generates the id on the first request for a comment id and returns the stored value
        // after that.
        if(!commentIdMap.contains(commentId))
            commentIdMap[commentId] = "zw" + Utils.getRandomString(10)
        return commentIdMap[commentId]!!
    }

    fun getFooter(): ZWFooterSection {
        // Same lookup as `getHeader`, using the `"default_footer"` node id.
        val footerSection = allFooterSections.filter {
            it.nodeId == "default_footer"
        }
        return footerSection.first()    }

    fun setEndNoteProps(props: ZWNoteProps) {
        // Props are stored only when `fmt` is set. They are written to the first content section,
        // which has to exist.
        props.fmt?.let {
            contentSections.first!!.style.endNoteProps = props
        }
    }

    fun setFootNoteProps(props: ZWNoteProps) {
        props.fmt?.let {
            contentSections.first!!.style.footNoteProps = props
        }
    }

    fun getEndNoteProps(): ZWNoteProps? {
        // The note getters and setters all read or write the first content section's style.
        return contentSections.first!!.style.endNoteProps
    }

    fun getFootNoteProps(): ZWNoteProps? {
        return contentSections.first!!.style.footNoteProps
    }

    fun getHeaderSection(zwHeaderType:ZWHeaderType):ZWHeaderSection?  {
        // Compares the header's `hfType` with the enum's `value`. The `Int` overloads below
        // compare the raw number instead.
        hfSections?.forEach {
            (it as? ZWHeaderSection)?.apply {
                if(hfType == zwHeaderType.value)
                    return this
            }
        }
        return null

    }

    fun getFooterSection(zwFooterType: ZWFooterType):ZWFooterSection?  {
        hfSections?.forEach {
            (it as? ZWFooterSection)?.apply {
                if(hfType == zwFooterType.value)
                    return this
            }
        }
        return null

    }

    fun getHeaderSection(zwHeaderType:Int):ZWHeaderSection?  {
        hfSections?.forEach {
            (it as? ZWHeaderSection)?.apply {
                if(hfType == zwHeaderType)
                    return this
            }
        }
        return null

    }

    fun getFooterSection(zwFooterType: Int):ZWFooterSection?  {
        hfSections?.forEach {
            (it as? ZWFooterSection)?.apply {
                if(hfType == zwFooterType)
                    return this
            }
        }
        return null

    }

    fun getNodesBetweenIndex(
        type: String = "*",
        start: Int,
        end: Int,
        node: ZWLeafNode? = null
    ): ZWArrayList<ZWLeafNode> {
        // Collects nodes that overlap `start` to `end`, searching only the given node or the
        // section that holds `start`. Each matching node comes before its descendants. Paragraphs
        // are returned but not searched inside.
        var cStart = 0
        var cEnd = 0
        var cNodes = ZWArrayList<ZWLeafNode>()
        val nodes = ZWArrayList<ZWLeafNode>()
        val node = node ?: getSectionByIdx(start)

        val longtypeNode = node as? ZWParentNode<ZWLeafNode>

        val children = longtypeNode?.allChildren ?: ZWArrayList()

        val len = children.size

        for (i in 0 until len) {
            val child = children[i]
            cStart = child.index
            // end index one after the last char
            cEnd = child.getEndIndex() + 1

            // Children ending at or before `start` are skipped. For example, with start 5, a child
            // covering 0 to 5 is left out.
            if (cEnd > start) {
                // The scan stops at the first child starting at or after `end`, unless that child
                // starts exactly at `start`. For a collapsed range with start and end both 5, a
                // child at 5 is still included and a child at 9 stops the scan.
                if (cStart >= end && cStart > start) {
                    return nodes
                }

                if (child.type == type || type == "*") {
                    nodes.add(child)
                }

                // Paragraphs are not searched inside, so runs never appear in the result. Other
                // non-empty parents such as tables are searched with the same bounds.
                if (child.type != "para" && child is ZWParentNode<*> && child.children.isNotEmpty()) {
                    cNodes = getNodesBetweenIndex(type, start, end, child)
                    for (i in cNodes!!) {
                        nodes.add(i)
                    }
                }
            }
        }
        return nodes
    }

    fun getCurrentOperation(): String {
        // Fixed value, whatever the document's current state.
        return "load"
    }

    fun getComputedFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): ZWStyle? {
        // Same as `getKtComputedFormatAt`.
        return getKtComputedFormatAt(index, type, headerType, node)
    }

    override fun getRawFormatAt(idx: Int): ZWStyle? {
        // Reads the raw format from `docApi` and returns null when no API is set.
        return if(docApi != null) {
            docApi?.getRawFormatAt(idx)
        } else null
    }

    fun getKtComputedFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): ZWStyle? {

        // Computes the format shown at `index` for the requested kind. `"para"` resolves through
        // the paragraph cache and `"text"` through the text cache, and both are then rendered
        // against the design theme. Any other type returns the raw format from `docApi`.
        var format: ZWStyle? = null
        try {
            var type = type
            run {
                // The raw format is cloned, so the type checks below never touch the stored
                // object.
                format = docApi?.getRawFormatAt(index)?.clone()
            }
            if (format == null || format!!.type == null) {
            }
            // When the raw format reports another type and is neither a text style nor a paragraph
            // style, its own type decides the branch below.
            if (format != null && format!!.type != type && format !is ZWTextStyle && format !is ZWParaStyle) {
                type = format!!.type!!
            }
            when (type) {
                "para", "paragraph" -> {
                    // This branch casts `node` to `ZWParagraph`, so a paragraph must be passed
                    // when `type` is `"para"` or `"paragraph"`.
                    format = paraFormatCollection.getParaFormat(
                        index,
                        this,
                        node as ZWParagraph
                    )
                    format = DocUtil.getRenderingParaFormat(format as ZWDefaultParaStyle, getDocumentDesign().designProperties.theme) as ZWStyle?
                    return format
                }
                "text" -> {
                    format = getTextFormatCollection().getTextFormat(index, this, node)
                    // Only plain text styles are rendered against the theme. A link text style is
                    // returned as the computed style, through the final `return format`.
                    if (format is ZWTextStyle && format !is ZWLinkTextStyle) {
                        val rText = DocUtil.getRenderingTextFormat(
                            format as ZWDefaultTextStyle,
                            getDocumentDesign().designProperties.theme
                        )
                        return rText as ZWTextStyle
                    }
                }
                else -> return docApi?.getRawFormatAt(index)
            }

            return format
        } catch (e: Exception) {
            // On any exception, a warning is printed and the exception is thrown again as an
            // `Error` that carries the original message.
            getComputedFormatAtOldFlow(index, type, headerType, node)
            throw (Error("ERROR at getKtComputedFormatAt " + e.message))
        }
    }

    /**
     * Logs a warning when the old computed-format flow is hit.
     */
    fun getComputedFormatAtOldFlow(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ) {
        // Prints a console warning only and returns nothing.
        println("Warning!!! I just hitted the getComputedFormatAtOldFlow")

    }

    fun getComputedParaFormatAt(
        index: Int,
        type: String,
        headerType: Int?,
        node: ZWLeafNode?
    ): Any? {
        // Same as `getKtComputedFormatAt`, typed as `Any?`.
        return getKtComputedFormatAt(index, type, headerType, node)
    }

    fun getCharAt(index: Int): String {
        // Returns an empty string when no document API is set.
        return docApi?.getCharAt(index) ?: ""
    }

    private fun canIterateHFSection(hfSection: ZWHFSection): Boolean {
        // A section with more than one child counts, and so does one whose only child is a
        // paragraph with content. A single empty paragraph, or no children at all, is skipped.
        if (hfSection.children.size > 1) return true
        val firstChild = hfSection.children.firstOrNull()
        if (firstChild is ZWParagraph && firstChild.children.isNotEmpty()) return true
        return false
    }

    override val textContent: String get() {
        // Headers come first, then content, then footers. Empty header and footer sections are
        // skipped, and meta sections such as text boxes and notes are left out.
        val builder = StringBuilder()
        for (it in getAllHeaderSections())
            if (canIterateHFSection(it)) builder.append(it.getTextContent())
        for (it in contentSections)
            builder.append(it.getTextContent())
        for (it in getAllFooterSections())
            if (canIterateHFSection(it)) builder.append(it.getTextContent())
        return builder.toString()
    }

    override val tables: ZWArrayList<ZWTable> get() {
        // Unlike `textContent`, this also collects tables from meta sections, in content,
        // header/footer, then meta order.
        val tables = zwArrayListOf<ZWTable>()
        for (section in contentSections + hfSections + metaSections) {
            tables.addAll(section.getTables())
        }
        return tables
    }

    fun getSection(sid: String): ZWSection? {
        // Looks up by `style.sid`, searching content, then header/footer, then meta sections, and
        // returns the first match.
        for (section in contentSections + hfSections + metaSections)
            if (section.style.sid == sid) return section
        return null
    }

    fun getTextBoxImageChar(textBoxSection: ZWTextBoxSection): ZWFloatObj? {
        // Finds the floating object whose style id equals the text-box section's sid, the same
        // link the watermark code creates. Only content and header/footer paragraphs are searched.
        val sid = textBoxSection.style.sid
        getAllNonMetaSections().forEach { section ->
            section.allParagraphs.forEach { para ->
                para.allChildren.forEach { run ->
                    if (run is ZWFloatObj && run.style.id == sid) return run
                }
            }
        }
        return null
    }

    fun getContentSectionById(id: String): ZWContentSection? {
        return contentSections.firstOrNull { it.nodeId == id }
    }

    fun getHeaderSectionById(id: String): ZWHeaderSection? {
        return hfSections.firstOrNull { (it is ZWHeaderSection) && (it.nodeId == id) } as ZWHeaderSection
    }

    fun getFooterSectionById(id: String): ZWFooterSection? {
        return hfSections.firstOrNull { (it is ZWFooterSection) && (it.nodeId == id) } as ZWFooterSection
    }

    fun getMetaSectionById(id: String): ZWMetaSection? {
        return metaSections.firstOrNull { it.nodeId == id } as ZWMetaSection
    }

    fun getAllHeaderSections(): ZWArrayList<ZWHeaderSection> {
        // Walks the `hfSections` chain through `next` links and keeps only header sections, in
        // list order.
        val headers = ZWArrayList<ZWHeaderSection>()
        var currSection = hfSections.first
        while (currSection != null) {
            if(currSection != null && currSection is ZWHeaderSection)
                headers.add(currSection)
            currSection = currSection?.next as ZWHFSection?
        }
        return headers
    }

    fun getAllFooterSections(): ZWArrayList<ZWFooterSection> {
        val footers = ZWArrayList<ZWFooterSection>()
        var currSection = hfSections.first
        while (currSection != null) {
            if(currSection is ZWFooterSection)
                footers.add(currSection)
            currSection = currSection?.next as ZWHFSection?
        }
        return footers
    }

    fun getAllSectionsByType(type: String): ZWArrayList<out ZWSection> {
        // `"header"` and `"footer"` select by class. The three meta names filter meta sections by
        // `secType`. Any unknown type falls back to the content sections.
        return when (type) {
            "header" -> getAllHeaderSections()
            "footer" -> getAllFooterSections()
            "content" -> ZWArrayList<ZWSection>().apply { addAll(contentSections) }
            "textbox", "endnote", "footnote" -> {
                ZWArrayList<ZWMetaSection>().apply {
                    addAll(metaSections.filter { it.secType == type })
                }
            }

            else -> ZWArrayList<ZWSection>().apply { addAll(contentSections) }
        }
    }

    fun getAllSections(): ZWArrayList<ZWSection> {
        // Merges all three lists and sorts them by `index`. `getAllSectionListByOrder` below sorts
        // by `start` instead.
        val sections =
            (contentSections + hfSections + metaSections).sortedBy { it.index }
        return zwArrayListOf<ZWSection>().apply { addAll(sections) }
    }

    fun getAllNonMetaSections(): ZWArrayList<ZWSection> {
        val sections = (contentSections + hfSections).sortedBy { it.index }
        return zwArrayListOf<ZWSection>().apply { addAll(sections) }
    }

    fun getAllSectionListByOrder(): ZWArrayList<ZWSection> {
        val result = ZWArrayList<ZWSection>()
        result.addAll(contentSections)
        result.addAll(hfSections)
        result.addAll(metaSections)

        // Sorting is skipped for zero or one section.
        if (result.size > 1) {
            result.sortBy { it.start }
        }

        return result
    }

    fun getFirstContentSection(): ZWContentSection? {
        return this.contentSections.getFirst()
    }

    fun getLastContentSection(): ZWContentSection? {
        return this.contentSections.getLast()
    }

    fun updateAllListItemsFromCurrentList(id: Int, para: ZWParagraph) {
    }

    fun addToInProgressDTSections(section: ZWSection) {
        inProgressDTSections.add(section)
    }

    fun removeFromInProgressDTSections(section: ZWSection) {
        inProgressDTSections.remove(section)
    }

    /**
     * Content, header and footer return existing collections. Endnote, footnote and textbox build
     * a new list by walking the meta sections and checking each one's class. Any other name
     * throws.
     */
    fun getSectionsByType(type: String): ZWDoublyLinkedList<ZWSection> {
        val newList: ZWDoublyLinkedList<ZWSection>
        when (type) {
            "content" -> {
                return contentSections as ZWDoublyLinkedList<ZWSection>
            }
            "header" -> {
                return getAllHeaderSections() as ZWDoublyLinkedList<ZWSection>
            }
            "footer" -> {
                return getAllFooterSections() as ZWDoublyLinkedList<ZWSection>
            }

            "endnote" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWEndNoteSection) newList.add(
                        currentMetaSection
                    )
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            "footnote" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWFootNoteSection) newList.add(
                        currentMetaSection
                    )
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            "textbox" -> {
                newList = ZWDoublyLinkedList<ZWSection>()
                var currentMetaSection: ZWMetaSection? =
                    metaSections.getFirst()
                while (currentMetaSection != null) {
                    if (currentMetaSection is ZWTextBoxSection) newList.add(
                        currentMetaSection
                    )
                    currentMetaSection =
                        currentMetaSection.next as ZWMetaSection?
                }

                return newList
            }

            else -> throw Error("Unknown Section type @getSectionByType")
        }
    }

    fun getParentInternal(type: String, index: Int): ZWParentNode<out ZWLeafNode>? {
        // Climbs from the node at `index` up through its parents until one has the requested type.
        // `"paragraph"` is first turned into `"para"`, because tree nodes use that name.
        var lNode: ZWLeafNode? = this.getTreeNodeAtIndex(index)
        val nodeType = if ((type == "paragraph")) "para" else type
        when (nodeType) {
            "table", "row", "cell", "toc", "para", "paragraph", "section" -> {
                while (lNode != null && lNode.type != nodeType) lNode = lNode.parent as ZWLeafNode?

                return lNode as ZWParentNode<out ZWLeafNode>?
            }

            "textbox" -> {
                // Text boxes are found by climbing to a section whose `secType` is `"textbox"`,
                // not by node type.
                while (lNode != null && (lNode !is ZWSection || lNode.secType != nodeType)) lNode =
                    lNode.parent as ZWLeafNode?

                return lNode as ZWParentNode<out ZWLeafNode>?
            }

            else -> return null
        }
    }

    fun hasCoverPage(): Boolean {
        // Only the first content section is checked.
        val cpSection = contentSections.getFirst()
        return if (cpSection != null) (cpSection.isCoverPageSection()) else false
    }

    fun refresh() {
    }

    fun updateDocOpBuilder() {
    }

    fun getDocumentApi(): ZWDocApi? {
        // An SDK copy without its own API borrows the referred document's API.
        return if ((docApi == null && sdkInfo.referredNode != null)) (sdkInfo.referredNode as? ZWDocument)?.docApi else this.docApi
    }

    fun getCoverPageSections(): ZWArrayList<ZWContentSection> {
        // Every content section is checked, so cover-page sections are returned wherever they sit,
        // not only at the front.
        val sections = this.getSectionsByType("content")
        var currSection = sections.getFirst()
        val cpSections = ZWArrayList<ZWContentSection>()
        while ((currSection != null)) {
            if ((currSection is ZWContentSection && currSection.isCoverPageSection())) {
                cpSections.add(currSection)
            }

            currSection = currSection.next as ZWSection?
        }
        return cpSections
    }

    fun getFirstNonCoverPageSection(): ZWContentSection? {
        // Skips leading cover-page sections but stops at the last section. For example, with two
        // cover-page sections and nothing after them, the second cover-page section is returned.
        var currSection: ZWContentSection? = this.contentSections.getFirst()
        while (currSection != null && currSection.next != null && currSection.isCoverPageSection()) {
            currSection = currSection.next as ZWContentSection?
        }

        return currSection
    }

    fun getParentCells(node: ZWLeafNode): ZWArrayList<ZWCell> {
        // Climbs from `node` to the root and collects every cell on the way, innermost first. The
        // node itself is included when it is a cell.
        var currentNode: ZWLeafNode? = node
        val cells = ZWArrayList<ZWCell>()
        do {
            if (currentNode is ZWCell) cells.add(currentNode)
            currentNode = currentNode!!.parent as ZWLeafNode?
        } while (currentNode != null)
        return cells
    }

    fun shouldProcessAllContentDelete(): Boolean {
        return hasCoverPage()
    }

    fun destroy() {
    }

    /**
     * Recursively collects child nodes of applied type or of all types
     * [@param] { Object } node
     * [@param] { String } type (optional)
     * @return { Array }
     */
    fun getAllChildren(node: ZWLeafNode, type: String = "*"): ZWArrayList<ZWLeafNode> {
        var countType: Int
        // For each child, its own descendants are collected before the child itself. For example,
        // a table gives the cells' contents, then each cell, then its row. The starting node is
        // not included, and paragraphs are not searched inside.
        val children = ZWArrayList<ZWLeafNode>()
        if (node !is ZWParagraph && node is ZWParentNode<*>) {
            for (child in node.getAllChildren()) {
                children.addAll(
                    this.getAllChildren(child, type)
                )

                // With `"*"` every child counts. Otherwise only children whose `type` equals
                // `type` are added.
                countType = if ((type == "*")) 1 else (if (type == child.type) 1 else 0)
                if ((countType > 0)) {
                    children.add(child)
                }
            }
        }

        return children
    }

    // ===== Document Traverse Methods =====

    fun getTreeNodeById(nodeId: String): ZWLeafNode? {
        // The traversal and search helpers below all forward to `ZWDocumentTraverseUtils`, passing
        // this document and their arguments unchanged.
        return ZWDocumentTraverseUtils.getTreeNodeById(this, nodeId)
    }

    fun getAllNodes(): List<ZWLeafNode> {
        return ZWDocumentTraverseUtils.getAllNodes(this)
    }

    fun getDocumentStructure(sectionFilter: String = "content"): JsonArray {
        return ZWDocumentTraverseUtils.getDocumentStructure(this, sectionFilter)
    }

    fun getNodesByType(type: String, limit: Int = 50, offset: Int = 0): List<ZWLeafNode> {
        return ZWDocumentTraverseUtils.getNodesByType(this, type, limit, offset)
    }

    fun getNodeCountByType(type: String): Int {
        return ZWDocumentTraverseUtils.getNodeCountByType(this, type)
    }

    fun getNodesByStyle(
        styleFilters: Map<String, String>,
        nodeType: String? = null,
        matchMode: String = "all",
        limit: Int = 50,
        offset: Int = 0
    ): List<ZWLeafNode> {
        return ZWDocumentTraverseUtils.getNodesByStyle(this, styleFilters, nodeType, matchMode, limit, offset)
    }

    fun searchText(
        query: String,
        caseSensitive: Boolean = false,
        wholeWord: Boolean = false,
        limit: Int = 20,
        contextChars: Int = 50
    ): JsonObject {
        return ZWDocumentTraverseUtils.searchText(this, query, caseSensitive, wholeWord, limit, contextChars)
    }

    fun getTableContent(tableNodeId: String): JsonObject? {
        return ZWDocumentTraverseUtils.getTableContent(this, tableNodeId)
    }

    fun getDocumentMetadata(): JsonObject {
        return ZWDocumentTraverseUtils.getDocumentMetadata(this)
    }

    fun getNodeContext(nodeId: String, siblingCount: Int = 2): JsonObject? {
        return ZWDocumentTraverseUtils.getNodeContext(this, nodeId, siblingCount)
    }

    override fun getSDKNode(): ZWDocument {
        // Sections are converted with `getSDKNode` and linked straight into the typed lists,
        // skipping `appendChild`, so no indices shift and no insert events fire. The style is
        // cloned, `comments` is shared, and the copy records this document as its referred node.
        val newDoc = ZWDocument(0, 0, style.clone())
        newDoc.start = this.start
        newDoc.end = this.end
        for (section in this.hfSections) {
            val clonedSection = section.getSDKNode() as ZWHFSection?
            clonedSection!!.setParentNode(newDoc)
            newDoc.hfSections.add(clonedSection)
        }
        for (section in this.contentSections) {
            val clonedSection = section.getSDKNode() as ZWContentSection?
            clonedSection!!.setParentNode(newDoc)
            newDoc.contentSections.add(clonedSection)
        }
        for (section in metaSections) {
            val clonedSection = section.getSDKNode() as ZWMetaSection?
            clonedSection!!.setParentNode(newDoc)
            newDoc.metaSections.add(clonedSection)
        }
        newDoc.comments = comments
        newDoc.setStyleEventListener()
        newDoc.sdkInfo.referredNode = this
        // `initDesign` runs here, so computed-format lookups work on the copy at once. `clone`
        // below does not do this.
        newDoc.initDesign()
        return newDoc
    }

    override fun clone(deep: Boolean): ZWDocument {
        // Unlike `getSDKNode`, the clone shares this document's style object. Meta sections are
        // copied only when `deep` is true, and the design is not initialised.
        val newDoc = ZWDocument(0, 0, this.style)
        newDoc.start = this.start
        newDoc.end = this.end
        for (section in this.hfSections) {
            val clonedSection = section.clone(deep) as ZWHFSection?
            clonedSection!!.setParentNode(newDoc)
            newDoc.hfSections.add(clonedSection)
        }
        for (section in this.contentSections) {
            val clonedSection = section.clone(deep) as ZWContentSection?
            clonedSection!!.setParentNode(newDoc)
            newDoc.contentSections.add(clonedSection)
        }
        for (section in metaSections) {
            if (deep) {
                val clonedSection = section.clone(deep) as ZWMetaSection?
                clonedSection!!.setParentNode(newDoc)
                newDoc.metaSections.add(clonedSection)
            }
        }
        newDoc.setStyleEventListener()
        newDoc.sdkInfo.referredNode = this
        return newDoc
    }
    /**
     * The event-handler overrides near the end of the class route through this instance.
     */
    private val eventDelegate = EventHandler()
    fun createRange(start: Int, end: Int): ZWDocRange {
        return ZWDocRange(start, end, this)
    }

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        // A document is always the root, so any attempt to give it a parent throws.
        throw Error("ZWDocument cannot have a parent node")
    }

    @Suppress("UNCHECKED_CAST")
    private fun getSectionObj(section: ZWSection): ZWDoublyLinkedList<ZWSection> {
        val sectionObj = when (section) {
            is ZWContentSection -> contentSections as ZWDoublyLinkedList<ZWSection>
            is ZWHFSection -> hfSections as ZWDoublyLinkedList<ZWSection>
            is ZWMetaSection -> metaSections as ZWDoublyLinkedList<ZWSection>
            else -> throw Error("Unknown section type: ${section.secType}")
        }
        return sectionObj
    }

    override fun appendChild(child: ZWSection, shouldUpdateIndex: Boolean) {
        // Indices are never updated for SDK copies, whatever the caller asks for.
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // The reference passed to `section/added` is the last section of the same kind. With none,
        // it is the last footer, and with no footers it is the document itself.
        var refChild = this.getSectionObj(child).getLast() as ZWLeafNode?
        if (refChild == null) {
            val footerSections: ZWArrayList<ZWFooterSection> = this.getAllFooterSections()
            refChild = if (footerSections.length != 0) footerSections.last() else this
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            // The child is not linked yet, so `getPreviousSection` returns what will precede it.
            // For example, a previous section ending at 340 and a `nodeDelta` of 25 give start 340
            // and end 365.
            val previousSection = this.getPreviousSection(child)
            child.start = previousSection?.end ?: 0
            child.end = child.start + childDelta
        }

        // The node id is always overwritten with the section's sid.
        child.nodeId = child.style.sid
        child.setParentNode(this)

        val sectionList = this.getSectionObj(child)
        // The cached position is the list size before the add, which is the child's index within
        // its own typed list.
        child.cachedIndexAtParent = sectionList.size
        sectionList.add(child)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta)
        }

        this.postProcessChildInsert(child, refChild, "append")
    }

    override fun insertChildAt(child: ZWSection, index: Int, shouldUpdateIndex: Boolean) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // `index` must lie between 0 and the document's absolute end. The same value is used as
        // the insert position in the typed list and as the cached position.
        if (index !in 0..this.getAbsEnd()) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${this.getChildren().size}")
        }
        val refChild = this.getChildAtIndex(index)

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            val previousSection = this.getPreviousSection(child)
            child.start = previousSection?.end ?: 0
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)

        child.cachedIndexAtParent = index
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertAt(index, child)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, refChild as ZWSection, "after")
    }

    override fun insertChildBefore(
        child: ZWSection,
        referenceChild: ZWSection,
        shouldUpdateIndex: Boolean,
    ) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // Both sections must report the same `secType`, otherwise the call throws.
        if (referenceChild.secType != child.secType) {
            throw IllegalArgumentException("Reference child is not a child of this parent node")
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            // The new section takes over the reference section's start and cached position. The
            // later index shift pushes the reference section and all that follow.
            child.start = referenceChild.start
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)

        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertBefore(child, referenceChild)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, referenceChild as ZWLeafNode, "before")
    }

    override fun insertChildAfter(child: ZWSection, referenceChild: ZWSection, shouldUpdateIndex: Boolean) {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        if (referenceChild.secType != child.secType) {
            throw IllegalArgumentException("Reference child is not a child of this parent node")
        }

        val childDelta = child.nodeDelta
        if (shouldUpdateIndex) {
            // The new section starts where the reference section ends and takes the next cached
            // position.
            child.start = referenceChild.end
            child.end = child.start + childDelta
        }

        child.nodeId = child.style.sid
        child.setParentNode(this)
        child.cachedIndexAtParent = referenceChild.cachedIndexAtParent + 1
        val sectionObj = this.getSectionObj(child)
        sectionObj.insertAfter(child, referenceChild)

        if (shouldUpdateIndex) {
            child.handleIndexChange(childDelta, 1)
        }

        this.postProcessChildInsert(child, referenceChild as ZWLeafNode, "after")
    }

    override fun remove(child: ZWSection, shouldUpdateIndex: Boolean): ZWLeafNode? {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // Only direct child sections can be removed, otherwise the call throws.
        if (child.parent != this) {
            throw Error("Child node does not belong to this parent node")
        }

        if (shouldUpdateIndex) {
            // Indices are shifted back while the child is still linked, so the sections after it
            // can still be reached through it.
            child.handleIndexChange(-child.nodeDelta, -1)
        }

        val sectionObj = this.getSectionObj(child)
        sectionObj.remove(child)

        child.cachedIndexAtParent = -1
        this.postProcessChildDelete(child)
        
        return child as ZWLeafNode
    }

    override fun removeAll(shouldUpdateIndex: Boolean): ZWArrayList<ZWLeafNode> {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        var childDelta = 0
        val deletedNodes = ZWArrayList<ZWLeafNode>()
        
        // The next sibling is read before each section is unlinked. Each removed section gets
        // cached position -1 and `section/removed` is fired for it.
        var currChild = this.getFirstChild() as ZWSection?
        while (currChild != null) {
            childDelta += currChild.nodeDelta
            if (shouldUpdateIndex) {
                currChild.handleIndexChange(-currChild.nodeDelta)
            }
            val nextChild = currChild.getNextSibling() as ZWSection?
            val sectionObj = this.getSectionObj(currChild)
            sectionObj.remove(currChild)
            currChild.cachedIndexAtParent = -1
            this.postProcessChildDelete(currChild)
            deletedNodes.add(currChild)
            currChild = nextChild
        }
        
        return deletedNodes
    }

    override fun removeAt(index: Int, shouldUpdateIndex: Boolean): ZWLeafNode? {
        val shouldUpdateIndex = if (isSDKNode()) false else shouldUpdateIndex
        this.getAllChildren()

        // `index` selects a position in the `index`-ordered `getAllSections` list, and that
        // section is then removed through `remove`.
        if (index !in this.getChildren().indices) {
            throw IndexOutOfBoundsException("Index $index is out of bounds for children list of size ${this.getChildren().size}")
        }

        return this.getAllSections()[index]?.let { this.remove(it, shouldUpdateIndex) }
    }

    fun getFields(): Map<String, ZWArrayList<FieldData>> {
        // Only merge fields are reported, under the key `"merge"`.
        val fields = mutableMapOf<String, ZWArrayList<FieldData>>()
        fields["merge"] = getMergeFieldsData()
        return fields
    }

    fun getMergeFieldsData(): ZWArrayList<FieldData> {
        // The insertion-ordered map keeps the first `ZWMergeFieldData` seen for each field id, so
        // the result lists each field once, in order of first appearance.
        val mmFieldsMap = mutableMapOf<String, ZWMergeFieldData>()
        
        for (field in mergeFields) {
            val mmInfo = field.mminfo
            // Float, widget, QR-code, image and barcode merge fields with map-style info are
            // expanded through each value of their mapping. All other fields read their `mminfo`
            // directly.
            val mmMapping = when (field) {
                is ZWMergeFieldFloatStyle, is ZWMMWidgetStyle, is ZWMMQRCodeFieldStyle, is ZWMMImageFieldStyle, is ZWMMBarcodeFieldStyle -> {
                    (mmInfo as? MapMMInfo)?.mapping
                }
                else -> null
            }
            
            if (mmMapping != null) {
                for (it in mmMapping.values) {
                    val collectedData = collectMergeFieldData(it)
                    for (f in collectedData) {
                        if (!mmFieldsMap.containsKey(f.id)) {
                            mmFieldsMap[f.id] = f
                        }
                    }
                }
            } else {
                val collectedData = collectMergeFieldData(mmInfo)
                for (f in collectedData) {
                    if (!mmFieldsMap.containsKey(f.id)) {
                        mmFieldsMap[f.id] = f
                    }
                }
            }
        }
        
        return mmFieldsMap.values.toCollection(ZWArrayList<FieldData>())
    }

    fun collectMergeFieldData(mmInfo: CommonMMInfo): ZWArrayList<ZWMergeFieldData> {
        // Recurses through mapping values until it reaches required entries. Each required entry
        // gives one field with its id, display name and type. Other info kinds give nothing.
        return when {
            mmInfo is MMInfoMapping && mmInfo.mapping != null -> {
                val fields = ZWArrayList<ZWMergeFieldData>()
                for (it in mmInfo.mapping!!.values) {
                    fields.addAll(collectMergeFieldData(it))
                }
                fields
            }
            mmInfo is MMInfoRequired -> {
                listOf(ZWMergeFieldData(mmInfo.id, mmInfo.display_name, mmInfo.type)).toCollection(ZWArrayList())
            }
            else -> ZWArrayList()
        }
    }

    fun getMergeFieldsDataAsJsonString(): String {
        // Encodes the deduplicated list from `getMergeFieldsData` with the default `Json`
        // settings.
        return Json.encodeToString(getMergeFieldsData())
    }

    override fun trigger(event: String, vararg args: Any?) {
        // Event calls go to `eventDelegate`, so listeners bound with `on` here receive what
        // `trigger` fires.
        eventDelegate.trigger(event, *args)
    }

    override fun on(event: String, onEvent: (Array<out Any?>) -> Unit, context: Any?, timeout: Long?) {
        eventDelegate.on(event, onEvent, context, timeout)
    }

    override fun off(event: String, onEvent: (Array<out Any?>) -> Unit) {
        eventDelegate.off(event, onEvent)
    }

    override fun resetEventHandler() {
        eventDelegate.resetEventHandler()
    }

    override fun propagateVia(propagator: BaseEventHandler, event: String, vararg args: Any?) {
        eventDelegate.propagateVia(propagator, event, *args)
    }

    override fun jsGetEvents(event: String): Array<EventObject> {
        return eventDelegate.jsGetEvents(event)
    }


    companion object {
        // Parses the built-in default body format; keys that ZWDefaults does not model are skipped.
        fun createDefaultBodyFormat(): ZWDefaults {
            // Parsed again on every call, so each document gets its own `ZWDefaults` that it can
            // change, for example through `changeLocale`.
            @Suppress("SpellCheckingInspection")
            val zwDefaultBodyFormatJson: String = """
            {"autolist":"1","cloudupload_recent":"false","onboard_msg_version":"0.0","language":"en-US","type":"body","AUDIO":"1","SOUNDPREF":"xylo","wq_improperwordchoices":"true","view":"Page View","mm_initiate_email":"true","grammar":"true","autosmartquotes":0,"un":"in","mm_remove_blankparas":true,"hideruler":"false","smarttoolbar":"0","bannerver":"0.9","pgbrk":"1","comm":"1","autoendash":"false","wq_informalwriting":"false","autocaps_correct":"0","styleUIInfo":{"shape":{},"para":{"h0":{"status":"visible"},"h1":{"status":"visible"},"h2":{"status":"visible"},"h3":{"status":"semihidden","showWhenUsed":"h2"},"h4":{"status":"semihidden","showWhenUsed":"h3"},"h5":{"status":"semihidden","showWhenUsed":"h4"},"h6":{"status":"semihidden","showWhenUsed":"h5"},"h7":{"status":"semihidden","showWhenUsed":"h6"},"h8":{"status":"semihidden","showWhenUsed":"h7"},"h9":{"status":"semihidden","showWhenUsed":"h8"},"h101":{"status":"visible"},"h102":{"status":"visible"},"h103":{"status":"visible"},"h104":{"status":"visible"},"h105":{"status":"visible"},"h106":{"status":"visible"}},"char":{},"table":{}},"styles":{"shape":{},"para":{"h0":{"ls":1.2,"al":0,"sa":"12pt","textFormat":{"ff":"zwminor","fgc":"zwdark1","size":"12"},"info":{"next":"h0"}},"h1":{"ls":1,"al":0,"sa":"10pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1/95","size":"24"},"info":{"next":"h0","link":{"id":"Heading1Char","type":"char"},"basedOn":"h0"}},"h2":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"18"},"info":{"next":"h0","link":{"id":"Heading2Char","type":"char"},"basedOn":"h0"}},"h3":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"16"},"info":{"next":"h0","link":{"id":"Heading3Char","type":"char"},"basedOn":"h0"}},"h4":{"ls":1.2,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark1","size":"14","fs":"italic"},"info":{"next":"h0","link":{"id":"Heading4Char","type":"char"},"basedOn":"h0"}},"h5":{"borders":{"border-top":{"color":"zwdark1","width":"0px","type":"solid","space":"1px"},"border-right":{"color":"zwdark1","width":"0px","type":"solid","space":"5px"},"border-left":{"color":"zwdark1","width":"0px","type":"solid","space":"5px"},"border-bottom":{"color":"zwdark1","width":"0px","type":"solid","space":"1px"}},"ls":1.3,"al":0,"sa":"8pt","textFormat":{"ff":"zwmajor","fgc":"zwlight1","size":"12"},"bgc":"zwdark1/75","info":{"next":"h0","link":{"id":"Heading5Char","type":"char"},"basedOn":"h0"}},"h6":{"ls":1.2,"al":0,"sa":"6pt","textFormat":{"ff":"zwmajor","td":"underline","fgc":"zwdark1","size":"11","fs":"italic"},"info":{"next":"h0","link":{"id":"Heading6Char","type":"char"},"basedOn":"h0"}},"h7":{"textFormat":{"ff":"zwmajor","fgc":"zwaccent1*50","size":10.5,"fs":"italic"},"sb":"2.0pt","info":{"next":"h0","link":{"id":"Heading7Char","type":"char"},"basedOn":"h0"}},"h8":{"textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark2","size":"10.5"},"sb":"2.0pt","info":{"next":"h0","link":{"id":"Heading8Char","type":"char"},"basedOn":"h0"}},"h9":{"textFormat":{"ff":"zwmajor","fw":"bold","fgc":"zwdark2","size":"10.5","fs":"italic"},"sb":"2.0pt","info":{"next":"h0","link":{"id":"Heading9Char","type":"char"},"basedOn":"h0"}},"h101":{"ls":1,"al":0,"sa":"18pt","textFormat":{"ff":"zwmajor","cs":"-0.5pt","fw":"bold","fgc":"zwaccent1*75","size":"36"},"info":{"next":"h0","link":{"id":"TitleChar","type":"char"},"basedOn":"h0"}},"h102":{"ls":1,"al":0,"sa":"24pt","sb":"12pt","textFormat":{"ff":"zwminor","fw":"bold","fgc":"rgb(64,64,64)","size":"12","fs":"italic"},"info":{"next":"h0","link":{"id":"SubtitleChar","type":"char"},"basedOn":"h0"}},"h103":{"borders":{"border-top":{"key":"10px","space":"10px"},"border-left":{"color":"zwaccent1*75","width":"4px","type":"solid","space":"10px"},"border-bottom":{"key":"10px","space":"10px"}},"ls":1.3,"al":0,"sa":"18pt","textFormat":{"ff":"zwminor","fgc":"zwdark1","size":"12"},"bgc":"zwaccent1/20","info":{"next":"h0","basedOn":"h0"}},"h104":{"mr":"0.85in","borders":{"border-left":{"color":"zwaccent1","width":3,"type":"solid"}},"ls":1.25,"textFormat":{"ff":"zwmajor","fgc":"zwaccent1","size":"14"},"sb":"5.0pt","ml":"0.85in","info":{"next":"h0","basedOn":"h0"}},"h105":{"textFormat":{},"ml":"0.5in","info":{"next":"h105","basedOn":"h0"},"sa":"0pt","sb":"0pt"},"h106":{"ls":1,"textFormat":{},"info":{"next":"h0","basedOn":"h0"}}},"char":{"1":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fgc":"zwdark1/25","fs":"italic"},"2":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fs":"italic"},"3":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fw":"bold","fs":"italic"},"4":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fw":"bold"},"5":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fv":"small-caps","td":"underline","fgc":"zwdark1/25"},"6":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fv":"small-caps","td":"underline","cs":"0.25pt","fw":"bold"},"7":{"ff":"zwminor","size":"12","info":{"basedOn":"DefaultParagraphFont"},"fv":"small-caps","fw":"bold"},"Heading4Char":{"ff":"zwmajor","size":"14","info":{"link":{"id":"h4","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark1","fs":"italic"},"Heading9Char":{"ff":"zwmajor","size":"10.5","info":{"link":{"id":"h9","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark2","fs":"italic"},"DefaultParagraphFont":{"ff":"zwminor","size":"12","info":{}},"SubtitleChar":{"ff":"zwminor","size":"12","info":{"link":{"id":"h102","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"rgb(64,64,64)","fs":"italic"},"Heading2Char":{"ff":"zwmajor","size":"18","info":{"link":{"id":"h2","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark1"},"Heading8Char":{"ff":"zwmajor","size":"10.5","info":{"link":{"id":"h8","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark2"},"Heading6Char":{"ff":"zwmajor","size":"11","info":{"link":{"id":"h6","type":"para"},"basedOn":"DefaultParagraphFont"},"td":"underline","fgc":"zwdark1","fs":"italic"},"TitleChar":{"ff":"zwmajor","size":"36","info":{"link":{"id":"h101","type":"para"},"basedOn":"DefaultParagraphFont"},"cs":"-0.5pt","fw":"bold","fgc":"zwaccent1*75"},"Heading7Char":{"ff":"zwmajor","size":10.5,"info":{"link":{"id":"h7","type":"para"},"basedOn":"DefaultParagraphFont"},"fgc":"zwaccent1*50","fs":"italic"},"Heading1Char":{"ff":"zwmajor","size":"24","info":{"link":{"id":"h1","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark1/95"},"Heading3Char":{"ff":"zwmajor","size":"16","info":{"link":{"id":"h3","type":"para"},"basedOn":"DefaultParagraphFont"},"fw":"bold","fgc":"zwdark1"},"Heading5Char":{"ff":"zwmajor","size":"12","info":{"link":{"id":"h5","type":"para"},"basedOn":"DefaultParagraphFont"},"fgc":"zwlight1"}},"name":"Default","table":{}},"wq_noninclusivelanguage":"false","bgc":"rgb(255, 255, 255)","show_non_printing_char":"false","ds_pref":"1","mm_complete_email":"true","wq_wordyphrases":"true","autoemdash":"false","tc_isEnabled":"false","autocaps":"0","autocorrects":{},"theme":{"color":{"accent6":"rgb(70,171,198)","accent4":"rgb(136,139,163)","accent5":"rgb(244,126,47)","accent2":"rgb(232,166,0)","accent3":"rgb(127,198,93)","accent1":"rgb(68,125,226)","hlink":"rgb(204,153,0)","dark2":"rgb(38,84,61)","dark1":"rgb(0,0,0)","light1":"rgb(255,255,255)","name":"Default","light2":"rgb(223,227,229)","folHlink":"rgb(150,150,150)"},"font":{"minor":{"latin":"Roboto"},"major":{"latin":"Roboto"},"name":"Default"},"fmtScheme":{}},"custom_font":"{}","sp":"true","autocaps_days":"0","DocType":"GENERIC","cc":"1","sp_ignorenumbered":"true","NotifyRule":"4","autolink":"0","autocomplete":"0","wq_rephrasablesentences":"true","showchatbar":"false","savver":"1","sp_ignoreuppercase":"true","tps":"0.5in","sp_ignoremixedcase":"true","colsp":"0.5in","pasteOptions":"0"}
           """.trimIndent()
            val json = Json {
                ignoreUnknownKeys = true
            }
            return json.decodeFromString<ZWDefaults>(zwDefaultBodyFormatJson)
        }
    }
    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getChildren_") fun getChildren() = children
    @JvmName("getComments_") fun getComments() = comments
    @JvmName("getContentSections_") fun getContentSections() = contentSections
    @JvmName("getDocApi_") fun getDocApi() = docApi
    @JvmName("getDocumentDesign_") fun getDocumentDesign() = documentDesign
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getHfSections_") fun getHfSections() = hfSections
    @JvmName("getMetaSections_") fun getMetaSections() = metaSections
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getTextFormatCollection_") fun getTextFormatCollection() = textFormatCollection
    @JvmName("getType_") fun getType() = type
    @get:JvmName("allFooterSections_") val allFooterSections get() = getAllFooterSections()
    @get:JvmName("allHeaderSections_") val allHeaderSections get() = getAllHeaderSections()
    @get:JvmName("allSections_") val allSections get() = getAllSections()
    @get:JvmName("body_") val body get() = getBody()
    @get:JvmName("currentOperation_") val currentOperation get() = getCurrentOperation()
    @get:JvmName("documentApi_") val documentApi get() = getDocumentApi()
    @get:JvmName("endNoteProps_") val endNoteProps get() = getEndNoteProps()
    @get:JvmName("fields_") val fields get() = getFields()
    @get:JvmName("firstContentSectionWidth_") val firstContentSectionWidth get() = getFirstContentSectionWidth()
    @get:JvmName("footNoteProps_") val footNoteProps get() = getFootNoteProps()
    @get:JvmName("locale_") val locale get() = getLocale()
    fun createTextBoxSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWTextBoxSectionStyle
    ): ZWTextBoxSection {
        // `appendChild` sets `nodeId` from the style's sid as well, so the assignment here and the
        // one there agree.
        val sec = ZWTextBoxSection(start, end, style)
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun createTextBoxSection(sid: String): ZWTextBoxSection {
        // Creates a text-box section whose style carries only `sid`, and appends it after the last
        // meta section.
        val sec = ZWTextBoxSection(0, 0, ZWTextBoxSectionStyle(sid))
        this.appendChild(sec)
        return sec
    }

    fun createEndNoteSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWEndNoteSectionStyle
    ): ZWEndNoteSection {
        // Endnote and footnote sections are appended like the others. `appendChild` files them in
        // the meta list by class.
        val sec = ZWEndNoteSection(start, end, style)
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun createEndNoteSection(id :String): ZWEndNoteSection {
        val sec = ZWEndNoteSection(id)
        this.appendChild(sec)
        return sec
    }

    fun createFootNoteSection(
        start: Int = 0,
        end: Int = 0,
        style: ZWFootNoteSectionStyle
    ): ZWFootNoteSection {
        val sec = ZWFootNoteSection(start, end, style)
        sec.nodeId = style.sid
        this.appendChild(sec)
        return sec
    }

    fun getListFormat(): ListObj {
        // Returns the stored list format object, not a copy.
        return this.style.listFormat
    }

    // Returns a copy (made by a JSON round trip) of the list's abstract definition,
    // with the list's level and start overrides applied to it.
    fun getListObj(id: String): ListObject? {
        // Looks up the list's `nums` entry and then its abstract definition. Ids that start with
        // `#` are read from `defaultAbstractNums`, and all others from `abstractNums`. Both are
        // copied through a JSON encode and decode, so the overrides below never change the stored
        // definitions. Returns null when the list or its abstract is missing.
        val instance = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        val numsObj =
            this.style.listFormat.nums?.get(id)?.let { instance.decodeFromString<ZWListNumsObj>(instance.encodeToString(it)) }
        val absId = numsObj?.abstractNumId
        var absNumObj: ListObject? =
            if (!absId.isNullOrEmpty() && absId[0] == '#') {
                this.style.listFormat.defaultAbstractNums?.get(absId)
                    ?.let { instance.decodeFromString<ListObject>(instance.encodeToString(it)) }
            } else {
                this.style.listFormat.abstractNums?.get(absId)
                    ?.let { instance.decodeFromString<ListObject?>(instance.encodeToString(it)) }
            }

        // A level override replaces the whole level object. These run before the start overrides,
        // so a start override for the same level still wins.
        if (numsObj?.levelOverride?.level0 != null) {
            absNumObj?.level0 = numsObj.levelOverride?.level0!!
        }
        if (numsObj?.levelOverride?.level1 != null) {
            absNumObj?.level1 = numsObj.levelOverride?.level1!!
        }
        if (numsObj?.levelOverride?.level2 != null) {
            absNumObj?.level2 = numsObj.levelOverride?.level2!!
        }
        if (numsObj?.levelOverride?.level3 != null) {
            absNumObj?.level3 = numsObj.levelOverride?.level3!!
        }
        if (numsObj?.levelOverride?.level4 != null) {
            absNumObj?.level4 = numsObj.levelOverride?.level4!!
        }
        if (numsObj?.levelOverride?.level5 != null) {
            absNumObj?.level5 = numsObj.levelOverride?.level5!!
        }

        if (numsObj?.levelOverride?.level6 != null) {
            absNumObj?.level6 = numsObj.levelOverride?.level6!!
        }
        if (numsObj?.levelOverride?.level7 != null) {
            absNumObj?.level7 = numsObj.levelOverride?.level7!!
        }
        if (numsObj?.levelOverride?.level8 != null) {
            absNumObj?.level8 = numsObj.levelOverride?.level8!!
        }
        // A start override sets only `startsWith`, and only when that level exists. For example, a
        // `startsWith` of 5 on level 1 changes only the copy's `level1.startsWith` to 5.
        if (numsObj?.startOverride?.level0 != null) {
            if (absNumObj?.level0 != null) {
                absNumObj?.level0?.startsWith = numsObj.startOverride?.level0?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level1 != null) {
            if (absNumObj?.level1 != null) {
                absNumObj?.level1?.startsWith = numsObj.startOverride?.level1?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level2 != null) {
            if (absNumObj?.level2 != null) {
                absNumObj?.level2?.startsWith = numsObj.startOverride?.level2?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level3 != null) {
            if (absNumObj?.level3 != null) {
                absNumObj?.level3?.startsWith = numsObj.startOverride?.level3?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level4 != null) {
            if (absNumObj?.level4 != null) {
                absNumObj?.level4?.startsWith = numsObj.startOverride?.level4?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level5 != null) {
            if (absNumObj?.level5 != null) {
                absNumObj?.level5?.startsWith = numsObj.startOverride?.level5?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level6 != null) {
            if (absNumObj?.level6 != null) {
                absNumObj?.level6?.startsWith = numsObj.startOverride?.level6?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level7 != null) {
            if (absNumObj?.level7 != null) {
                absNumObj?.level7?.startsWith = numsObj.startOverride?.level7?.startsWith!!
            }
        }
        if (numsObj?.startOverride?.level8 != null) {
            if (absNumObj?.level8 != null) {
                absNumObj?.level8?.startsWith = numsObj.startOverride?.level8?.startsWith!!
            }
        }
        return absNumObj;
    }

    fun getListBulletObj(bulletId: Int?): ZWNumPicBulletStyle? {
        val instance = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        // The bullet is looked up under the id's text form, so a null id is looked up under the
        // text `"null"`. The result is a decoded copy.
        val bulletObj =
            this.style.listFormat.numPicBullets?.get("$bulletId")
                ?.let { instance.decodeFromString<ZWNumPicBulletStyle?>(instance.encodeToString(it)) }
        return bulletObj;
    }

    fun getRawNumObj(listId: String): ZWListNumsObj? {
        // Returns the stored `nums` entry itself, without copying it or applying any overrides.
        var numObj: ZWListNumsObj? = this.style.listFormat.nums?.getElement(listId);
        return numObj
    }

    fun getRawAbsListObj(absId: String?): ListObject? {
        // Follows the same `#` rule as `getListObj` but copies through `clone()`. It returns null
        // for a null id or an unknown abstract, and no overrides are applied.
        if (absId == null)
            return null
        else if (!absId.isNullOrEmpty() && absId[0] == '#') {
            val listDefaultObj = this.style.listFormat.defaultAbstractNums?.get(absId)
                ?.clone()
            return listDefaultObj
        } else {
            if (this.style.listFormat.abstractNums?.get(absId) != null) {
                val listDefaultObj = this.style.listFormat.abstractNums?.get(absId)?.clone()
                return listDefaultObj
            } else {
                return null
            }
        }
    }

    fun getListChar(listId: Int, level: Int): String? {
        // Returns the level's own `c` value when set. Otherwise it builds one from
        // `listLevelNo[level]`, adding a trailing `.` when the level's type is 4 or less. Returns
        // null when the list is missing or `level` is negative.
        var c: String? = null
        val listObj = this.getListObj(listId.toString())
        if (listObj !== null && level >= 0) {
            c = listObj["level$level"].c
            if (c === null) {
                if (listObj["level$level"].type <= 4)
                    c = listLevelNo[level] + "."
                else
                    c = listLevelNo[level].toString()
            }
        }
        return c
    }

    fun getListType(id: Int, level: Int): Int? {
        // Reads the type from the merged definition, so a level override for that level decides
        // the result. Returns null when the list is missing.
        var type: Int? = null
        val listObj = this.getListObj(id.toString())
        if (listObj != null && listObj["level$level"] != null){
            type = listObj["level$level"].type
        }
        return type
    }

    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("listFormat_") val listFormat get() = getListFormat()
}
