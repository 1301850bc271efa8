/*
 * Holds the body's default formatting and passes paragraph style lookups on to it.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.createDefaultBodyFormat
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults

class ZWBody {
    var defaults: ZWDefaults = createDefaultBodyFormat()
    /**
     * Returns null whenever defaults has no paragraph style for styleID; reassigning defaults
     * changes later results.
     */
    fun getStyleParaStyle(styleID: String): ZWDefaultParaStyle? {
        return defaults.getStyleParaStyle(styleID)
    }
}
