/*
 * Mutable holder pairing an id with rectangles, page ids and optional parent.
 */
package com.zoho.writer.utils

import com.zoho.writer.ds.ZWArrayList

class ZWRectInfo(var id: String,var parentId: String?,var rects: ZWArrayList<ZWRect>,var pageId:  ZWArrayList<String>,var nodeId:String?)
