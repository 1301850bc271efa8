package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.formatDecimal
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtListItem
import com.zoho.writer.conversion.odtImport.model.OdtListLevelProps
import com.zoho.writer.conversion.odtImport.model.OdtListLevelStyleBullet
import com.zoho.writer.conversion.odtImport.model.OdtListStyleElement
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSerialList
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType

/**
 * Incremented once per converted group, so ids run list_1, list_2, … and stay unique within this
 * converter instance.
 */
internal class OdtListConverter(private val export: OdtExport) {

    private val paraConverter = OdtParagraphConverter(export)
    private var listIdCounter = 0

    // Tracks first xml:id assigned per abstractNumId — subsequent groups using the same
    // ordered list all point to it via text:continue-list; bullet lists are not tracked
    private val abstractNumIdToFirstXmlId = mutableMapOf<String, String>()

    fun convertGroup(paragraphs: List<ZWParagraph>): OdtBodyChildNode? {
        // An empty group yields no node and consumes no list id.
        if (paragraphs.isEmpty()) return null

        val numId = getNumId(paragraphs)
        val abstractNumId = getAbstractNumId(numId)

        // Reuse the style mapped to abstractNumId; otherwise register one built from the paragraphs
        val listStyleName = if (abstractNumId != null)
            // The right-hand side runs only when abstractNumId has no mapped style, so
            // buildListStyle is skipped for mapped lists.
            export.abstractNumToStyleName[abstractNumId]
                ?: export.styleCollector.registerListStyle(buildListStyle(paragraphs))
        else
            export.styleCollector.registerListStyle(buildListStyle(paragraphs))

        listIdCounter++
        val xmlId = "list_$listIdCounter"

        // Ordered lists in ODT continue numbering via text:continue-list.
        // Bullet lists must restart, so we skip continue-list for them.
        // The first group of an ordered list only records its xmlId.
        val isBullet = abstractNumId != null && isBulletGroup(abstractNumId)
        // Later groups of the same ordered list continue from the first group's id, not the
        // previous group's. The first group gets null here and records its own id.
        val continueList = if (!isBullet && abstractNumId != null) {
            abstractNumIdToFirstXmlId[abstractNumId].also {
                if (it == null) abstractNumIdToFirstXmlId[abstractNumId] = xmlId
            }
        } else null

        // If the start override differs from the level's starts-with,
        // set it explicitly on the first list item
        val startValue = computeStartValue(numId, abstractNumId)

        val list = buildNestedList(paragraphs, 0, listStyleName, startValue)
        list.xmlId = xmlId
        list.continueList = continueList
        return list
    }

    // ─── Identity helpers ─────────────────────────────────────────────────────

    private fun getNumId(paragraphs: List<ZWParagraph>): String? =
        (paragraphs.firstOrNull()?.style as? ZWListParaStyle)?.ls_data?.id?.toString()

    private fun getAbstractNumId(numId: String?): String? {
        if (numId == null) return null
        val nums = export.zwDocument.style.listFormat?.nums ?: return null
        return nums[numId]?.abstractNumId
    }

    // Bullet groups never get text:continue-list — they always restart numbering
    private fun isBulletGroup(abstractNumId: String): Boolean {
        val level0 = export.zwDocument.style.listFormat
            ?.abstractNums?.get(abstractNumId)
            ?.get("level0") ?: return false
        // Only level0 decides. A missing level0 counts as not bullet, so such lists take the
        // ordered path.
        return level0.type in listOf(
            ZWListType.disc, ZWListType.circle, ZWListType.square,
            ZWListType.symbol, ZWListType.image
        ).map { it.value }
    }

    // Returns the level0 start override when it differs from the abstract list's level0 starts-with
    private fun computeStartValue(numId: String?, abstractNumId: String?): Int? {
        if (numId == null || abstractNumId == null) return null
        val listFormat = export.zwDocument.style.listFormat ?: return null
        val startVal = listFormat.nums?.get(numId)
            ?.startOverride?.get("level0")?.startsWith ?: return null
        // starts-with from abstractNum's level0 (1 when missing)
        val defaultStartsWith = listFormat.abstractNums?.get(abstractNumId)
            ?.get("level0")?.startsWith ?: 1
        return if (startVal != defaultStartsWith) startVal else null
    }

    // ─── List tree builder ────────────────────────────────────────────────────

    private fun buildNestedList(
        paragraphs: List<ZWParagraph>,
        baseLevel: Int,
        listStyleName: String?,
        startValueForFirst: Int? = null
    ): OdtSerialList {
        val items = mutableListOf<OdtListItem>()
        var i = 0

        while (i < paragraphs.size) {
            val para = paragraphs[i]
            val level = getLevel(para)

            // A deeper paragraph lands in the else branch when it comes before the first baseLevel
            // item, or when it jumps two levels (e.g. level 0 then 2).
            if (level == baseLevel) {
                val odtPara = paraConverter.convert(para)
                val item = OdtListItem(children = mutableListOf())

                // Other node types leave the item empty, but the item is still added.
                when (odtPara) {
                    is OdtParagraph -> item.children.add(odtPara)
                    is OdtHeading -> item.children.add(odtPara)
                    else -> {}
                }

                i++

                if (i < paragraphs.size && getLevel(paragraphs[i]) > baseLevel) {
                    // The sub-group is the contiguous run of deeper paragraphs, e.g. levels
                    // [0,1,2,1,0] from index 1 give [1,2,1], nested one level down.
                    val subParagraphs = collectSubGroup(paragraphs, i, baseLevel)
                    item.children.add(buildNestedList(subParagraphs, baseLevel + 1, listStyleName))
                    // Skipping by size is exact because collectSubGroup takes a contiguous run
                    // starting at i.
                    i += subParagraphs.size
                }

                items.add(item)
            } else {
                // Deeper paragraphs with no item at baseLevel before them nest under an empty item
                val subParagraphs = collectSubGroup(paragraphs, i, baseLevel)
                if (subParagraphs.isEmpty()) {
                    i++ // an item shallower than baseLevel is skipped
                } else {
                    val item = OdtListItem(children = mutableListOf())
                    item.children.add(buildNestedList(subParagraphs, baseLevel + 1, listStyleName))
                    items.add(item)
                    i += subParagraphs.size
                }
            }
        }

        // Nested calls use the default null, so only the first top-level item carries the start
        // override.
        if (baseLevel == 0 && startValueForFirst != null) {
            items.firstOrNull()?.startValue = startValueForFirst
        }

        return OdtSerialList(
            styleName = if (baseLevel == 0) listStyleName else null,
            listItems = items
        )
    }

    private fun collectSubGroup(
        paragraphs: List<ZWParagraph>,
        startIndex: Int,
        baseLevel: Int
    ): List<ZWParagraph> {
        val sub = mutableListOf<ZWParagraph>()
        var i = startIndex
        while (i < paragraphs.size && getLevel(paragraphs[i]) > baseLevel) {
            sub.add(paragraphs[i])
            i++
        }
        return sub
    }

    // ─── Style builder ───────────────────────────────────────────────────────

    // One level-style-bullet per unique depth level found in this group
    private fun buildListStyle(paragraphs: List<ZWParagraph>): OdtListStyleElement {
        // One entry per distinct listLevel, ascending. Levels absent from the group get no entry.
        val levels = paragraphs
            .mapNotNull { (it.style as? ZWListParaStyle)?.ls_data?.listLevel }
            .toSet()
            .sorted()

        // Indent grows 0.635cm per depth: level 0 gives 0.635cm and level 2 gives 1.905cm. ODT
        // level numbers are 1-based, hence level + 1.
        val levelStyles = levels.map { level ->
            OdtListLevelStyleBullet(
                level = level + 1,
                bulletChar = getBulletChar(level),
                listLevelProperties = OdtListLevelProps(
                    spaceBefore = "${ formatDecimal(0.635 * (level + 1), 3) }cm",
                    minLabelWidth = "0.635cm"
                )
            )
        }

        return OdtListStyleElement(bulletLevels = levelStyles)
    }

    /**
     * Cycles every three levels, so level 3 uses • again. A negative level gives a negative
     * remainder and falls to else.
     */
    private fun getBulletChar(level: Int): String = when (level % 3) {
        0 -> "•"
        1 -> "◦"
        2 -> "▪"
        else -> "•"
    }

    /**
     * Paragraphs without list data count as level 0.
     */
    private fun getLevel(para: ZWParagraph): Int =
        (para.style as? ZWListParaStyle)?.ls_data?.listLevel ?: 0
}
