/*
 * Supports mail-merge repeat regions in the document tree. getRepeatColumnInfos maps table column
 * indices to their merge info. collectUntilEndRepeat walks siblings forward from a starting
 * paragraph and run index. It moves runs into cloned paragraphs gathered under a new content
 * section, and stops at a field character whose style is a repeat end. The source tree is changed
 * along the way: moved runs leave their paragraphs, and empty or non-paragraph siblings are
 * removed.
 */
package com.zoho.writer.mailmerge

import com.zoho.writer.docTree.nodes.ZWChild
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWRepeatEndStyle
import com.zoho.writer.docTree.styles.ZWTableRepeatMMInfo
import com.zoho.writer.ds.ZWMap

object MailMergeRepeatUtil {
    fun getRepeatColumnInfos(
        data: MMDataBean,
        table: ZWTable
    ): ZWMap<Int, ZWTableRepeatMMInfo> {
        val colInfos = ZWMap<Int, ZWTableRepeatMMInfo>()
        val cols = table.style.cols
        // Only columns with a non-null mminfo get an entry, so keys can be sparse; info on columns
        // 0 and 2 gives keys {0, 2}.
        cols.forEachIndexed { index, col ->
            col.mminfo?.let {
                colInfos[index] = it
            }
        }
        return colInfos
    }

    fun collectUntilEndRepeat(
        node: ZWParagraph,
        start: Int
    ): ZWContentSection {
        val contentSection = ZWContentSection(0, 0, ZWContentSectionStyle.letter)
        // Only the first node is read from `start`; the index is reset to 0 after each pass, so
        // later paragraphs are read from their first run.
        var repeatStart = start

        var currentNode: ZWChild<*>? = node
    
        while (currentNode != null) {
            val cloneSearch = collectRepeatNodes(currentNode, repeatStart)
            contentSection.appendChild(cloneSearch.first)
    
            // The end marker and any runs after it stay in the source paragraph.
            if (cloneSearch.second) {
                break
            }
    
            // Empty and non-paragraph nodes were copied whole, so the original is removed, with
            // `next` read first; drained paragraphs stay in place, emptied.
            if (currentNode.children.isEmpty() || currentNode !is ZWParagraph) {
                val temp = currentNode.next
                node.parent?.remove(currentNode)
                currentNode = temp as? ZWChild<*>
            } else {
                currentNode = currentNode.next as? ZWChild<*>
            }
            repeatStart = 0
        }
    
        return contentSection
    }
    
    /**
     * Returns the collected node and whether the repeat end marker was reached.
     */
    private fun collectRepeatNodes(node : ZWChild<*>, start : Int = 0): Pair<ZWChild<*>, Boolean> {
        val clonedPara = ZWParagraph(0, 1)

        // An empty node yields an empty paragraph and never ends the collection.
        if(node.children.isEmpty()) {
            return Pair(clonedPara, false)
        } else if (node is ZWParagraph) {
            var child: ZWRun? = node.children[start]
            while(child != null){
                if(child is ZWFieldCharacter && child.style is ZWRepeatEndStyle) {
                    return Pair(clonedPara, true)
                }
                // `next` is read before removal so the walk can continue past the moved run.
                val temp = child.next as? ZWRun
                node.remove(child)
                // A deep clone is appended, not the run just removed.
                clonedPara.appendChild(child.clone(true) as ZWRun)
                child = temp
            }
            return Pair(clonedPara, false)
        } else {
            // Non-paragraph nodes such as tables are deep-cloned whole and are not searched for an
            // end marker.
            val node = node.clone(true) as ZWChild<*>
            return Pair(node, false)
        }
    }
}
