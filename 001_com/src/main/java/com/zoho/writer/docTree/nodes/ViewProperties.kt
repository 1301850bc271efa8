package com.zoho.writer.docTree.nodes

import com.zoho.writer.ds.ZWMap

/**
 * Rendering properties of a paragraph's runs: the shown value of each auto field, keyed by the
 * field's id (a String for dates, a Fields for the other auto fields).
 */
class ViewProperties(
    var fields: ZWMap<String, Any> = ZWMap()
)
