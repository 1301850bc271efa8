/*
 * Keeps a document root's top-level children (paragraphs, tables, rules, TOC and TOF blocks, lists
 * and named-range markers) in a doubly linked list and gives factory methods that build each node
 * and append it at the end. List creation works in two steps: listObjectFiller first records the
 * numbering definition in the owning document's listFormat, and only then is the ZWList node
 * built, appended and added to bodyStyles. The insert and delete hooks queue a "create" operation
 * on the section and fire doctree events on the document. Queries such as getAllParagraphs,
 * textContent and tables walk the children on demand and keep no cache.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.DTOperation
import com.zoho.writer.docTree.HighLight
import com.zoho.writer.docTree.NamedRangeInfo
import com.zoho.writer.docTree.ZWNameRangeRootChildEnd
import com.zoho.writer.docTree.ZWNameRangeRootChildStart
import com.zoho.writer.docTree.ZWNamedRange
import com.zoho.writer.docTree.ZWNamedRangeStyle
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.defaultHeadingListAsJson
import com.zoho.writer.docTree.styles.bodyFormat.defaultListAsJson
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWDoublyLinkedList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.utils.ListCreation
import com.zoho.writer.utils.Utils

abstract class ZWRoot : AbstractZWParentNode<ZWRootChild>(), ZWTableContainer, ZWTextContainer {

    /**
     * Root-level children in document order; the create methods below only ever add to the tail
     * through appendChild.
     */
    override var children: ZWDoublyLinkedList<ZWRootChild> = ZWDoublyLinkedList()
    abstract fun isWidthInPercentage(): Boolean
    abstract fun getBoundingWidth(): Float
    /**
     * Lists made by createList and createCustomList, kept in creation order.
     */
    val bodyStyles = mutableListOf<ZWBodyStyle>()

    /**
     * Queues a "create" DTOperation keyed by the child's id, then fires "doctree/child/inserted"
     * on the document. With no section both steps are skipped. A non-null section parent that is
     * not a ZWDocument makes the unsafe cast throw.
     */
    override fun postProcessChildInsert(child: ZWRootChild, refChild: ZWLeafNode, position: String) {
        section?.let {
            val operation = DTOperation(child, "create")
            it.nodesToUpdate.push(child.id, operation)
        }

        (section?.parent as ZWDocument?)?.trigger(
            "doctree/child/inserted",
            child, refChild, position
        )
    }

    /**
     * Mirrors the insert hook but only fires "doctree/child/removed"; nothing is queued on the
     * section.
     */
    override fun postProcessChildDelete(child: ZWRootChild) {
        (section?.parent as ZWDocument?)?.trigger("doctree/child/removed", child)
    }

    /**
     * If the parent is not a document, the cloned document of the referred node's parent becomes
     * this node's parent before it is returned.
     */
    private fun getParentDocument(): ZWDocument {
        return if (parent is ZWDocument) {
            parent as ZWDocument
        } else {
            val clonedDoc = (sdkInfo.referredNode?.parent as ZWDocument).cloneDocument
            parentNode = clonedDoc as ZWParentNode<*>
            parent as ZWDocument
        }
    }

    @JvmOverloads
    fun createParagraph(start: Int = 0, end: Int = 0, style: ZWParaStyle = ZWParaStyle()): ZWParagraph {

        val para = ZWParagraph(start, end, style)
        appendChild(para)

        return para
    }

    @JvmOverloads
    fun createTable(start: Int = 0, end: Int = 0, style: ZWTableStyle): ZWTable {

        val table = ZWTable(start, end, style)
        appendChild(table)

        return table
    }

    /**
     * Use this to create a plain table
     * @param rowSize Row size of the table
     * @param colSize Column size of the table
     * @return ZWTable
     */
    @JvmOverloads
    fun createTable(rowSize: Int, colSize: Int, tableWidth: String = "100%"): ZWTable {

        val table = ZWTable(rowSize, colSize, tableWidth)
        appendChild(table)
        return table
    }

    @JvmOverloads
    fun createHorizontalRule(
        start: Int = 0,
        end: Int = 0,
        style: ZWHorizontalRuleStyle = ZWHorizontalRuleStyle()
    ): ZWHorizontalRule {

        val hr = ZWHorizontalRule(start, end, style)
        appendChild(hr)
        return hr
    }

    @JvmOverloads
    fun createToc(start: Int = 0, end: Int = 0, style: ZWTocStartStyle = ZWTocStartStyle()): ZWToc {

        val toc = ZWToc(start, end, style)
        appendChild(toc)
        return toc
    }

    @JvmOverloads
    fun createTof(start: Int = 0, end: Int = 0, style: ZWTofStartStyle = ZWTofStartStyle()): ZWTof {

        val tof = ZWTof(start, end, style)
        appendChild(tof)
        return tof
    }

    /**
     * The id and the numbering entry must match: listObjectFiller registers nums[id] before the
     * ZWList with that same id is appended.
     */
    @JvmOverloads
    fun createList(
        listType: ListType = ListType.decimal,
        id: Int = Utils.getRandomNumber(8),
        headingType: Int = 105
    ): ZWList {

        listObjectFiller(ListCreation.Default(listType, id))
        val list = ZWList(id, listType, headingType)
        appendChild(list)
        bodyStyles.add(list)
        return list
    }

    /**
     * Writes numbering definitions into the document's listFormat, or into a fresh ListObj when
     * there is no document. Both nums and listFormat are assigned back at the end because either
     * may be a new, not yet attached object.
     */
    fun listObjectFiller(listCreation: ListCreation) {
        val document = section?.parent as ZWDocument?
        val listFormat =
            (document?.style?.listFormat) ?: ListObj()
        val nums = listFormat.nums ?: ZWMap<String, ZWListNumsObj>()
        when (listCreation) {
            is ListCreation.Custom -> {
                // A missing absId gets a random one, so a custom list with no absId always gets
                // its own abstract definition.
                val absId = listCreation.absId ?: Utils.getRandomNumber(8)
                nums[listCreation.id.toString()] = ZWListNumsObj(absId.toString())
                val abstractNums = listFormat.abstractNums ?: ZWMap()
                abstractNums[absId.toString()] = listCreation.levelData
                listFormat.abstractNums = abstractNums
                // The bullet id is read back from the abstract entry just stored, at the
                // creation's level; the pic-bullet style is stored only when that level has a
                // bullet_id and pic-bullet data was passed.
                val picBulletId =
                    (listFormat.abstractNums?.get(absId.toString())?.get(listCreation.level)
                        ?.bullet_id)
                val numPicBulletData = listCreation.numPicBullets
                if (picBulletId != null && numPicBulletData != null) {
                    val numPicBullet: ZWMap<String, ZWNumPicBulletStyle> = listFormat.numPicBullets ?: ZWMap()
                    numPicBullet[picBulletId.toString()] = numPicBulletData
                    listFormat.numPicBullets = numPicBullet
                }

            }

            is ListCreation.Default -> {
                // heading list types (16..19) all share the first heading list's defaults
                val listTypeNumber =
                    if ((listCreation.listType.value) in 16..19) 16 else (listCreation.listType.value)
                // Example: listType value 17 maps to "#16", so nums[id] points at "#16" and
                // defaultAbstractNums["#16"] is filled from the defaults, or with an empty
                // ListObject if that key is absent.
                val defaultList = defaultListAsJson
                val defaultAbstractNums = listFormat.defaultAbstractNums ?: ZWMap()
                nums[listCreation.id.toString()] = ZWListNumsObj("#$listTypeNumber")
                defaultAbstractNums.put(
                    "#$listTypeNumber",
                    defaultList.defaults["#$listTypeNumber"] ?: ListObject())
                listFormat.defaultAbstractNums = defaultAbstractNums

            }
        }
        // Heading-style paragraph updates depend on the second listData entry alone. That branch
        // needs a document, and the !! throws when the section's parent is null.
        val listType = listCreation.listData.get(1)
        when (listType) {
            in 16..19 -> {
                setHeadingListParaStyles(document!!, listCreation)
            }

            else -> {}
        }
        listFormat.nums = nums
        document?.style?.listFormat = listFormat
    }

    /**
     * Links paragraph styles h1 to h6 to the list, with 0-based levels, and sets each left margin.
     * Example: type 16 at level 4 gives 0.5 + 1 × 0.1, so "0.6in"; type 18 at level 3 gives 2 ×
     * 0.5, so "1.0in". Levels 1 and 2 of type 16, and every other type, get "0in".
     */
    private fun setHeadingListParaStyles(document: ZWDocument, listCreation: ListCreation) {
        val parStyles = document.style.styles.para
        val headingType = listCreation.listData[1]
        val baseIndent = 0.5

        for (level in 1..6) {
            val style = parStyles["h$level"]
            style?.ls_data = ZWListStyleData(listCreation.listData[0], level - 1)

            when {

                headingType == 16 && level >= 3 ->
                    parStyles["h$level"]?.ml = "${baseIndent + (level - 3) * 0.1}in"

                headingType == 18 ->
                    parStyles["h$level"]?.ml = "${(level - 1) * baseIndent}in"

                else ->
                    parStyles["h$level"]?.ml = "0in"
            }
        }
    }

    /**
     * The list type comes from level0's type and falls back to decimal when no ListType value
     * matches.
     */
    fun createCustomList(
        id: Int = Utils.getRandomNumber(8),
        levelData: ListObject,
        headingType: Int = 105,
        numPicBulletData: ZWNumPicBulletStyle? = null
    ): ZWList {
        val listType =
            ListType.values().find { it.value == levelData.level0.type } ?: ListType.decimal
        val listCreation =
            ListCreation.Custom(id, levelData, listType = listType, numPicBullets = numPicBulletData, true)

        listObjectFiller(listCreation)

        val list = ZWList(id, listType, headingType)
        appendChild(list)
        bodyStyles.add(list)
        return list
    }

    /**
     * Returns the list id from the first of h1 to h6 that has ls_data, or null if none has one.
     * The cast throws when the parent is not a ZWDocument.
     */
    private fun getHeadingListId(): Int? {
        val parentDocument = parent as ZWDocument

        for (level in 1..6) {
            val listId =
                parentDocument.style.styles.para["h$level"]?.ls_data?.id
            if (listId != null)
                return listId
        }
        return null
    }

    /**
     * Reuses the existing heading list id, so headings stay on one list while its level data is
     * swapped. A value outside 16..19 makes check throw IllegalStateException.
     */
    @JvmOverloads
    fun updateHeadingListType(listType: ListType = ListType.heading1) {
        check(listType.value in 16..19) { "ERROR!! Expecting an heading List Type" }

        val listId = getHeadingListId() ?: Utils.getRandomNumber(8)
        val levelData = defaultHeadingListAsJson[listType.value.toString()] ?: ListObject()
        // Runs through the section, not this node. With no section nothing is registered, and no
        // ZWList node is appended here.
        section?.listObjectFiller(ListCreation.Custom(listId, levelData, listType, null, true))
    }


    /**
     * Returns a constant JSON string; the tree is neither read nor changed.
     */
    fun getSampleListLevelData(): String {
        val sampleCustomData =
            "{\"level5\":{\"type\":8,\"startsWith\":1},\"level4\":{\"type\":7,\"startsWith\":1},\"level7\":{\"type\":7,\"startsWith\":1},\"level6\":{\"type\":6,\"startsWith\":1},\"level8\":{\"type\":8,\"startsWith\":1},\"level1\":{\"type\":7,\"startsWith\":1},\"level0\":{\"bullet_id\":74625817,\"type\":10},\"level3\":{\"type\":6,\"startsWith\":1},\"level2\":{\"type\":8,\"startsWith\":1}}"
        return sampleCustomData
    }

    /**
     * Returns a constant JSON string; the tree is neither read nor changed.
     */
    fun getSampleNumPicBulletData(): String {
        val sampleCustomData =
            "{\"src\":\"https://w7.pngwing.com/pngs/701/437/png-transparent-devil-s-eye-illustration-nazar-evil-eye-jewellery-glass-nazar-boncu%C4%9Fu-blue-bead-electric-blue.png\",\"wid\":217,\"ht\":233}"
        return sampleCustomData
    }

    /**
     * Creates a named range start element within the document tree structure.
     *
     * @param name The name of the named range start element.
     * @param zuid The unique identifier (ZUID) of the named range.
     * @param id The ID of the named range start element (default: generated random string).
     *
     * @return The created ZWNameRangeRootChildStart node.
     */
    @JvmOverloads
    fun createNamedRangeStart(name: String, zuid: String, id: String = Utils.getRandomString(12)): ZWNamedRange {
        // The id defaults to a new 12-character random string, so each call without an id makes a
        // distinct start marker.
        val node = ZWNameRangeRootChildStart(name, zuid, id)
        appendChild(node)

        return node
    }

    /**
     * Creates a named range end element within the document tree structure.
     *
     * @param style The style of the named range end element.
     *
     * @return The created ZWNameRangeRootChildEnd node.
     */
    @JvmOverloads
    fun createNamedRangeEnd(style: ZWNamedRangeStyle): ZWNamedRange {
        // The end marker gets only a style, no name or id.
        val node = ZWNameRangeRootChildEnd(style)
        appendChild(node)
        return node
    }

    @JvmOverloads
    fun createHighlightStart(name: String, zuid: String, highLightName: String, highLight: HighLight, id: String = Utils.getRandomString(12)): ZWNamedRange {
        // Behaves like a named-range start but also tags the style with the highlight name. The
        // HighLight is stored in the document's hilites under that name, so reusing a name
        // replaces the earlier HighLight.
        val node =ZWNameRangeRootChildStart(name, zuid, id)
        node.style.info= NamedRangeInfo(hilite_name = highLightName)
        appendChild(node)
        (parent as ZWDocument).importDocProps.hilites[highLightName]=highLight

        return node
    }

    /** Creates a highlight end element within the document tree structure.
     * @param style The style of the named range end element.
     *
     * @return The created ZWNameRangeRootChildEnd node.*/
    fun createHighlightEnd( style: ZWNamedRangeStyle): ZWNamedRange {
        // Highlight ends use the same end node as named ranges.
        return createNamedRangeEnd( style)
    }
    /**
     * The getter is renamed for the JVM because its default name, getAllParagraphs, would clash
     * with the method below.
     */
    @get:JvmName("allParagraphs_") val allParagraphs get() = getAllParagraphs()

    /**
     * Collects paragraphs in tree order, going into every cell of every row of a table and into
     * TOC blocks. Children of any other type add nothing.
     */
    fun getAllParagraphs(): List<ZWParagraph> {
        val paragraphs = arrayListOf<ZWParagraph>()
        allChildren.forEach {
            when (it) {
                is ZWParagraph -> paragraphs.add(it)
                is ZWTable -> {
                    it.children.forEach { row ->
                        row.children.forEach { cell ->
                            paragraphs.addAll(cell.getAllParagraphs())
                        }
                    }
                }

                is ZWToc -> paragraphs.addAll(it.getAllParagraphs())
            }
        }
        return paragraphs
    }

    /**
     * Function to check whether the document root(sdk:body,section etc.) has some actual content
     */
    fun hasContent(): Boolean {
        // Example: start 0 and end 2 gives a difference of 2, so there is no content; end 3 gives
        // true.
        return end.minus(start) > 2
    }

    /**
     * Joins the text of text-container children with no separator, so paragraph boundaries leave
     * no mark in the result.
     */
    override val textContent: String get() {
        val textBuilder = StringBuilder()
        children.forEach {
            if (it is ZWTextContainer)
                textBuilder.append(it.getTextContent())
        }
        return textBuilder.toString()
    }

    /**
     * The two checks are separate, so a child that is both a ZWTable and a ZWTableContainer adds
     * itself and then its nested tables.
     */
    override val tables: ZWArrayList<ZWTable> get() {
        val tables: ZWArrayList<ZWTable> = zwArrayListOf()
        children.forEach {
            if (it is ZWTable)
                tables.add(it)
            if (it is ZWTableContainer) {
                tables.addAll((it).getTables())
            }
        }
        return tables
    }


    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("boundingWidth_") val boundingWidth get() = getBoundingWidth()
}
