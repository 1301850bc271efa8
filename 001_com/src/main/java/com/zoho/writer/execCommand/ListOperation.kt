package com.zoho.writer.execCommand

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevelOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverride
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue
import com.zoho.writer.docTree.styles.bodyFormat.defaultHeadingListAsJson
import com.zoho.writer.docTree.styles.bodyFormat.defaultListAsJson
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.ListUtils

/**
 * Document-level list mutation helpers.
 *
 * Operations assemble [com.zoho.writer.docTree.styles.ZWListParaStyle] on each affected
 * paragraph. The `listFormat` patching is done by [setBodyFormat].
 */
object ListOperation {

    /** Special-case `level` value that means "remove list from these paragraphs". */
    const val REMOVE_LIST_LEVEL = -1

    /** Default list nesting depth. */
    const val DEFAULT_LIST_LEVEL = 0

    const val REMOVE_TEXT_INDENT = "0in"
    const val SPACE_AFTER = "0pt"
    const val SPACE_BEFORE = "0pt"
    const val LIST_PARA_STYLE = 105

    /** Default list style ids. */
    object DefaultListType {
        const val ORDERED_LIST = 0
        const val UNORDERED_LIST = 6
    }

    /**
     * Binds the supplied [paragraphs] (all in [document]) to a fresh list. Picks an unused
     * list id, registers it in `document.listFormat` via [setBodyFormat] using a built-in
     * default list style (`#6` = bullets, `#0` = decimal), and stamps each paragraph with a
     * [com.zoho.writer.docTree.styles.ZWListParaStyle] at level 0.
     *
     * @param document live document tree the paragraphs belong to.
     * @param paragraphs paragraphs to convert to list items.
     * @param type default style id — [ListType.orderedList] (decimal) or
     *   [ListType.unorderedList] (bullets). Other values throw.
     */
    fun applyDefaultList(
        document: ZWDocument,
        paragraphs: ZWArrayList<ZWParagraph>,
        type: ListType = ListType.orderedList,
    ) {
        // Any other list type throws before a list id is allocated or `listFormat` is touched.
        val styleId = when (type) {
            ListType.orderedList -> DefaultListType.ORDERED_LIST
            ListType.unorderedList -> DefaultListType.UNORDERED_LIST
            else -> error("applyDefaultList only supports ListType.orderedList / unorderedList, got $type")
        }
        val listId = ListUtils.getNewListId(document)
        setBodyFormat(document, listId, ListSource.DefaultStyle(styleId), ListOperationInfoBean())
        // listId is a String here, while ZWListStyleData takes an Int; a non-numeric id makes
        // toInt() throw.
        applyListProperties(paragraphs, listId.toInt(), ListLevel.level0)
    }

    /**
     * Same as [applyDefaultList] but builds the bullet list anchored at `#6` and replaces
     * the bullet char of the given [level] with [symbol].
     *
     * @param document live document tree.
     * @param paragraphs paragraphs to convert.
     * @param symbol glyph character to render as the bullet.
     * @param level nesting level — defaults to [ListLevel.level0].
     */
    fun applySymbolList(
        document: ZWDocument,
        paragraphs: ZWArrayList<ZWParagraph>,
        symbol: String,
        level: ListLevel = ListLevel.level0,
    ) {
        // Clone before editing so the shared default `#6` definition is left untouched; `!!`
        // throws if `#6` is absent from the defaults.
        val listObj = defaultListAsJson.defaults["#6"]!!.clone()
        val levelKey = "level${level.value}"
        // Type 9 is the value listCategoryOf puts in the unordered category, so a later
        // setListType treats this level as a bullet level.
        listObj[levelKey].type = 9
        listObj[levelKey].c = symbol

        val listId = ListUtils.getNewListId(document)
        setBodyFormat(document, listId, ListSource.CustomList(listObj), ListOperationInfoBean())
        applyListProperties(paragraphs, listId.toInt(), level)
    }

    // ---------------------------------------------------------------------------------------
    // Per-paragraph / whole-list operations
    // ---------------------------------------------------------------------------------------

    /** Numbering-family category used by [setListType] to know which fields to keep / reset. */
    private enum class ListCategory { ORDERED, UNORDERED, OTHER }

    /**
     * Null or unknown type values fall into OTHER, for which setListType only rewrites `type`.
     */
    private fun listCategoryOf(typeValue: Int?): ListCategory = when (typeValue) {
        0, 1, 2, 3, 4, 5, 11 -> ListCategory.ORDERED
        6, 7, 8 -> ListCategory.UNORDERED
        9 -> ListCategory.UNORDERED
        else -> ListCategory.OTHER
    }

    /** Mutates [levelObj] in place to represent [targetType]. */
    private fun setListType(
        levelObj: ZWListLevel,
        targetType: ListType,
        symbolChar: String? = null,
        startsWithOverride: Int? = null,
    ) {
        val newCategory = listCategoryOf(targetType.value)
        val prevCategory = listCategoryOf(levelObj.type)
        val isSymbol = targetType == ListType.symbol && symbolChar != null
        // Going from bullets to numbering drops the bullet char and bullet id so no bullet glyph
        // lingers.
        if (newCategory == ListCategory.ORDERED && prevCategory == ListCategory.UNORDERED) {
            levelObj.c = null
            levelObj.bullet_id = null
        }
        if (newCategory == ListCategory.UNORDERED) {
            // A symbol glyph is set only for ListType.symbol with a non-null symbolChar; any other
            // unordered target clears the glyph.
            if (isSymbol) { levelObj.bullet_id = null; levelObj.c = symbolChar }
            else { levelObj.c = null }
        } else if (newCategory == ListCategory.ORDERED) {
            // Any ordered target restarts at 1 unless an explicit start is given, even if the
            // level was already ordered.
            levelObj.startsWith = startsWithOverride ?: 1
        }
        levelObj.type = targetType.value
    }

    /**
     * Puts the given entries into the list-related maps of the document's list format
     * (`nums`, `abstractNums`, `defaultAbstractNums`).
     */
    fun resetListObj(
        document: ZWDocument,
        nums: MutableMap<String, ZWListNumsObj>? = null,
        abstractNums: MutableMap<String, ListObject>? = null,
        defaultAbstractNums: MutableMap<String, ListObject>? = null,
    ) {
        val listFormat = document.listFormat
        // Entries are merged in: existing ids are overwritten, others are kept, and a null map
        // changes nothing.
        nums?.forEach { (id, obj) -> listFormat.nums[id] = obj }
        abstractNums?.forEach { (id, obj) -> listFormat.abstractNums[id] = obj }
        defaultAbstractNums?.forEach { (id, obj) -> listFormat.defaultAbstractNums[id] = obj }
    }

    /**
     * Stamps the document's `h1`-`h6` named para styles with the heading list definition for
     * [listType].
     */
    fun applyHeadingList(document: ZWDocument, listType: Int) {
        // Cloned so the shared heading definition table is never mutated.
        val listObj = defaultHeadingListAsJson[listType.toString()]?.clone()
            ?: error("Unknown heading list type $listType (expected 16..19)")
        // An existing heading list id is reused, so repeated calls rebind the same list instead of
        // allocating a new one.
        val listId = ListUtils.getHeadingListId(document) ?: ListUtils.getNewListId(document)
        setBodyFormat(document, listId, ListSource.CustomList(listObj), ListOperationInfoBean())

        // Edits go to a copy that is then applied as one style replacement through changeStyles.
        val updatedStyles = document.style.styles.clone()
        for (i in 1..6) {
            val h = updatedStyles.para["h$i"] ?: continue
            // h1 maps to level 0 through h6 to level 5; missing or non-ZWDefaultParaStyle headings
            // are skipped.
            h.ls_data = ZWListStyleData(listId.toInt(), i - 1)
        }
        document.style.changeStyles(updatedStyles)
    }

    /**
     * Detaches the heading-list binding from `h1`-`h6`. The `listFormat` entry is left in
     * place.
     */
    fun removeHeadingList(document: ZWDocument) {
        val updatedStyles = document.style.styles.clone()
        for (i in 1..6) {
            val h = updatedStyles.para["h$i"] ?: continue
            h.ls_data = null
        }
        document.style.changeStyles(updatedStyles)
    }

    /**
     * Changes the type of the list level bound to [paragraph] to [targetType] and writes the
     * updated definition back through [setBodyFormat].
     */
    fun changeListType(
        document: ZWDocument,
        paragraph: ZWParagraph,
        targetType: ListType,
        startsWith: Int? = null,
        symbolChar: String? = null,
    ) {
        val listStyle = paragraph.style as? ZWListParaStyle
            ?: error("changeListType requires a list paragraph")
        val lsData = listStyle.ls_data
        val listId = lsData.id.toString()
        val level = lsData.listLevel

        // Cloned so the document's definition is changed only through setBodyFormat.
        val listObj = document.getListObj(listId)?.clone()
            ?: error("List $listId not found")
        val levelObj = listObj["level$level"]
        setListType(levelObj, targetType, symbolChar, startsWith)
        // isLevelOverride makes a shared abstract definition get a per-list level override instead
        // of being rewritten.
        setBodyFormat(document, listId, ListSource.CustomList(listObj), ListOperationInfoBean(level = level, isLevelOverride = true))
    }

    /**
     * Reverts [paragraphs] to plain paragraphs. Strips the [ZWListStyleData] down to a
     * `level = -1` marker, zeros the text indent, reduces the left margin and clears the
     * paragraph spacing.
     */
    fun removeListProperties(document: ZWDocument, paragraphs: ZWArrayList<ZWParagraph>) {
        for (para in paragraphs) {
            val listStyle = para.style as? ZWListParaStyle ?: continue
            val currentLsData = listStyle.ls_data
            val ml = listStyle.ml
            val ti = listStyle.ti

            // The list id and bulletId are kept; only the level becomes the remove marker.
            listStyle.ls_data = ZWListStyleData(currentLsData.id, REMOVE_LIST_LEVEL, currentLsData.bulletId)
            // The text indent is reset only when one was set; code paragraphs keep their left
            // margin.
            if (ti != null) listStyle.ti = REMOVE_TEXT_INDENT
            if (ml != null && !para.isCode) listStyle.ml = ListUtils.getReducedMarginLeft(ml)
            listStyle.sa = ""
            listStyle.sb = ""
        }
    }

    // ---------------------------------------------------------------------------------------
    // Internal helpers
    // ---------------------------------------------------------------------------------------

    /** Promotes regular paragraphs to [ZWListParaStyle] at [level] under list [listId]. */
    private fun applyListProperties(paragraphs: ZWArrayList<ZWParagraph>, listId: Int, level: ListLevel) {
        for (para in paragraphs) {
            // Non-list paragraphs get a converted style that keeps the original listener.
            var listStyle = para.style as? ZWListParaStyle
            if (listStyle == null) {
                listStyle = para.style.toListParaStyle().apply { listener = para.style.listener }
                para.style = listStyle
            }
            // A zero or missing hd becomes LIST_PARA_STYLE; any other hd is kept.
            if (listStyle.hd != null) {
                if (listStyle.hd == 0) listStyle.hd = LIST_PARA_STYLE
            } else {
                listStyle.hd = LIST_PARA_STYLE
            }
            listStyle.sa = SPACE_AFTER
            listStyle.sb = SPACE_BEFORE
            listStyle.ps_type = "list"
            // The whole ls_data is replaced, so any previous bulletId is dropped.
            listStyle.ls_data = ZWListStyleData(listId, level.value)
        }
    }

    /**
     * Bean carrying the "what changed" hints consumed by [setBodyFormat] to decide how to
     * patch `listFormat`.
     */
    private class ListOperationInfoBean(
        val level: Int = 0,
        val isLevelOverride: Boolean = false,
        val isNumberOverride: Boolean = false,
        val isWholeList: Boolean = false,
    )

    /**
     * Patches `document.listFormat` for [listId] so renderers / serializers see the new
     * list shape. The override branches expect the `nums` entry for [listId] to exist.
     */
    private fun setBodyFormat(
        document: ZWDocument,
        listId: String,
        listSource: ListSource,
        addInfo: ListOperationInfoBean,
    ) {
        val listFormat = document.listFormat
        val isLevelOverride = addInfo.isLevelOverride
        val isNumberOverride = addInfo.isNumberOverride
        /**
         * Non-null when [listId] already has a `nums` entry; its abstractNumId is then reused
         * instead of allocating a new one.
         */
        val hasExistingAbstractId = document.getRawNumObj(listId)
        val isListIdSharingCommonAbstractId = ListUtils.isListIdSharingCommonAbstractId(document, listId.toInt())
        val isDefaultList = listSource is ListSource.DefaultStyle
        var abstractListId = hasExistingAbstractId?.abstractNumId
            ?: (if (listSource is ListSource.DefaultStyle) "#" + listSource.styleId else ListUtils.getNewAbstractListId(document))
        val hasExistingDefaultAbstractId = document.getRawAbsListObj(abstractListId)
        val listObj = when (listSource) {
            is ListSource.DefaultStyle -> (defaultListAsJson.defaults["#" + listSource.styleId]!!).clone()
            is ListSource.CustomList -> listSource.definition.clone()
        }
        /**
         * The `nums` entry is created or re-pointed when the list is new, shares its abstract id,
         * or still points at a built-in `#` id.
         */
        val isShouldModifyListId = isListIdSharingCommonAbstractId || hasExistingAbstractId == null ||
                hasExistingAbstractId.abstractNumId.startsWith("#")
        if (isShouldModifyListId) {
            if (hasExistingAbstractId == null) {
                listFormat.nums[listId] = ZWListNumsObj(abstractListId)
            } else if (abstractListId.isBlank() || abstractListId.startsWith("#")) {
                abstractListId = ListUtils.getNewAbstractListId(document)
                hasExistingAbstractId.abstractNumId = abstractListId
                listFormat.nums[listId] = hasExistingAbstractId
                if (isListIdSharingCommonAbstractId && (isLevelOverride || isNumberOverride)) {
                    listFormat.abstractNums[abstractListId] = listObj
                }
            }
        }
        /**
         * When the abstract definition is shared and this is an override, the shared definition is
         * not rewritten; the change goes into this list's `nums` entry below, so other lists using
         * the same abstract id keep their look.
         */
        if (!(isListIdSharingCommonAbstractId && (isLevelOverride || isNumberOverride))) {
            if (isDefaultList) {
                // A built-in default definition is stored only once; an existing entry is never
                // replaced.
                if (hasExistingDefaultAbstractId == null) listFormat.defaultAbstractNums[abstractListId] = listObj
            } else {
                listFormat.abstractNums[abstractListId] = listObj
            }
        }
        if (isLevelOverride && isListIdSharingCommonAbstractId) {
            // `!!` relies on the `nums` entry for [listId] existing, as the class doc requires.
            val listObjNum = document.getRawNumObj(listId)!!
            if (addInfo.isWholeList) {
                // Whole-list override copies all nine levels, level0 through level8.
                listObjNum.levelOverride = ZWListLevelOverride(
                    listObj["level0"], listObj["level1"], listObj["level2"], listObj["level3"], listObj["level4"],
                    listObj["level5"], listObj["level6"], listObj["level7"], listObj["level8"])
            } else {
                val currentListObj = "level" + addInfo.level
                val listLevelOverride = listObjNum.levelOverride ?: ZWListLevelOverride().also {
                    listObjNum.levelOverride = it
                }
                listLevelOverride[currentListObj] = listObj[currentListObj]
            }
            listFormat.nums[listId] = listObjNum
        }
        if (isNumberOverride && isListIdSharingCommonAbstractId) {
            val listObjNum = document.getRawNumObj(listId)!!
            val currentListObj = "level" + addInfo.level
            // If this level already has a level override, the start value goes into it; otherwise
            // it goes into startOverride, created on demand.
            val listLevelOverride = listObjNum.levelOverride?.get(currentListObj)
            if (listLevelOverride != null) {
                listLevelOverride.startsWith = listObj[currentListObj].startsWith
            } else {
                val startOverride = listObjNum.startOverride ?: ZWStartOverride().also {
                    listObjNum.startOverride = it
                }
                val startLevel = startOverride.get(currentListObj) ?: ZWStartOverrideValue().also {
                    startOverride.set(currentListObj, it)
                }
                startLevel.startsWith = listObj[currentListObj].startsWith
            }
            listFormat.nums[listId] = listObjNum
        }
    }
}
