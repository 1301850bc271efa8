/*
 * Answers list questions for paragraphs in a document tree: whether a paragraph is numbered, what
 * kind of list it is, what marker text and margins it gets, and which list definitions share an
 * abstract definition. Lookups read the document's list format (nums, abstractNums,
 * defaultAbstractNums, numPicBullets) and the caches in document.listUtilsCache. setDesignObjCache
 * fills the style caches, and buildCache or updateCache fill the abstract-id cache. Checks such as
 * isList, isHeadingList and isListIdSharingCommonAbstractId read those caches, so they see empty
 * or stale data until these run. Marker text flows from getListAffix through
 * getPrefixSuffixInfoForRendering into getListNoByLevelInfo, which calls getListNumber for each
 * level placeholder.
 */
package com.zoho.writer.utils

import com.zoho.writer.constants.listLevelNo
import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWComputedListStyleData
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.bodyFormat.CheckListCustomData
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject
import com.zoho.writer.docTree.nodes.document
import com.zoho.writer.docTree.nodes.formats

/**
 * Holds no state of its own; every result is read from, or written to, the ZWDocument passed in,
 * chiefly its listUtilsCache.
 */
object ListUtils {

    /**
     * Copies the design's styles and computed styles into listUtilsCache. Heading-based lookups
     * below read these caches through safe calls, so before this runs they find no heading list
     * data and answer false or null.
     */
    fun setDesignObjCache(document: ZWDocument) {
        val designObj = document.documentDesign
        document.listUtilsCache.stylesCache = designObj.designProperties.styles
        document.listUtilsCache.computedStylesCache = designObj.computedStyles
    }

    fun buildCache(document: ZWDocument, bodyFormat: ZWDefaults) {
        val listFormat = bodyFormat.listFormat
        // Clearing first drops entries for num ids that no longer exist. Then each num entry is
        // handed to setAbstractCache under its abstractNumId; a null nums map leaves the cache
        // empty.
        document.listUtilsCache.clearAbstractCache()

        listFormat.nums?.forEach { (key, listObj) ->
            document.listUtilsCache.setAbstractCache(listObj.abstractNumId, key)
        }
    }

    /**
     * Registers a single list id without clearing anything. It returns silently when the id has no
     * raw num object.
     */
    fun updateCache(document: ZWDocument, listId: String) {
        val rawNumObj = document.getRawNumObj(listId) ?: return
        val absId = rawNumObj.abstractNumId

        document.listUtilsCache.setAbstractCache(absId, listId)
    }

    fun getSVGImgIds(document: ZWDocument, key: Int): Int? {
        return document.listUtilsCache.getSvgImgId(key)
    }

    fun setSVGImgIds(document: ZWDocument, key: Int, value: Int) {
        document.listUtilsCache.setSvgImgId(key, value)
    }

    /**
     * Returns the level numbers whose definitions differ. Both null means nothing changed; exactly
     * one null treats all nine levels, 0 to 8, as changed.
     */
    fun getChangedListLevel(bodyListFormat: ListObject?, currentFormat: ListObject?) : ZWArrayList<Int> {

        if (bodyListFormat == null && currentFormat == null) {
            return ZWArrayList()

        } else if (bodyListFormat == null || currentFormat == null) {
            val list = ZWArrayList<Int>()
            list.addAll((0..8).toList())
            return list
        }

        val list = ZWArrayList<Int>()
        // Each differing key is cut after its first five characters, so "level3" becomes 3; a key
        // not in that form throws on substring or toInt.
        list.addAll(bodyListFormat.getDifferingLevels(currentFormat).map { levelInString -> levelInString.substring(5).toInt() })
        return list
    }

    fun handleImageCopyForCheckList(document: ZWDocument, cust_data : CheckListCustomData) {

        // Looks up the checked and unchecked bullet ids in turn. An id with no bullet object or no
        // img is skipped, and an img with a null src is passed on as an empty string.
        listOf(cust_data.checked, cust_data.unchecked).forEach {
            val listBullet = document.getListBulletObj(it)?.img ?: return@forEach
            KUtil.loadImageForCopy(listBullet.src ?: "")
        }
    }

    /**
     * Gives the text shown before and after the number of an ordered list item. Unordered items
     * and levels without a list character give two empty strings.
     */
    fun getListAffix(document: ZWDocument, listData: ZWComputedListStyleData): Pair<String,String> {
        var listAffixData:Pair<String?,String?> = Pair("","")

        val isOrderedList = isOrderedList(
            document = document,
            listData = listData
        )

        if(!isOrderedList) {
            return Pair("","")
        } else {
            val listChar = document.getListChar(listId = listData.id, level = listData.listLevel)

            if (listChar != null) {
                listAffixData = getPrefixSuffixInfoForRendering(
                    document = document,
                    chr = listChar,
                    listData = listData
                ) ?: Pair("","")
            }
            return Pair(listAffixData.first ?: "", listAffixData.second ?: "")
        }

    }

    /**
     * Formats one counter value by numeric list type: 30 and 0 give plain digits, 3 and 4 letters,
     * 1 and 2 roman numerals, 5 ordinals, and 22 two-digit padding (7 gives "07", 12 gives "12").
     * Types 6 to 8 give fixed characters and 255 the raw list character; any other type gives an
     * empty string.
     */
    fun getListNumber(document: ZWDocument, type: Int?, value: Int, lsData: ZWComputedListStyleData?, skipDot: Boolean): String? {

        val nbspChr = "\u00A0"
        val id = lsData?.id ?: 0
        val level = lsData?.listLevel ?: 0

        // Whitespace in the level's list character is swapped for no-break spaces, so the marker
        // keeps its spacing when rendered.
        val listChar: String? = document.getListChar(id, level)?.replace(Regex("\\s"), nbspChr)

        var no = ""
        if (type == 255) {
            no = listChar ?: ""
        } else if (type == 30 || type == 0) {
            no = value.toString()
        } else if (type == 4 || type == 3) {
            no = NumberConversion.toAlpha(value, type == 4)
        } else if (type == 2 || type == 1) {
            no = NumberConversion.toRoman(value, type == 2)
        } else if (type == 5) {
            no = NumberConversion.toOrdinal(value)
        } else if (type == 6) {
            no = fixedFromCharCode(9679)
        } else if (type == 7) {
            no = fixedFromCharCode(9675)
        } else if (type == 8) {
            no = fixedFromCharCode(9632)
        } else if (type == 22) {
            no = if (value > 9) value.toString() else "0$value"
        }

        // Types up to 5 get a trailing dot unless skipDot is set. getListNoByLevelInfo passes
        // true, so placeholders are filled without an extra dot.
        if (type != null && type <= 5 && !skipDot) {
            no += "."
        }

        // A non-empty list character wins over the computed no. The result is then that pattern
        // with each level placeholder filled, so no is returned only when the level has no list
        // character.
        if (listChar != null && !listChar.isEmpty()) {
            if (lsData == null)
                throw IllegalStateException("ERROR!! LsData not found")
            return getListNoByLevelInfo(document, listChar, value, lsData)
        }
        return no
    }

    /**
     * Builds a string from a code point, splitting values above 0xFFFF into a UTF-16 surrogate
     * pair: 0x1F600 becomes 0xD83D followed by 0xDE00. Smaller values become a single Char.
     */
    fun fixedFromCharCode(codePoint: Int): String {
        return if (codePoint > 0xFFFF) {
            val adjustedCodePoint = codePoint - 0x10000
            CharArray(2) {
                when (it) {
                    0 -> (0xD800 + (adjustedCodePoint shr 10)).toChar()
                    1 -> (0xDC00 + (adjustedCodePoint and 0x3FF)).toChar()
                    else -> throw IllegalStateException()
                }
            }.concatToString()
        } else {
            codePoint.toChar().toString()
        }
    }

    /**
     * Fills level placeholders in a pattern, working from the current level down to level 0. For
     * each level l whose placeholder occurs in chr, the counter levelInfo["level$l"] (0 if absent)
     * is formatted with that level's type and substituted. A null chr or a null levelInfo is
     * returned unchanged.
     */
    fun getListNoByLevelInfo(document: ZWDocument, chr: String?, value: Int?, lsData: ZWComputedListStyleData): String? {
        var chr = chr
        val copiedLsData = lsData.clone()
        val id = copiedLsData.id
        var l = copiedLsData.listLevel
        val levelInfo = copiedLsData.levelInfo
        var currChr: String?
        var `val`: Int
        var type: Int? = null

        while (l > -1 && levelInfo != null) {
            if (chr != null && chr.contains(listLevelNo[l])) {
                `val` = levelInfo["level$l"]?: 0
                type = document.getListType(id, l)
                // lsData is null and skipDot is true here, so each level is formatted by its type
                // alone and gets no dot.
                currChr = getListNumber(document, type, `val`, null, true)
                if (currChr == null) continue
                chr = chr.replace(listLevelNo[l].toString(), currChr)
            }
            l--
        }
        return chr
    }

    /**
     * Splits the pattern at the current level's placeholder: the text before it becomes the prefix
     * and the text after it the suffix, each with the other levels' placeholders filled. If the
     * placeholder is absent, the whole pattern is prefix and the suffix is empty. A null or empty
     * pattern returns null.
     */
    fun getPrefixSuffixInfoForRendering(document: ZWDocument, chr: String?, listData: ZWComputedListStyleData): Pair<String?,String?>? {
        val chr = chr
        if (chr == null || chr.isEmpty())
            return null

        val levelChar = listLevelNo[listData.listLevel]
        var index = chr.indexOf(levelChar)
        index = if (index != -1) index else chr.length
        var prefix: String? = chr.substring(0, index)
        prefix = getListNoByLevelInfo(document, prefix, null, listData)
        // index + 1 skips exactly one character, the placeholder itself.
        var suffix: String? = if (index < chr.length) chr.substring(index + 1) else ""
        suffix = getListNoByLevelInfo(document, suffix, null, listData)

        return Pair(prefix ?: "",suffix ?: "")
    }

    /**
     * True when the computed paragraph style for this heading level carries list data, whether or
     * not that list definition exists in the document.
     */
    fun isHeadingList(document: ZWDocument, style: ZWParaStyle): Boolean {
        val hd = style.hd
        val para = document.listUtilsCache.computedStylesCache?.para
        val parstyObj = para?.get("h$hd")
        val lsData = parstyObj?.ls_data
        return lsData != null
    }

    /**
     * A paragraph counts as a list only if it has list data and that list has a definition in the
     * document. The data comes from its own ZWListParaStyle or from its heading style in the
     * computed cache, and the list id must not be 0.
     */
    fun isList(document: ZWDocument, format: ZWParaStyle): Boolean {
        val computedStylesCache = document.listUtilsCache.computedStylesCache

        val lsData = if  (format is ZWListParaStyle) {
            format.ls_data
        } else {
            format.hd?.let { computedStylesCache?.para?.get("h$it")?.ls_data }
        }

        // In case of UL/OL, a specification for the list must also exist in the document
        val listObj = if (lsData != null) document.getListObj(lsData.id.toString()) else null

        // lsData with id 0 means it's unlisted. So we should return false
        return if (lsData != null && listObj != null) { lsData.id != 0 } else false
    }
    /**
     * True when the stored, not computed, paragraph style for the heading level carries list data
     * and the paragraph has not cleared numbering by setting its list id to 0. A null hd falls
     * back to style "h0".
     */
    fun isListLinkedWithParaStyle(document: ZWDocument, format: ZWParaStyle?): Boolean {
        val hdVal = format?.hd ?: 0
        val styleObj = document.listUtilsCache.stylesCache?.para?.get("h$hdVal")
        val isNumberingRemoved = if (format is ZWListParaStyle) {
            format.ls_data.id == 0
        } else {
            false
        }

        return if (!isNumberingRemoved) styleObj?.ls_data != null else false
    }
    /**
     * True when the paragraph has cleared numbering (list id 0) yet its heading style still links
     * a list. That list's level object must have a pStyle naming the same style, "h$hdVal".
     */
    fun isListLinkedWithParaStyleAndNumberingRemoved(document: ZWDocument, format: ZWDefaultParaStyle): Boolean {
        val hdVal   = format.hd ?: 0
        val styleObj= document.listUtilsCache.stylesCache?.para?.get("h$hdVal")
        val paraLsData  = format.ls_data

        val isNumberingRemoved = (paraLsData?.id == 0) // if user removed numbering of existing para

        val isPstylePresentInLevelObj = styleObj?.ls_data?.let { lsDataInStyleObj ->
            val listObj = document.getListObj(lsDataInStyleObj.id.toString())
            listObj?.get("level${lsDataInStyleObj.listLevel}")?.pStyle == "h$hdVal"
        } ?: false

        return isNumberingRemoved && styleObj?.ls_data != null && isPstylePresentInLevelObj
    }

    /**
     * This function returns true only if the list level is of type image and
     * its bullet has an image source or an SVG id.
     */
    fun isImageList(document: ZWDocument, format: ZWParaStyle): Boolean {
        // getListData returns null for non-list paragraphs, so those give false before any list or
        // bullet lookup.
        val listData = getListData(document, null, format) ?: return false
        val listObj = document.getListObj(listData.id.toString())
        val levelObj = listObj?.get("level${listData.listLevel}")
        val bulletStyle = levelObj?.bullet_id?.let { document.getListBulletObj(it) }
        return levelObj?.type == 10 && bulletStyle != null && (bulletStyle.img.src != null || bulletStyle.svg_id != null)
    }

    /**
     * @return List data if para is inside list else null
     */
    fun getListData(document: ZWDocument, para: Any? = null, format: ZWParaStyle): ZWListStyleData? {

        val paraFormat: ZWParaStyle = format
        // Going through isList first means list id 0, or an undefined list, yields null even when
        // list data is present.
        if (!isList(document, paraFormat)) { return null }

        if (paraFormat is ZWListParaStyle) {
            return paraFormat.ls_data
        } else {
            // Paragraphs without their own list style take list data from the computed heading
            // style, with a null hd meaning "h0".
            val style = document.listUtilsCache.computedStylesCache?.para?.get("h${paraFormat.hd ?: 0}")
            return style?.ls_data
        }
    }
    /**
     * Any list type outside 6 through 10 counts as ordered, including types that getListNumber
     * does not format.
     */
    fun isOrderedList(document: ZWDocument, listData: ZWComputedListStyleData): Boolean {
        val listType = document.getListType(listData.id, listData.listLevel)

        return (listType !in 6..9) && (listType != 10)
    }

    /**
     * Needs type 10 from either source plus custom data on the level. A type-10 level without
     * dataCustomData is not a checklist here.
     */
    fun isCheckList(document: ZWDocument, listData: ZWListStyleData): Boolean {
        val listObj = document.getListObj(listData.id.toString())
        val levelObj = listObj?.get("level${listData.listLevel}")
        val listType = document.getListType(listData.id, listData.listLevel)
        return (listType == 10 || levelObj?.type == 10) && levelObj?.dataCustomData != null
    }

    /**
     * True only for a listed paragraph whose level has type 9 and defines a c value.
     */
    fun isSymbolList(document: ZWDocument, format: ZWParaStyle): Boolean {
        val lsData = getListData(document, null, format)
        val isList = isList(document, format)
        return if (isList && lsData != null) {
            val listID = lsData.id
            val listLevel = lsData.listLevel
            val listObj = document.getListObj(listID.toString())
            val levelObj = listObj?.get("level$listLevel")
            val listType = levelObj?.type
            listType == 9 && levelObj?.c != null
        } else {
            false
        }
    }
    /**
     * Only paragraphs with their own list style are checked, so heading-linked lists always give
     * false. It also needs type 10, a bullet id, a bullet object and an svg_id.
     */
    fun isSvgImageList(document: ZWDocument, format: ZWParaStyle): Boolean {
        if (format !is ZWListParaStyle) {
            return false
        }
        val listID      = format.ls_data.id
        val listLevel   = format.ls_data.listLevel

        val levelObj    = document.getListObj(listID.toString())?.get("level$listLevel") ?: return false
        val listType    = levelObj.type
        val bullet_id   = levelObj.bullet_id ?: return false
        val listFormat  = document.getListBulletObj(bullet_id)

        return listType == 10 && listFormat != null && listFormat.svg_id != null
    }

    /**
     * This function finds whether the provided list Id is
     * abstract or not.
     */
    fun isAbstractListID(document: ZWDocument, id: Int): Boolean {
        // A list id with no raw num object gives false, as does a num object without
        // abstractNumId.
        return document.getRawNumObj(id.toString())?.abstractNumId != null // abstrctId is present
    }

    /**
     * True when the list's abstract id is a non-default one (non-empty and not starting with '#')
     * and the abstract cache holds more than one num id under it. The count is only current if
     * buildCache or updateCache has run for every list.
     */
    fun isListIdSharingCommonAbstractId(document: ZWDocument, listId: Int): Boolean {
        document.getRawNumObj(listId.toString())?.let {
            if(it.abstractNumId != null) {
                val abstractId  = it.abstractNumId
                val nums        = document.listUtilsCache.getAbstractCache(abstractId)
                return abstractId.isNotEmpty() && abstractId[0] != '#' && (nums?.size ?: 0) > 1
            }
        }
        return false
    }

    fun isListDefinitionPresent(document: ZWDocument, listID: Int): Boolean {
        // A null nums map counts as absent.
        return document.listFormat.nums?.contains(listID.toString()) ?: false
    }

    /**
     * Draws ids from Utils.getRandomNumber(8) until one is not already a nums key. nums must be
     * non-null, or the !! throws.
     */
    fun getNewListId(document: ZWDocument): String {
        val nums = document.listFormat.nums!!
        var id = Utils.getRandomNumber(8).toString()

        // Regenerates the id while it is already present
        while (nums.contains(id)) {
            id = Utils.getRandomNumber(8).toString();
        }
        return id
    }

    fun getHeadingListId(document: ZWDocument): String? {
        // Reads the list id linked to style "h1" from the document's styles, not from
        // listUtilsCache.
        return (document.style.styles.para["h1"]?.ls_data?.id)?.toString()
    }


    /**
     * Uses the same retry loop as getNewListId, checked against abstractNums, which must be
     * non-null.
     */
    fun getNewAbstractListId(document: ZWDocument): String {
        val abstractNums = document.listFormat.abstractNums!!
        var id = Utils.getRandomNumber(8).toString()

        while (abstractNums.contains(id)) {
            id = Utils.getRandomNumber(8).toString();
        }
        return id
    }

    /**
     * Looks at the list's entry for lsData.listLevel, using level0 for negative levels, and
     * reports whether it defines a paraFormat.
     */
    fun doesListDataContainsParaStyles(document: ZWDocument, lsData: ZWListStyleData?): Boolean{
        if(lsData == null){
            return false
        }
        val listObj = document.getListObj(lsData.id.toString())
        val listLevelFormat = if(lsData.listLevel >= 0){
            listObj?.get("level${lsData.listLevel}")
        } else {
            listObj?.get("level0")
        }
        return listLevelFormat?.paraFormat != null
    }

    /**
     * True only when the level defines a paraFormat and at least one paragraph of this list, in
     * any section, has both ml and ti set. The flag starts true and flips on the first such
     * paragraph.
     */
    fun isNewListFormat(document: ZWDocument, lsData: ZWListStyleData): Boolean {
        if(!doesListDataContainsParaStyles(document, lsData)){
            return false
        }
        val sections = document.getAllSections()
        var hasMLInParaFormat = true
        for(section in sections){
            val listParas = section.lists?.get(lsData.id.toString()) ?: ZWArrayList()
            if(listParas.isNotEmpty()){
                for(listPara in listParas){
                    // Each list paragraph's formats must be a ZWDefaultParaStyle, or the cast
                    // throws ClassCastException.
                    val format = listPara.formats as ZWDefaultParaStyle
                    if (format.ml != null && format.ti != null) {
                        hasMLInParaFormat = false
                        break
                    }
                }
            }
        }
        // The break leaves only the inner loop; later sections are still scanned but cannot change
        // the result.
        return !hasMLInParaFormat
    }
    fun getAbstractId(document: ZWDocument, listId: Int): String? {
        return document.getRawNumObj(listId.toString())?.abstractNumId
    }

    /**
     * Returns null when the list has no abstract id. Otherwise it returns what the cache holds for
     * that abstract id, which can include listID itself and is null if the cache has no entry.
     */
    fun getListIdsSharingCommonAbstractId(document: ZWDocument, listID: Int): List<String>? {
        val abstractID = getAbstractId(document, listID)
        return if (abstractID != null) {
            document.listUtilsCache.getAbstractCache(abstractID)
        } else {
            null
        }
    }

    /**
     * Reads list data from the computed heading style only and ignores any list data on the
     * paragraph's own format; a null hd means "h0".
     */
    fun getListDataFromParaStyle(document: ZWDocument, format: ZWDefaultParaStyle): ZWListStyleData? {
        val hdVal = format.hd ?: 0
        val style = document.listUtilsCache.computedStylesCache?.para?.get("h$hdVal")
        return style?.ls_data
    }

    /**
     * Returns the requested attributes from the level's paraFormat, but only for list paragraphs
     * whose numbering is not linked through a paragraph style. Values are JsonElement objects and
     * absent attributes are left out, so an empty map means no match or not applicable.
     */
    fun getFormatsFromListObject(document: ZWDocument, attrArr: List<String>, paraFormat: ZWParaStyle): Map<String, Any> {

        if (!isList(document, paraFormat)) {
            return mapOf()
        }
        if (paraFormat is ZWListParaStyle && isListLinkedWithParaStyle(document, paraFormat)) {
            return mapOf()
        }

        val lsData = getListData(document, null, paraFormat) ?: return mapOf()
        val listObj = document.getListObj(lsData.id.toString()) ?: return mapOf()
        val listLevelObj = listObj["level${lsData.listLevel}"]
        val format = mutableMapOf<String, Any>()

        listLevelObj?.paraFormat?.let {
            // Round-trips the style through JSON so attributes can be read by name. This inner
            // paraFormat shadows the parameter of the same name.
            val paraFormat = DocUtil.json.decodeFromString(JsonObject.serializer(), DocUtil.json.encodeToString(ZWDefaultParaStyle.serializer().nullable, it))
            attrArr.forEach { attr ->
                val v = paraFormat[attr]
                if (v != null) {
                    format.put(attr, v)
                }
            }
        }
        return format
    }

    /**
     * Zero gives "0" whatever the format; an unknown or null format gives an empty string.
     */
    fun getNoteChar(number: Int, noteFormat: String?): String {
        if (number == 0) {
            return "0"
        }

        return when (noteFormat) {
            "romancap" -> NumberConversion.toRoman(number)
            "romansml" -> NumberConversion.toRoman(number, true)
            "num" -> number.toString()
            "alphacap" -> NumberConversion.toAlpha(number)
            "alphasml" -> NumberConversion.toAlpha(number, true)
            else -> ""
        }
    }

    fun getListObj(document: ZWDocument): ListObj {
        return document.style.listFormat
    }

    fun getListID(node: ZWParagraph): Int? {
        val listData = node.paraProperties.listData
        return listData?.id
    }

    fun getListLevelId(node: ZWParagraph): Int {
        val listData = node.paraProperties.listData
        // Gives -1 when the paragraph has no list data.
        return listData?.listLevel ?: -1
    }

    fun getMarginLeft(node: ZWParagraph): String {
        val computedFormat = node.getComputedFormat()
        // The default "0.0" carries no unit, unlike the strings built by the margin helpers below.
        return computedFormat?.let { (it as ZWDefaultParaStyle).ml } ?: "0.0"
    }

    /**
     * Steps back one 0.5-inch level and clamps at zero. If ml converts to 1.25 inches the result
     * is "0.75in", and 0.3 inches gives "0.0in".
     */
    fun getReducedMarginLeft(ml: String): String {

        val inches          = ConvertUtil.removeUnit(ConvertUtil.anyUnitToInches(ml))
        val MIN_LEFT_MARGIN = 0.0F
        val SPAN_LEVEL      = 0.5F

        val reduced         = (inches - SPAN_LEVEL).coerceAtLeast(MIN_LEFT_MARGIN)
        return "${reduced}in"
    }

    fun getMarginLeftForListLevel(level: Int): String {
        val SPAN_LEVEL: Float = 0.5F
        // Each level adds 0.5 inch, starting at level 0: level 0 gives "0.5in" and level 2 gives
        // "1.5in". Negative levels give "0.0in".
        val margin: Float = if (level >= 0) (level + 1) * SPAN_LEVEL else 0.0f

        return "${margin}in"
    }

    /**
     * This function returns the list's abstract number id
     */
    fun getAbstractNumber(listFmt: ListObj, listId: Int): String {
        // Gives an empty string when nums is null or the list has no entry.
        return listFmt.nums?.get(listId.toString())?.abstractNumId ?: ""
    }

    /**
     * This function returns the type and c values
     * of the given list level.
     */
    fun getListType(listFmt: ListObj, abstractId: String, level: String, numIds: Int): Map<String, String> {
        var type: Int
        var c: String
        // Ids containing '#' are resolved only in defaultAbstractNums, and level overrides are not
        // consulted for them.
        if (abstractId.contains("#")) {
            val defAbsNum = listFmt.defaultAbstractNums?.get(abstractId)?.get(level)
            type = defAbsNum?.type ?: 0
            c = defAbsNum?.c ?: ""
        } else {
            var levelNo: ZWListLevel? = null
            // A levelOverride on the num entry for numIds wins over the abstract definition. A
            // level name outside level0 to level8 leaves levelNo null, so the abstract definition
            // is used.
            val overRideValue = listFmt.nums?.get(numIds.toString())?.levelOverride
            when (level) {
                "level0" -> levelNo = overRideValue?.level0
                "level1" -> levelNo = overRideValue?.level1
                "level2" -> levelNo = overRideValue?.level2
                "level3" -> levelNo = overRideValue?.level3
                "level4" -> levelNo = overRideValue?.level4
                "level5" -> levelNo = overRideValue?.level5
                "level6" -> levelNo = overRideValue?.level6
                "level7" -> levelNo = overRideValue?.level7
                "level8" -> levelNo = overRideValue?.level8
                else -> ZWListLevel(0)
            }

            val absNums = listFmt.abstractNums?.get(abstractId)?.get(level)
            // Missing definitions fall back to type 0 and an empty c; both values are returned as
            // strings.
            if (levelNo == null) {
                type = absNums?.type ?: 0
                c = absNums?.c ?: ""
            } else {
                type = levelNo.type
                c = levelNo.c ?: ""
            }
        }

        return mapOf("type" to type.toString(), "c" to c)
    }
    /**
     * This function returns the startsWith value
     */
    fun getStartsWithValue(listFmt: ListObj, abstractId: String, level: String, numIds: Int): Int {
        if (abstractId.contains("#")) {
            // Default ids take startsWith from defaultAbstractNums, or 1.
            return listFmt.defaultAbstractNums?.get(abstractId)?.get(level)?.startsWith ?: 1
        }

        // Once the num entry has a startOverride, its value for this level decides. A level
        // missing from the override yields 1, not the abstract definition's startsWith.
        if (listFmt.nums?.get(numIds.toString())?.startOverride != null) {
            val startOverRide = listFmt.nums?.get(numIds.toString())?.startOverride
            var start: Int? = 0
            when (level) {
                "level0" -> start = startOverRide?.level0?.startsWith
                "level1" -> start = startOverRide?.level1?.startsWith
                "level2" -> start = startOverRide?.level2?.startsWith
                "level3" -> start = startOverRide?.level3?.startsWith
                "level4" -> start = startOverRide?.level4?.startsWith
                "level5" -> start = startOverRide?.level5?.startsWith
                "level6" -> start = startOverRide?.level6?.startsWith
                "level7" -> start = startOverRide?.level7?.startsWith
                "level8" -> start = startOverRide?.level8?.startsWith
                else -> startOverRide?.level0?.startsWith
            }
            return start ?: 1
        }

        // Without an override, the abstract level's startsWith is used, else 1.
        if (listFmt.abstractNums?.get(abstractId)?.get(level)?.startsWith != null) {
            return listFmt.abstractNums?.get(abstractId)?.get(level)?.startsWith!!
        }
        return 1
    }

    fun getBulletImageStyle(listFmt: ListObj, abstractId: String, level: String, bulletId: String?): ZWNumPicBulletStyle? {
        // Levels with dataCustomData take the bullet from the bulletId argument, and a null
        // argument gives null. Other levels use their own bullet_id.
        if (listFmt.abstractNums?.get(abstractId)?.get(level)?.dataCustomData != null) {
            return bulletId?.let { listFmt.numPicBullets?.get(it) }
        }
        return listFmt.numPicBullets?.get((listFmt.abstractNums?.get(abstractId)?.get(level)?.bullet_id ?: "").toString())
    }


    fun getListStyleType(input: String): String {
        // Maps list type names to CSS list-style-type values; several names share a value, and any
        // unknown name gives "none".
        val styleTypeMap: Map<String, String> = mapOf(
            "decimal" to "decimal",
            "upperRoman" to "upper-roman",
            "lowerRoman" to "lower-roman",
            "upperAlpha" to "upper-alpha",
            "lowerAlpha" to "lower-alpha",
            "Ordinal" to "decimal",
            "disc" to "disc",
            "circle" to "circle",
            "square" to "square",
            "symbol" to "disc",
            "image" to "none",
            "orderedList" to "decimal",
            "unorderedList" to "disc",
            "none" to "none",
            "checkList" to  "none",
            "customHeading" to "none"
        )
        return styleTypeMap[input] ?: "none"
    }

    fun getListStyleType(typeNumber: Int): String {

        // Resolves the number through ListType by value, and an unknown number is treated as
        // "decimal". A ListType name missing from the map in the other overload gives "none".
        val type = ListType.values().firstOrNull { it.value == typeNumber }?.name ?: "decimal"

        return getListStyleType(type)
    }

    fun getListParaStyles(document: ZWDocument, listData: ZWListStyleData): ZWStyle? {
        val abstractId  = document.style.listFormat.nums?.get(listData.id.toString())?.abstractNumId
        // Abstract ids containing '#' are read from defaultAbstractNums, others from abstractNums.
        // A missing num entry, level or paraFormat gives null.
        val isDefault   = abstractId != null && abstractId.contains("#")

        val paraFormat = if (isDefault) {
            document.style.listFormat.defaultAbstractNums?.get(document.style.listFormat.nums?.get(listData.id.toString())?.abstractNumId)?.get("level${listData.listLevel}")?.paraFormat
        } else {
            document.style.listFormat.abstractNums?.get(document.style.listFormat.nums?.get(listData.id.toString())?.abstractNumId)?.get("level${listData.listLevel}")?.paraFormat
        }
        return paraFormat
    }

    /**
     * This utils is used to find whether the current
     * list is image list or not
     */
    fun isImageList(node: ZWParagraph): Boolean {
        if(node.style is ZWListParaStyle) {
            node.listData?.let {
                val listID      = it.id
                val listLevel   = it.listLevel

                val listObj     = node.getListObj(listID.toString())
                val listType    = listObj?.get("level$listLevel")?.type
                val bullet_id   = listObj?.get("level$listLevel")?.bullet_id
                val listFormat  = node.getListBulletObj(bullet_id)

                // Unlike the document overload, any bullet object counts here; no img src or
                // svg_id is required.
                return (listFormat != null && listType == ListType.image.value)
            }
        }
        return false
    }

    /**
     * @return :  returns true if the numbering comes from the
     *      paragraph style and has not been removed,
     *      otherwise false
     */
    fun isListLinkedWithParaStyle(node: ZWParagraph): Boolean {
        val paraFormat = node.style
        val hdVal = paraFormat.hd ?: 0
        // Reads the cache through the node's document, so a node without a document finds no style
        // and gives false.
        val styleObj = node.document?.listUtilsCache?.stylesCache?.para?.get("h$hdVal")
        val isNumberingRemoved = if (paraFormat is ZWListParaStyle) { // only for list object
            paraFormat.ls_data.id == 0
        } else {
            false
        }
        return if (!isNumberingRemoved) styleObj?.ls_data != null else false
    }

    /**
     * This function will return the ti value when the
     * numbering is attached using the list.
     */
    fun getTextIdentFromListObject(document: ZWDocument, node: ZWParagraph): String? {
        val paraFormat = node.style
        // Returns null for paragraphs without their own list style and for numbering linked
        // through a paragraph style.
        if (paraFormat !is ZWListParaStyle || isListLinkedWithParaStyle(node)) {
            return null
        }
        node.listData?.let {
            val listObj = node.getListObj(it.id.toString())
            // Levels outside 0 to 8 return a fixed "-0.25in" at once. A level without a paraFormat
            // gives null.
            val pFormat = when(it.listLevel) {
                0 -> listObj?.level0?.paraFormat
                1 -> listObj?.level1?.paraFormat
                2 -> listObj?.level2?.paraFormat
                3 -> listObj?.level3?.paraFormat
                4 -> listObj?.level4?.paraFormat
                5 -> listObj?.level5?.paraFormat
                6 -> listObj?.level6?.paraFormat
                7 -> listObj?.level7?.paraFormat
                8 -> listObj?.level8?.paraFormat
                else -> return "-0.25in"
            }
            return pFormat?.ti
        }
        return null
    }

    /**
     * This function returns the ml value when the attached
     * numbering is via the list.
     */
    fun getMarginLeftFromListObject(document: ZWDocument, node: ZWParagraph): String? {
        val paraFormat = node.style
        if (paraFormat !is ZWListParaStyle || isListLinkedWithParaStyle(node)) {
            return null
        }
        node.listData?.let {
            val listObj = node.getListObj(it.id.toString())
            // Uses the same level selection as getTextIdentFromListObject but reads ml instead of
            // ti; out-of-range levels also return "-0.25in".
            val pFormat = when(it.listLevel) {
                0 -> listObj?.level0?.paraFormat
                1 -> listObj?.level1?.paraFormat
                2 -> listObj?.level2?.paraFormat
                3 -> listObj?.level3?.paraFormat
                4 -> listObj?.level4?.paraFormat
                5 -> listObj?.level5?.paraFormat
                6 -> listObj?.level6?.paraFormat
                7 -> listObj?.level7?.paraFormat
                8 -> listObj?.level8?.paraFormat
                else -> return "-0.25in"
            }
            return pFormat?.ml
        }
        return null
    }

    /**
     * Returns which stop a position falls on. Index 0 is the text indent, followed by 11 stops at
     * multiples of 48 starting above the indent.
     */
    fun getTabIndexForListNumbering(value: Float, textIndent: Float): Int {

        val points      = ArrayList<Float>()
        val spanLevel   = 48
        points.add(textIndent)
        // For textIndent 20, fl starts at floor(20/48)+1 = 1, giving points 20, 48, 96 and so on
        // up to 528; a value of 60 then returns 2.
        var fl          = Math.floor((textIndent / spanLevel).toDouble()).toFloat() + 1
        for (i in 0..10) {
            val pixel = spanLevel * fl++
            points.add(pixel)
        }

        // A value past the last stop finds no match and returns 0, the same as a value at or
        // before the indent.
        var tabIndex = 0
        for ((id, ele) in points.withIndex()) {
            if (value <= ele) {
                tabIndex = id
                break
            }
        }

        return tabIndex
    }
}
