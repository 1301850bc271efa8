/*
 * Bundles one searchable unit for the finders: its text, its per-position styles and the leaf node
 * it came from.
 */
package com.zoho.writer.find

import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList

class FindSearchContent(
     var content: String? = null,
     var styles: ZWArrayList<ZWStyle?>? = null,
     var dtNode: ZWLeafNode? = null

)
