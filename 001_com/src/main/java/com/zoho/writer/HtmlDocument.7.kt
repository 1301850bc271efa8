package com.zoho.writer

import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.ListUtils
import kotlinx.html.HtmlBlockTag

@Suppress("UNCHECKED_CAST")
class HtmlDocument {

    private lateinit var document: ZWDocument
    private lateinit var listDataMap: MutableMap<ZWParagraph, MutableMap<String, String>>
    private lateinit var levelStartValue: MutableMap<String, Int>

    private fun computeListNumbering(node: ZWParagraph, document: ZWDocument): ZWMap<String, Int> {
        val listData = node.paraProperties.listData ?: return zwMapOf()
        val currentLevel = listData.listLevel
        val section = node.section ?: return zwMapOf()
        val listIdStr = listData.id.toString()
        val isAbstract = ListUtils.isListIdSharingCommonAbstractId(document, listData.id)

        if (!isAbstract) {
            return listData.levelInfo ?: zwMapOf()
        }


        val relatedIds = ((ListUtils.getListIdsSharingCommonAbstractId(
                document,
                listData.id
        )) ?: ArrayList()).apply {
            // A list with no sibling ids still numbers against its own paragraphs.
            if (isEmpty()) add(
                listIdStr
            )
        }

        val allParas = ArrayList<ZWParagraph>()
        relatedIds.forEach { id ->
            section.lists.get(id)?.forEach { allParas.add(it) }
        }

        // Only one paragraph across all related lists: take the starting numbers directly.
        if (allParas.size == 1) {
            val singleParaListId = allParas[0].paraProperties.listData?.id ?: listData.id
            val result = zwMapOf<String, Int>()
            // Fill counters from the current level down to level 0.
            for (lvl in currentLevel downTo 0) {
                result.put("level$lvl", getListStartingNo(node, singleParaListId, lvl))
            }
            // Cache the counters on the paragraph. The next paragraph in the same list reads them
            // as its predecessor's counters, so paragraphs must be numbered in document order.
            listData.levelInfo = result
            return result
        }

        // Bubble sort paragraphs by their index
        for (i in allParas.indices) {
            for (j in 0 until allParas.size - i - 1) {
                if (allParas[j].index > allParas[j + 1].index) {
                    val temp = allParas[j]
                    allParas[j] = allParas[j + 1]
                    allParas[j + 1] = temp
                }
            }
        }

        // If the node is not found this is -1, so there is no predecessor and every level starts
        // fresh.
        val currPos = allParas.indexOfFirst { it.index == node.index }

        val prevParaInfo: Map<String, Int>? = if (currPos > 0) {
            allParas.getOrNull(currPos - 1)?.paraProperties?.listData?.levelInfo
        } else null

        val listNumberJSON = zwMapOf<String, Int>()

        // Carry over the previous paragraph's counters and advance only the current level. Levels
        // the previous paragraph lacked start at 1. Example: previous {level0=2, level1=3} at
        // level 1 gives {level0=2, level1=4}.
        for (idx in 0..currentLevel) {
            val levelKey = "level$idx"
            if (prevParaInfo != null && prevParaInfo.containsKey(levelKey)) {
                listNumberJSON.put(levelKey, prevParaInfo[levelKey]!!)
                if (idx == currentLevel) {
                    listNumberJSON.put(levelKey, listNumberJSON.get(levelKey)!! + 1)
                }
            } else {
                listNumberJSON.put(levelKey, 1)
            }
        }

        for (idx in 0..currentLevel) {
            val levelKey = "level$idx"
            val startsWithValue = getListStartingNo(node, listData.id, idx)
            val hasStartOverride = doesListDefinitionContainStartOverride(listData.id, idx)

            if (hasStartOverride || relatedIds.contains(listData.id.toString())) {
                val currentLists = section.lists?.get(listData.id.toString())
                val numsObj: ZWListNumsObj? = document.getRawNumObj(listData.id.toString())

                // Level 0 is reset to the start value only on the list's first paragraph, and only
                // when its numbering object has a start override. This lets later paragraphs keep
                // counting.
                if (idx == 0) {
                    val isFirstNode = currentLists?.firstOrNull() == node
                    if (isFirstNode && numsObj?.startOverride != null) {
                        listNumberJSON[levelKey] = startsWithValue
                    }
                } else {
                    val prevHasLevel = prevParaInfo?.containsKey(levelKey) ?: false
                    // A deeper level the previous paragraph did not have is restarting, so it
                    // takes its start value instead of 1.
                    if (!prevHasLevel) {
                        listNumberJSON[levelKey] = startsWithValue
                    }
                }
            }
        }

        listData.levelInfo = listNumberJSON
        return listNumberJSON
    }

    private fun HtmlBlockTag.visitZWList(
        node: ZWParagraph,
    ) {
        setListProperties(node)
        val listData = node.paraProperties.listData ?: return

        val numId = listData.id
        val levelId = listData.listLevel
        val listObj = ListUtils.getListObj(document)
        val abstractNo = ListUtils.getAbstractNumber(listObj, numId)
        val levelKey = "level$levelId"

        val listInfoObj = computeListNumbering(node, document)

        val isOrdered = ListUtils.getListType(listObj, abstractNo, levelKey, numId)

        // Consecutive paragraphs with the same list id and level collect here until the run ends.
        listDataMap[node] = mutableMapOf<String, String>().apply {
            put("level", levelKey)
            // A missing type is stored as 0.
            put("typenumber", (isOrdered["type"]?.toInt() ?: 0).toString())
            put("abstractId", abstractNo)
            listInfoObj.forEach { entry ->
                put(entry.key, entry.value.toString())
            }
        }


        levelStartValue = if (node.paraProperties.listData != null && node.paraProperties.listData?.levelInfo != null) {
            node.paraProperties.listData?.levelInfo!! as MutableMap<String, Int>
        } else {
            mutableMapOf("level$levelId" to ListUtils.getStartsWithValue(listObj, abstractNo, "level$levelId", numId))
        }

        val next = node.next

        if (next is ZWParagraph && next.style is ZWListParaStyle &&
            (next.style as ZWListParaStyle).ls_data.id == numId &&
            (next.style as ZWListParaStyle).ls_data.listLevel == levelId) {
            // List continues, don't call addToHtml yet
        } else {
            // End of this list chunk
            addToHtml(listDataMap, listObj, numId, levelId, node)
            // Start a fresh map so the next run does not re-emit the flushed paragraphs.
            listDataMap = LinkedHashMap()
        }
    }
}
