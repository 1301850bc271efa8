/*
 * Keeps pending document-tree operations keyed by id and announces each one through the delegated
 * event handler. push stores an operation, fires an event chosen by its kind, then asks the owning
 * document to refresh the list items the change affects. getBuildList hands the stored operations
 * out as an array.
 */
package com.zoho.writer.docTree

import com.zoho.writer.BaseEventHandler
import com.zoho.writer.EventHandler
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.ds.ZWMap

class DTUpdateQueue : ZWMap<String, DTOperation>(), BaseEventHandler by EventHandler() {
  
  fun push(id: String, op: DTOperation): Boolean {
    set(id, op)
    when (op.opType) {
      DTOperation.CREATE -> {
        trigger("Document/NodeAdded",op.node)
      }
      
      DTOperation.UPDATE, DTOperation.MODIFY -> {
        // A typed operation is sent whole; otherwise listeners get the node and the kind as
        // separate arguments.
        if (op.type !==null){
          trigger("Document/NodeModified",op)
        }else{
          trigger("Document/NodeModified",op.node,op.opType)
        }
        
      }
      
      DTOperation.REMOVE -> {
        trigger("Document/NodeRemoved",op.node)
      }
    }
    // Removing a row refreshes the list of each list paragraph directly inside its cells, through
    // the document that owns the row's section.
    if (op.node is ZWRow && op.opType == DTOperation.REMOVE) {
      val row = op.node as ZWRow
      row.children.forEach { cell ->
        cell.children.forEach { child ->
          if (child is ZWParagraph) {
            val para = child as ZWParagraph
            if (para.isList()) {
              para.paraProperties.listData?.let { listData ->
                val doc = op.node.section?.parent as ZWDocument?
                doc?.updateAllListItemsFromCurrentList(listData.id, para)
              }
            }
          }
        }
      }
    } else if (op.node is ZWParagraph && (op.opType != (DTOperation.UPDATE + "list") && op.opType != "modify")) {
      // Reached for paragraph kinds other than "updatelist" and "modify"; a list style whose
      // ls_data is null throws at the !! below.
      if ((op.node as ZWParagraph).style is ZWListParaStyle) {
        val listData = ((op.node as ZWParagraph).style as ZWListParaStyle).ls_data
        val id = listData!!.id
        val doc = op.node.section?.parent as ZWDocument?
        doc?.updateAllListItemsFromCurrentList(id, op.node as ZWParagraph)
      }
    }
    // Returns false in every path.
    return false
    
  }
  
  fun getBuildList(): Array<DTOperation> {
    return internalMap.values.toTypedArray()
  }
  
  /**
   * Looks up the document tree op with the given id and reads its node's ranges; [range] is not used.
   */
  fun insertAndUpdateRanges(range: Range, id: String) {
    val op = get(id)   // Get the item from Ops list
    if (op != null) {
      op.node.ranges // Get ranges from Ops Item
    }
  }
}
