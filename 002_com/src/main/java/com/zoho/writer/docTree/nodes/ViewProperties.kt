/*
 * Mutable holder of view data in which every part is required except the watermark, which defaults
 * to null.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

class ViewProperties(
    var inlineImages: ZWArrayList<InlineImage>,
    var floatImages: ZWArrayList<PlainFloatObj>,
    var chart: Array<Any>,
    var fields: ZWMap<String, Any>,
    var watermark: WaterMark? = null
)
