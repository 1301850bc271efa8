package com.zoho.writer

import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWSVGListData
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageData
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.ListUtils

open class HtmlDocument() {

    private var document: ZWDocument = ZWDocument()

    /**
     * Maps each list id to the sections holding items of that list, keyed by section nodeId, so
     * one section is stored once per list id.
     */
    private val listCollection: ZWMap<Int, ZWMap<String, ZWSection>> = zwMapOf()

    /**
     * Marks [node] as a list item and computes its level info, list number string and bullet image data.
     */
    fun setListProperties(node: ZWParagraph): Unit {
        val section: ZWSection? = node.section
        val lists = section?.lists
        val curListData = node.paraProperties.listData
        node.paraProperties.isList = true
        val format = node.formats as ZWParaStyle
        val listData = ListUtils.getListData(document, null, format)
        if (node.isHeading) {
            val isLinkedWithStyle = ListUtils.isListLinkedWithParaStyle(node)
            if (isLinkedWithStyle) {
                node.paraProperties.isHeadingList = true
            }
        }
        if (listData != null) {
            if (curListData != null) {
                curListData.setId(listData.getId())
            }
            if (curListData != null) {
                curListData.setListLevel(listData.getListLevel())
            }
            val listId = listData.getId()
            // A section seeing this list id for the first time starts its entry with this node, so
            // the entry below is non-null whenever the section has lists.
            if (lists != null && !lists.containsKey(listId.toString())) {
                lists[listData.id.toString()] = zwArrayListOf(node)
            }
            val secListIdArray: ZWArrayList<ZWParagraph>? = if (lists != null) lists.get(listId.toString()) else null
            var prevNode: Any? = null
            val sectionList = getAllSectionWithListId(listId)
            var i = 0
            val len = sectionList.size
            // Scans other sections using this list id and stops at the first whose index is not
            // below this section's index. prevNode ends as the last item of the last section
            // passed, so numbering can continue across sections. With no section, only sections
            // indexed below 1 are scanned.
            while (i < len) {
                val otherSection = sectionList[i]
                if (otherSection.index >= (section?.index ?: 1)) {
                    break
                }
                val _list = otherSection.lists[listId.toString()]
                if (_list != null && !_list.isEmpty()) {
                    prevNode = _list.last()
                }
                i++
            }
            if (secListIdArray != null) {
                var pos = -1
                val paraStart = node.index
                var foundNodeInList = false
                var j = 0
                val length = secListIdArray.size
                // Keeps the section's item list ordered by paragraph index. The node is either
                // found or inserted before the first item with a larger index. pos is 1-based here
                // and 0-based after the decrement. Example: item indices [3, 7] and a node at 5
                // gives insertion at 1, pos 2, then 1.
                while (j < length) {
                    val listItem = secListIdArray[j] as ZWParagraph
                    if (listItem.nodeId == node.nodeId) {
                        foundNodeInList = true
                        pos = j + 1
                        break
                    } else if (listItem.index > paraStart) {
                        foundNodeInList = true
                        secListIdArray.add(j, node)
                        pos = j + 1
                        break
                    }
                    j++
                }
                if (!foundNodeInList) {
                    secListIdArray.add(node)
                    pos = secListIdArray.size
                }
                pos--
                var levelInfo: ZWMap<String, Int> = zwMapOf()
                val currLevel = if (curListData != null) curListData.getListLevel() else 0
                check(pos >= 0) { "pos is less than zero" }
                var prevLevel: Int
                // The first item of the list, with no earlier section item, starts every level
                // from 0 to its own at that level's starting number.
                if (prevNode == null && (secListIdArray.size == 1 || pos == 0)) {
                    for (tempInc in 0..(if (curListData != null) curListData.getListLevel() else 0)) {
                        levelInfo["level$tempInc"] = getListStartingNo(node, node.paraProperties.listData?.getId() ?: 0, tempInc)
                    }
                } else {
                    // The node at position 0 continues from the earlier section's last item.
                    // Otherwise it continues from the item just before it in this section.
                    prevNode = if (pos == 0) prevNode else secListIdArray[pos - 1]
                    val prevListData = (prevNode as? ZWParagraph)?.paraProperties?.listData?.clone()
                    var prevLevelInfo: ZWMap<String, Int> = prevListData?.getLevelInfo() ?: zwMapOf()
                    prevLevel = if (prevListData != null) prevListData.getListLevel() else 0
                    // Same level: carry the counters and add one. Example: {level0: 2} at level 0
                    // becomes {level0: 3}.
                    if (currLevel == prevLevel) {
                        levelInfo = prevLevelInfo
                        levelInfo["level$currLevel"] = ((levelInfo["level$currLevel"] ?: 0) + 1)
                    } else if (currLevel > prevLevel) {
                        levelInfo = prevLevelInfo
                        for (tempInc in (prevLevel + 1)..currLevel) {
                            levelInfo["level$tempInc"] = getListStartingNo(node, node.paraProperties.listData?.getId() ?: 0, tempInc)
                        }
                    } else if (currLevel < prevLevel) {
                        var tempInc = prevLevel
                        levelInfo = prevLevelInfo
                        while (tempInc > currLevel) {
                            levelInfo.remove("level$tempInc")
                            tempInc--
                        }
                        if (tempInc == currLevel) {
                            levelInfo["level$tempInc"] = ((levelInfo["level$tempInc"]
                                ?: 0) + 1)
                        }
                    }
                }
                node.paraProperties.listData?.setLevelInfo(levelInfo)

                val listTypes = document.getListType(listData.getId(), listData.getListLevel())
                val curList = curListData?.clone()
                val listObj: ListObject? = document.getListObj(curList?.getId().toString())
                val currLevelObj: ZWListLevel? = listObj.let {
                    return@let it?.get("level$currLevel")
                }
                // A level with a bullet id uses picture bullets. splBulletId stays -1 otherwise.
                val hasSplBullets = (currLevelObj !== null && currLevelObj.getBullet_id() != null)
                var splBulletId: Int = -1
                var bulletStyles : ZWNumPicBulletStyle? = null
                if (hasSplBullets) {
                    splBulletId = currLevelObj!!.getBullet_id()?.toInt() ?: -1
                    bulletStyles = document.getListBulletObj(splBulletId)
                }

                var listImageData: ZWListImageData? = null
                // Image lists show no number text. The picture is carried in listImageData
                // instead.
                val listNumberString: String? = if (node.isImageList) {
                    val ls_data = (format as ZWListParaStyle).getLs_data()
                    if (ls_data.getBulletId() != null && currLevelObj?.getDataCustomData() != null) {
                        currLevelObj?.getDataCustomData()?.let {
                            ListUtils.handleImageCopyForCheckList(document, it)
                            // This branch reads the bullet from the paragraph's own ls_data, not
                            // from the level's bullet id.
                            val custBulletData = document.getListBulletObj(ls_data.getBulletId()?.toInt() ?: -1)
                            val custImgSvgId: String? = if (ListUtils.isSvgImageList(document, format) && custBulletData != null) {
                                custBulletData.getSvg_id()?.let { svgId ->
                                    if (ListUtils.getSVGImgIds(document, svgId) == null) {
                                        ls_data.getBulletId()?.let {
                                            ListUtils.setSVGImgIds(document, svgId, it.toInt())
                                        }
                                    }
                                    return@let custBulletData.getSvg_id()?.toString()
                                }
                            } else null
                            val svgIdVal = custImgSvgId?.toInt()
                            val custImgSrc = custBulletData?.getImg()?.getSrc()
                            listImageData = ZWSVGListData(svgIdVal, custImgSrc)
                        }
                    } else {
                        val bulletSrc = bulletStyles?.getImg()?.getSrc()
                        bulletSrc?.let { KUtil.loadImageForCopy(it) }
                        if (ListUtils.isSvgImageList(document, format)) {
                            // Register the bullet's SVG id when no image ids are known for it yet
                            val svgId = bulletStyles?.getSvg_id()
                            listImageData = ZWSVGListData(svgId, bulletSrc)
                            if (svgId != null && ListUtils.getSVGImgIds(document, svgId) == null) {
                                ListUtils.setSVGImgIds(document, svgId, splBulletId)
                            }
                        }
                    }
                    ""
                } else {
                    // Symbol lists show the level's character, or an empty string when the level
                    // has none.
                    if (ListUtils.isSymbolList(document, format)) {
                        currLevelObj?.getC() ?: ""
                    } else {
                        // For numbered lists, the result of computeListNumbering replaces the
                        // counters worked out above. The shown number uses the current level's
                        // counter, or 0 when it is missing.
                        var listNumberJSON = computeListNumbering(node, document)
                        curList?.setLevelInfo(listNumberJSON)
                        levelInfo = listNumberJSON
                        ListUtils.getListNumber(document, listTypes, listNumberJSON["level$currLevel"] ?: 0, curList, false)
                    }
                }
                (node.paraProperties.listData)?.let {
                    it.setListType(listTypes)
                    it.setLevelInfo(levelInfo)
                    it.setListNumberString(listNumberString)
                    it.setListImageData(listImageData)
                }
                val currentListId = curListData?.getId() ?: 0
                // The entry under id 0 is removed when its last item is this node and the node
                // resolved to a different list id.
                if (currentListId == 0) {
                    val lSize = lists!!.get(currentListId.toString())?.size ?: 0
                    if (lSize > 0) {
                        val endNode = ((lists.get(currentListId.toString())) as? ZWArrayList<*>)?.last() as? ZWParagraph

                        if (endNode !== null && endNode.index == node.index) {
                            if (currentListId == 0 && currentListId != listData.getId()) {
                                lists.remove(currentListId.toString())
                            }
                        }
                    }
                }
            }
        }
        // Runs even without list data. A null id records nothing.
        updateListCollection(listData?.getId(), node)
    }

    /**
     * Records the section of [node] under the given list id.
     */
    fun updateListCollection(listId: Int?, node: ZWParagraph) {
        if (listId == null) { return }
        // Paragraphs without a section are not recorded.
        node.section?.let { section ->
            if (listCollection.containsKey(listId)) {
                listCollection[listId]?.set(section.nodeId, section)
            } else {
                listCollection.set(listId, zwMapOf((section.nodeId to section)))
            }
        }
    }

    /**
     * Throws for a negative level or a missing list object. It also throws if the list has no
     * entry for the level.
     */
    fun getListStartingNo(node: ZWParagraph, id: Int, level: Int): Int {
        document.getListObj(id.toString()).let { listObj ->
            if (level < 0 || listObj == null) { throw Exception("Invalid values in getListStartingNo :: level < 0 or listObj is null") }
            val levelKey = "level${level}"
            // Int.MIN_VALUE marks "no start found" and falls back to 1 below.
            var no: Int = Int.MIN_VALUE
            no = listObj[levelKey]!!.getStartsWith()
            val section = node.section
            val currentLists = if(section == null || section.lists == null) null else section.lists!![id.toString()]
            val prevNodeFormat = if(node.prev is ZWParagraph) (node.prev as ZWParagraph).style else null

            prevNodeFormat?.let {
                // For nested levels, the start comes from the previous paragraph's list when that
                // paragraph is a list with a different id sharing a common abstract id. This
                // applies unless the section's list holds only one item or begins with this node.
                if (level > 0 && HtmlUtil.isListInternal(node.prev as ZWParagraph)
                    && it is ZWListParaStyle && id != it.getLs_data().getId() && ListUtils.isListIdSharingCommonAbstractId(document, id)) {
                    if (currentLists == null || !(currentLists.length == 1 || currentLists.get(0) == node)) {
                        val levelObj = document.getListObj(it.getLs_data().getId().toString())
                        val listLevel: ZWListLevel? = levelObj?.get(levelKey)
                        no = if (levelObj != null && listLevel != null) listLevel.getStartsWith() else Int.MIN_VALUE
                    }
                }
            }
            if (no == Int.MIN_VALUE) {
                no = 1
            }
            return no
        }
    }

    /**
     * True only when the raw numbering object has a start override with a starting value for this
     * level. A negative level is always false.
     */
    fun doesListDefinitionContainStartOverride(id: Int, level: Int): Boolean {
        val rawNumObj: ZWListNumsObj? = document.getRawNumObj(id.toString())
        val startOverride = rawNumObj?.getStartOverride()
        if (startOverride != null && level >= 0) {
            val levelKey = "level$level"
            val value = startOverride[levelKey]
            return value?.getStartsWith() != null
        }
        return false
    }

}
