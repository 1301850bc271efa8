/*
 * A piece of text with one text style, the leaf node for inline text.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

class DCRun(
    var text: String,
    var style: DCTextStyle = DCTextStyle()
) : DCNode(), DCInline {
    /**
     * The new run gets a copied style rather than the same style instance.
     */
    override fun shallowCopy(): DCNode = DCRun(text, style.copy())
}
