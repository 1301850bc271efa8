/*
 * Holds an inline auto field node: a DCAutoFieldType plus its text style, cached text (empty by
 * default) and optional format. shallowCopy rebuilds a node from the type and then sets the other
 * three.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

class DCAutoField(var fieldType: DCAutoFieldType) : DCNode(), DCInline {
    var style: DCTextStyle = DCTextStyle()
    var cachedText: String = ""
    var format: String? = null

    override fun shallowCopy(): DCNode = DCAutoField(fieldType).also {
        it.style = style.copy()
        it.cachedText = cachedText
        it.format = format
    }
}
