package com.zoho.writer.docTree.nodes

import com.zoho.writer.ZWWrapType
import com.zoho.writer.docTree.styles.ZWGroupShapeData
import com.zoho.writer.ZWUNICODE
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.FFOtherOptions
import com.zoho.writer.docTree.styles.FFVisibility
import com.zoho.writer.docTree.styles.SfInfo
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWCommonFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo
import com.zoho.writer.docTree.styles.ZWSignerFieldFloatStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldImageCharStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWComputedListStyleData
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLineBreakStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.chart.ZWMMChartStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWShapeData
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.utils.ConvertUtil
import com.zoho.writer.utils.DropCap
import com.zoho.writer.utils.Utils

// Size (px) a new signer or fillable field gets until its caller places and sizes it; check boxes and radios are square.
private const val SF_WIDTH = 150f
private const val SF_HEIGHT = 30f
private const val SF_BOX = 20f
// Signer fields are signed digitally through the signing service, as the library's signer field formats say.
private const val SIGN_TYPE = "digisign"
private const val SIGN_SERVICE = "zohosign"

/**
 * A paragraph: a run of children (text, tabs, breaks, fields, images, shapes ...) closed by the
 * paragraph mark ZWUNICODE.PARAGRAPH, whose style is the paragraph style. start and end are
 * relative to the parent, end exclusive, and include the mark.
 */
open class ZWParagraph @JvmOverloads constructor(
    override var start: Int = 0,
    override var end: Int = 0,
    paraStyle: ZWParaStyle = ZWParaStyle()
) : ZWChild<ZWRun>(), ZWSplittableNode, ZWTextContainer {

    override val type: String = "paragraph"

    override var style: ZWParaStyle = paraStyle

    override val children = ZWDoublyLinkedList<ZWRun>()

    /**
     * Computed list, spacing and text properties of the paragraph; rebuilt by
     * updateParaProperties.
     */
    var paraProperties: ParaProperties = computeParaProperties()

    /**
     * Rendering properties of the runs, dropped by clearViewProps before the children are rebuilt.
     */
    val viewProperties = ViewProperties()

    /** The heading style id (hd) of the paragraph, if any. */
    val headingType: Int?
        get() = style.hd

    val isList: Boolean
        get() = style is ZWListParaStyle

    /** The bytes and media name of a shape's picture fill. */
    class ShapeBytes(val bytes: ByteArray, val name: String)

    /** The text runs of the paragraph, in order. */
    fun getZWTextNodes(): ZWArrayList<ZWText> = ZWArrayList<ZWText>().also { list -> children.forEach { if (it is ZWText) list.add(it) } }

    @get:JvmName("zwTextNodes_") val zwTextNodes get() = getZWTextNodes()

    /** A heading paragraph (its style names a heading, hd). */
    val isHeading: Boolean
        get() = style.hd != null

    /** A code block paragraph: its style carries code settings (language lg, colour theme). */
    val isCode: Boolean
        get() = style.code != null
    val codeLanguage: String
        get() = style.code?.lg ?: ""
    val codeTheme: String?
        get() = style.code?.theme

    val isImageList: Boolean
        get() = com.zoho.writer.utils.ListUtils.isImageList(this)

    override val contentString: String
        get() {
            val builder = StringBuilder()
            for (child in children) {
                builder.append(child.contentString)
            }
            return builder.append(endChar).toString()
        }

    /** The text of the runs and the paragraph mark, so the text of a container keeps its paragraphs apart. */
    override val textContent: String
        get() = contentString

    val endChar: Char
        get() = ZWUNICODE.PARAGRAPH

    val endStyle: ZWStyle
        get() = style

    @JvmName("getStyle_") fun getStyle(): ZWParaStyle = style

    @JvmName("setStyle_") fun setStyle(style: ZWParaStyle) {
        this.style = style
    }

    @JvmName("getSection_") fun getSection(): ZWSection? = section

    // The list data of a list paragraph, and the list and bullet objects of its document (via its section).
    val listData: com.zoho.writer.docTree.styles.ZWListStyleData? get() = (style as? ZWListParaStyle)?.ls_data
    fun getListObj(id: String): com.zoho.writer.docTree.styles.bodyFormat.ListObject? = section?.getListObj(id)
    fun getListBulletObj(bulletId: Int?): com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle? = section?.getListBulletObj(bulletId)
    /** The bullet of this paragraph's own list level. */
    fun getListBulletObj(): com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle? = listData?.let { getListBulletObj(getListObj(it.id.toString())?.get("level${it.listLevel}")?.bullet_id) }

    fun isEmpty(): Boolean = children.isEmpty()

    fun clearViewProps() {
        viewProperties.fields.clear()
    }

    /**
     * Copies the non-null fields of newStyle into this paragraph's style through its setters, so
     * each change is reported; null fields keep their current values.
     */
    fun mergeStyle(newStyle: ZWParaStyle) {
        newStyle.al?.let { style.al = it }
        newStyle.ls?.let { style.ls = it }
        newStyle.sa?.let { style.sa = it }
        newStyle.bgc?.let { style.bgc = it }
        newStyle.fli?.let { style.fli = it }
        newStyle.borders?.let { style.borders = it }
        newStyle.mr?.let { style.mr = it }
        newStyle.sb?.let { style.sb = it }
        newStyle.ml?.let { style.ml = it }
        newStyle.lineRule?.let { style.lineRule = it }
        newStyle.autoSb?.let { style.autoSb = it }
        newStyle.autoSa?.let { style.autoSa = it }
        newStyle.en_pb?.let { style.en_pb = it }
        newStyle.en_kn?.let { style.en_kn = it }
        newStyle.en_bl?.let { style.en_bl = it }
        newStyle.en_wo?.let { style.en_wo = it }
        newStyle.ti?.let { style.ti = it }
        newStyle.tps?.let { style.tps = it }
        newStyle.dir?.let { style.dir = it }
        newStyle.hd?.let { style.hd = it }
        newStyle.pl?.let { style.pl = it }
        newStyle.pr?.let { style.pr = it }
        newStyle.ts_al?.let { style.ts_al = it }
        newStyle.ps_ol?.let { style.ps_ol = it }
        newStyle.isContextualSpacing?.let { style.isContextualSpacing = it }
        newStyle.supressAutoHyphens?.let { style.supressAutoHyphens = it }
        newStyle.code?.let { style.code = it }
        newStyle.ts?.let { ts -> style.ts?.merge(ts) ?: run { style.ts = ts } }
        updateParaProperties()
    }

    /**
     * Moves this paragraph's runs to the start of the next paragraph, which keeps its own style,
     * and removes this paragraph. Does nothing when the next sibling is not a paragraph.
     */
    fun mergeToNextParagraph() {
        val next = nextSibling as? ZWParagraph ?: return
        for (run in getAllChildren().toList().asReversed()) {
            remove(run as ZWRun)
            next.insertChildAtFirst(run)
        }
        (parent as? ZWRoot)?.remove(this)
    }

    /**
     * Recomputes paraProperties from the current style: list data from a list style, spacing,
     * alignment and the paragraph's own text format.
     */
    fun updateParaProperties() {
        paraProperties = computeParaProperties()
    }

    private fun computeParaProperties(): ParaProperties {
        val style = this.style
        val listData = (style as? ZWListParaStyle)?.let { ZWComputedListStyleData.getAsZWComputedListStyleData(it.ls_data) }
        return ParaProperties(
            textFormat = style.ts,
            isList = listData != null,
            listData = listData,
            lineHeight = style.ls ?: 1.2f,
            spaceBeforeParagraph = style.sb?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f,
            spaceAfterParagraph = style.sa?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f,
            align = style.al ?: 0,
            pageBreakBefore = style.en_pb ?: false,
            keepNext = style.en_kn ?: false,
            linesTogether = style.en_bl ?: false,
            widowsOrphan = style.en_wo ?: false,
            level = listData?.listLevel ?: 0
        )
    }

    private fun <T : ZWRun> add(run: T, shouldUpdateIndex: Boolean = true): T {
        appendChild(run, shouldUpdateIndex)
        return run
    }

    @JvmOverloads
    fun createText(start: Int, end: Int, text: String, style: ZWTextStyle = ZWTextStyle(), shouldUpdateIndex: Boolean = true): ZWText =
        add(ZWText(start, end, text, style), shouldUpdateIndex)

    /**
     * Appends a text run. refStyle, when given, is copied as the run's style; txtStyle and style
     * name the style to use as it is.
     */
    @JvmOverloads
    fun createText(text: String = "", style: ZWTextStyle? = null, txtStyle: ZWTextStyle? = null, refStyle: ZWTextStyle? = null): ZWText {
        val runStyle = style ?: txtStyle ?: (refStyle?.clone() as ZWTextStyle?) ?: ZWTextStyle()
        return add(ZWText(0, 0, text, runStyle))
    }

    @JvmOverloads
    fun createTab(start: Int = 0, end: Int = 0, style: ZWTabStyle = ZWTabStyle(), shouldUpdateIndex: Boolean = true): ZWTab =
        add(ZWTab(start, end, style), shouldUpdateIndex)

    @JvmOverloads
    fun createLineBreak(start: Int = 0, end: Int = 0, style: ZWLineBreakStyle = ZWLineBreakStyle(), shouldUpdateIndex: Boolean = true): ZWLineBreak =
        add(ZWLineBreak(start, end, style), shouldUpdateIndex)

    // A line break of the text-wrapping kind (brktype "textWrapping"), as the docx run filler makes for <w:br w:type="textWrapping"/>
    fun createTextWrappingLineBreak() = createLineBreak(style = ZWLineBreakStyle().also { it.brktype = "textWrapping" })

    fun createTag(text: String, style: ZWTagStyle, shouldUpdateIndex: Boolean = true): ZWTag =
        add(ZWTag(style, ZWText(0, 0, text)), shouldUpdateIndex)

    fun createChart(start: Int, style: ZWMMChartStyle, shouldUpdateIndex: Boolean = true): ZWMMChart =
        add(ZWMMChart(start, start + 1, style), shouldUpdateIndex)

    @JvmOverloads
    fun createUrlImage(start: Int, style: ZWImageStyle, shouldUpdateIndex: Boolean = true): ZWUrlImage =
        add(ZWUrlImage(start, start + 1, style), shouldUpdateIndex)

    fun createUrlImage(url: String, height: Float, width: Float): ZWUrlImage =
        add(ZWUrlImage(url, height, width))

    @JvmOverloads
    fun createImage(bytes: ByteArray, height: Float, width: Float, format: String, imgName: String? = null): ZWImage =
        add(ZWImage(bytes, height, width, format, imgName))

    // Form the PDF import calls: a png image of the given size.
    fun createImage(bytes: ByteArray, height: Float, width: Float): ZWImage = createImage(bytes, height, width, "png")

    @JvmOverloads
    fun createFloatObj(start: Int, type: String, style: ZWFloatObjStyle, bytes: ByteArray? = null, shouldUpdateIndex: Boolean = true): ZWFloatObj =
        add(ZWFloatObj(start, start + 1, type, style, bytes = bytes), shouldUpdateIndex)

    @JvmOverloads
    fun createShape(start: Int, style: ZWShapeStyle, shouldUpdateIndex: Boolean = true): ZWShape =
        add(ZWShape(start, start + 1, style = style), shouldUpdateIndex)

    // Form the importers call: a px-sized shape built around the given shape data.
    fun createShape(wid: Float, ht: Float, imageFillBytes: ByteArray? = null, shapeData: ZWShapeData, shouldUpdateIndex: Boolean = true): ZWShape =
        add(ZWShape(0, 1, imageFillBytes, style = ZWShapeStyle(wid, ht, shapeData = shapeData)), shouldUpdateIndex)

    fun createShape(wid: Float, ht: Float, shapeData: ZWShapeData): ZWShape = createShape(wid, ht, null, shapeData)

    /**
     * Puts a drop cap first in the paragraph, built by DropCap from the paragraph's last text
     * (style "normal" ...).
     */
    fun insertDropCap(style: String, text: String): ZWShape =
        DropCap.createDropCapStyle(this, style, text, insertNew = true)

    /** Whether the paragraph shows its text in capitals (an all-caps paragraph mark). */
    private var caps: Boolean = false

    fun isCaps(): Boolean = caps

    fun setCaps(value: Boolean) {
        caps = value
    }

    /**
     * Appends the drop cap shape, or, with insertNew, puts it first in the paragraph.
     */
    @JvmOverloads
    fun createDropShapeObj(start: Int, style: ZWShapeStyle, index: Int = start, insertNew: Boolean = false): ZWShape {
        val shape = ZWShape(start, start + 1, style = style)
        if (insertNew && children.isNotEmpty()) {
            insertChildAt(shape, 0)
        } else {
            appendChild(shape)
        }
        return shape
    }

    @JvmOverloads
    fun createGroupShape(start: Int, style: ZWGroupShapeStyle, shouldUpdateIndex: Boolean = true): ZWGroupShape =
        add(ZWGroupShape(start, start + 1, style), shouldUpdateIndex)

    // Form the importers call: a group shape of the given size (in unit, px when null) around the
    // group data, with the wrap type when one is given.
    fun createGroupShape(wid: Float, ht: Float, unit: String?, shapeData: ZWGroupShapeData, wrapType: ZWWrapType?, shouldUpdateIndex: Boolean = true): ZWGroupShape {
        val style = ZWGroupShapeStyle(wid, ht, unit ?: "px", unit ?: "px", shapeData)
        wrapType?.let { style.setShapeWrapType(it) }
        return add(ZWGroupShape(0, 1, style), shouldUpdateIndex)
    }

    @JvmOverloads
    fun createTextBox(height: Float, width: Float, unit: String = "px"): ZWTextBox =
        add(ZWTextBox(height, width, unit))

    fun createTextBox(style: ZWTextBoxStyle): ZWTextBox = add(ZWTextBox(style))

    /**
     * Signer fields (sign fields for a recipient, digital signing), floating (isFloat) or inline:
     * a field run whose value is the SfInfo text ({{Name:Recipient:props}}). resize and the
     * resizeWt/resizeHt flags leave the size free, else it is fixed; movable lets the signer move it.
     */
    private fun createSignerField(isFloat: Boolean, sfInfo: SfInfo, ht: Float = SF_HEIGHT, wid: Float = SF_WIDTH): ZWTextField {
        val style = if (isFloat) ZWSignerFieldFloatStyle(sfInfo, ht, wid, SIGN_TYPE, SIGN_SERVICE)
        else ZWSignerFieldInlineStyle(sfInfo, ht, wid, SIGN_TYPE, SIGN_SERVICE)
        return add(ZWTextField(ZWText(0, 0, sfInfo.value), style))
    }

    fun createSFSignature(recipient: String, isFloat: Boolean, mandatory: Boolean, resize: Boolean, movable: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "signature", !resize, !resize, movable))

    fun createSFInitial(recipient: String, isFloat: Boolean, mandatory: Boolean, resize: Boolean, movable: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "initial", !resize, !resize, movable))

    fun createSFFullName(recipient: String, isFloat: Boolean, resize: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(false, recipient, "fullName", !resize, !resize))

    fun createSFEmail(recipient: String, isFloat: Boolean, resize: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(false, recipient, "email", !resize, !resize))

    fun createSFCompany(recipient: String, isFloat: Boolean, resize: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(false, recipient, "company", !resize, !resize))

    fun createSFJobTitle(recipient: String, isFloat: Boolean, resize: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(false, recipient, "jobTitle", !resize, !resize))

    fun createSFDate(recipient: String, isFloat: Boolean, dateFormat: String, mandatory: Boolean): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "date", dateFormat = dateFormat))

    fun createSFCustomDate(recipient: String, isFloat: Boolean, dateFormat: String, mandatory: Boolean, label: String?): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "customdate", label = label, dateFormat = dateFormat))

    @JvmOverloads
    fun createSFTextField(recipient: String, isFloat: Boolean, mandatory: Boolean, resizeWt: Boolean, resizeHt: Boolean, label: String? = null): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "textbox", !resizeWt, !resizeHt, label = label))

    fun createSFCheckbox(recipient: String, isFloat: Boolean, mandatory: Boolean, label: String?): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "checkbox", label = label), SF_BOX, SF_BOX)

    fun createSFRadio(recipient: String, radioOption: String, isFloat: Boolean, mandatory: Boolean, label: String?): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "radio", label = label, radioOption = radioOption), SF_BOX, SF_BOX)

    fun createSFDropdown(options: List<String>, recipient: String, isFloat: Boolean, mandatory: Boolean, label: String?): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "dropdown", label = label, options = options))

    fun createSFAttachment(recipient: String, isFloat: Boolean, mandatory: Boolean, label: String?): ZWTextField =
        createSignerField(isFloat, SfInfo(mandatory, recipient, "attachment", label = label))

    // Stamp and image signer fields are floating images (a float object with the signer image style).
    fun createSFStamp(recipient: String, isFloat: Boolean, mandatory: Boolean): ZWFloatObj =
        add(ZWFloatObj(0, 1, "image", ZWSignerFieldImageCharStyle(SF_HEIGHT, SF_WIDTH, SfInfo(mandatory, recipient, "stamp"), cls = "signerfield")))

    fun createSFImage(recipient: String, isFloat: Boolean, mandatory: Boolean): ZWFloatObj =
        add(ZWFloatObj(0, 1, "image", ZWSignerFieldImageCharStyle(SF_HEIGHT, SF_WIDTH, SfInfo(mandatory, recipient, "image"), cls = "signerfield")))

    /**
     * Fillable form fields imported from PDF forms, named name: the info's hidden and print follow
     * visibility; otherOptions (mandatory or read-only) sets the style's mandatory or disabled flag.
     */
    private fun fillableFieldStyle(name: String, isFloat: Boolean, info: ZWCommonFillableFieldInfo, type: ZWFillableFieldType,
                                   visibility: FFVisibility, otherOptions: FFOtherOptions?, ht: Float = SF_HEIGHT, wid: Float = SF_WIDTH): ZWCommonFieldStyle {
        info.hidden = visibility == FFVisibility.hidden || visibility == FFVisibility.hiddenButPrint
        info.print = visibility == FFVisibility.visible || visibility == FFVisibility.hiddenButPrint
        val style = if (isFloat) ZWFillableFieldFloatStyle(name, info, type, ht, wid)
        else ZWFillableFieldInlineStyle(name, info, type)
        when (otherOptions) {
            FFOtherOptions.mandatory -> style.setMandatoryToFill(true)
            FFOtherOptions.readonly -> style.setReadOnly(true)
            null -> {}
        }
        return style
    }

    fun createFFSingleLineTextField(name: String, isFloat: Boolean, maxLen: Int, value: String, visibility: FFVisibility, otherOptions: FFOtherOptions?): ZWTextField =
        add(ZWTextField(ZWText(0, 0, value), fillableFieldStyle(name, isFloat,
            ZWFillableFieldInfo(ZWFillableFieldSubtype.singleline, maxLen, value), ZWFillableFieldType.textinput, visibility, otherOptions)))

    fun createFFMultiLineText(name: String, isFloat: Boolean, maxLen: Int, value: String, visibility: FFVisibility, otherOptions: FFOtherOptions?): ZWFloatObj =
        add(ZWFloatObj(0, 1, "image", fillableFieldStyle(name, true,
            ZWFillableFieldInfo(ZWFillableFieldSubtype.multiline, maxLen, value), ZWFillableFieldType.textinput, visibility, otherOptions) as ZWFillableFieldFloatStyle))

    fun createFFDropdown(name: String, isFloat: Boolean, options: List<String>, selectedIndex: Int, visibility: FFVisibility, otherOptions: FFOtherOptions?): ZWTextField =
        add(ZWTextField(ZWText(0, 0, options.getOrNull(selectedIndex) ?: ""), fillableFieldStyle(name, isFloat,
            ZWDropdownFieldInfo(options.toMutableList(), selectedIndex), ZWFillableFieldType.selectbox, visibility, otherOptions)))

    fun createFFSingleCheckbox(name: String, isFloat: Boolean, checked: Boolean, checkedValue: String, uncheckedValue: String, visibility: FFVisibility, otherOptions: FFOtherOptions?): ZWTextField {
        val value = if (checked) checkedValue else uncheckedValue
        return add(ZWTextField(ZWText(0, 0, value), fillableFieldStyle(name, isFloat,
            ZWCheckboxFieldInfo(checked, value, SF_BOX.toInt(), checkedValue, uncheckedValue), ZWFillableFieldType.checkbox, visibility, otherOptions, SF_BOX, SF_BOX)))
    }

    fun createFFRadio(name: String, isFloat: Boolean, checked: Boolean, value: String, visibility: FFVisibility, otherOptions: FFOtherOptions?): ZWTextField =
        add(ZWTextField(ZWText(0, 0, value), fillableFieldStyle(name, isFloat,
            ZWSelectionFieldInfo(value, checked), ZWFillableFieldType.radio, visibility, otherOptions, SF_BOX, SF_BOX)))

    private fun createTextField(text: String, style: ZWCommonFieldStyle): ZWTextField =
        add(ZWTextField(ZWText(0, 0, text), style))

    fun createMergeField(text: String, style: ZWCommonFieldStyle): ZWTextField = createTextField(text, style)

    // Fillable form fields, each appended at the paragraph end under the given field name.
    fun createTextField(fieldName: String): ZWTextInputFillableField = add(ZWTextInputFillableField(fieldName))

    fun createMultilineField(fieldName: String): ZWMultiLineTextField = add(ZWMultiLineTextField(fieldName))

    fun createNumberField(fieldName: String): ZWNumberFillableField = add(ZWNumberFillableField(fieldName = fieldName))

    fun createDateField(fieldName: String): ZWDateField = add(ZWDateField(fieldName))

    fun createCheckBoxField(fieldName: String): ZWCheckboxField = add(ZWCheckboxField(fieldName))

    fun createRadioField(fieldName: String, value: String): ZWRadioButtonFillableField =
        add(ZWRadioButtonFillableField(fieldName, value = value))

    fun createDropdownField(fieldName: String): ZWDropdownField = add(ZWDropdownField(fieldName))

    fun createSignerField(text: String, style: ZWCommonFieldStyle): ZWTextField = createTextField(text, style)

    fun createFillableField(text: String, style: ZWCommonFieldStyle): ZWTextField = createTextField(text, style)

    fun createAutoFieldSequenceNo(text: String, style: ZWCommonFieldStyle): ZWTextField = createTextField(text, style)

    fun createAutoFieldDate(fid: String = Utils.getRandomString(10)): ZWAutoFieldDate = add(ZWAutoFieldDate(fid))

    @JvmOverloads
    fun createFieldStart(fieldType: ZWFieldType, id: String = Utils.getRandomString(10)): ZWRangeStart =
        add(ZWRangeStart(fieldType, id))

    fun createFieldEnd(fieldType: ZWFieldType, id: String): ZWRangeEnd =
        add(ZWRangeEnd(fieldType, id))

    @JvmOverloads
    fun createHyperLinkStart(id: String = Utils.getRandomString(7), url: String, linkType: ZWLinkType): ZWHyperLink =
        add(ZWHyperLink().also { it.createLinkStart(id, url, linkType) })

    fun createHyperLinkEnd(id: String, linkType: ZWLinkType): ZWHyperLink =
        add(ZWHyperLink().also { it.createLinkEnd(id, linkType) })

    fun createBookmarkStart(id: String, name: String): ZWBookmark =
        add(ZWBookmark(0, 0, id, name).also { it.fieldChar = ZWFieldChar.start })

    fun createBookmarkEnd(id: String, name: String): ZWBookmark =
        add(ZWBookmark(0, 0, id, name).also { it.fieldChar = ZWFieldChar.end })

    /**
     * Splits the paragraph at the document index (absolute, as for the other splittable nodes): the
     * runs before index move to a new paragraph with a copy of this style (or the style given),
     * inserted before this one, which keeps the rest and its mark. Returns (new paragraph, this).
     * As for a table, the split events around it let the SDK emit only the new paragraph's mark.
     */
    override fun splitAtIndex(index: Int, skipCompose: Boolean, style: ZWStyle?): Pair<ZWLeafNode, ZWLeafNode> {
        val document = section?.parent as ZWDocument?
        if (!skipCompose) document?.trigger("doctree/split/operation/start", this)
        val newPara = ZWParagraph(0, 0, (style as? ZWParaStyle) ?: (this.style.clone() as ZWParaStyle))
        var child = getFirstChild()
        val moved = ZWArrayList<ZWRun>()
        while (child != null && child.absStart < index) {
            if (child.absEnd > index && child is ZWSplittableNode) child.splitAtIndex(index, true)
            moved.add(child as ZWRun)
            child = child.nextSibling
        }
        for (run in moved) {
            remove(run)
            newPara.appendChild(run)
        }
        (parent as? ZWRoot)?.insertChildBefore(newPara, this)
        if (!skipCompose) document?.trigger("doctree/split/operation/end", zwArrayListOf<ZWLeafNode>(newPara))
        return Pair(newPara, this)
    }

    /**
     * The document index of the floating image run whose style id is imageId, or -1 when the
     * paragraph has none.
     */
    fun getFloatImageIndex(imageId: String): Int {
        for (run in getAllChildren()) {
            val runStyle = run.style
            if (runStyle is ZWFloatObjStyle && runStyle.id == imageId) return run.getIndex()
        }
        return -1
    }

    /**
     * This paragraph when one of its runs uses the character style charStyleId (its text style's
     * cs), else null.
     */
    fun getAllNodesWithGivenCharStyleId(charStyleId: String): ZWParagraph? {
        for (run in getAllChildren()) {
            val runStyle = run.style
            if (runStyle is ZWTextStyle && runStyle.cs == charStyleId) return this
        }
        return null
    }

    /** Runs added or removed are announced on the document, as ZWRoot does for its children. */
    override fun postProcessChildInsert(child: ZWRun, refChild: ZWLeafNode, position: String) {
        (section?.parent as ZWDocument?)?.trigger("doctree/child/inserted", child, refChild, position)
    }

    override fun postProcessChildDelete(child: ZWRun) {
        (section?.parent as ZWDocument?)?.trigger("doctree/child/removed", child)
    }

    override fun clone(deep: Boolean): ZWParagraph {
        return ZWParagraph(start, end, style.clone() as ZWParaStyle).also {
            if (deep) {
                it.end = it.start + 1
                children.forEach { run -> it.appendChild(run.clone(deep) as ZWRun) }
            }
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getChildren_") fun getChildren() = children
    @JvmName("getContentString_") fun getContentString() = contentString
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getTextContent_") fun getTextContent() = textContent
    @JvmName("getType_") fun getType() = type
}
