/*
 * Keeps canvas highlight rectangles grouped under caller-supplied ids: addHighlight asks the data
 * API for selection rects of a range and stores converted copies under the id, addHighlights
 * repeats that per range, and removeHighlight drops the whole group at once.
 */
package com.zoho.writer.canvas

import com.zoho.writer.DocViewDataApi
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwArrayListOf
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.RECT

class ZWCanvasHighlightsManager(private val dataApi: DocViewDataApi) {

  val rects: ZWMap<String, ZWArrayList<ZWCanvasHighlights>> = zwMapOf()

  fun addHighlight(rangeInfo: ZWHighlightsInfo, id:String): String {
    // Each returned entry becomes one ZWCanvasHighlights, so a single range can add several
    // entries under the id.
    val rectsFromView = dataApi.getRectsToDrawSelection(rangeInfo.range.start, rangeInfo.range.end, "document", RECT.selection.toString())
    for (currRectInfo in rectsFromView) {
      // A collapsed cursor range has zero width; give it a visible width
      if (rangeInfo.style.styleName =="CURSOR"){
        for (rect in currRectInfo.rects.iterator()) {
          if (rect.width <= 0.0f){
            rect.width = 2.0f
          }
        }
      }
      val rectInfo =  ZWCanvasHighlights(currRectInfo.rects.map { it.toSkikoRect() }, rangeInfo.style, rangeInfo.onFocusStyle)
      // A repeated id appends rather than replaces, so highlights accumulate until
      // removeHighlight.
      if (rects.contains(id)) {
        rects.get(id)?.add(rectInfo)
      } else {
        rects.put(id, zwArrayListOf(rectInfo))
      }
    }
    return id
  }

  fun addHighlights(rangesInfo: ZWArrayList<ZWHighlightsInfo>, id:String): String {
    for (rect in rangesInfo) {
      addHighlight(rect, id)
    }
    return id
  }

  fun removeHighlight(id:String): ZWArrayList<ZWCanvasHighlights>? {
    return rects.remove(id)
  }
}
