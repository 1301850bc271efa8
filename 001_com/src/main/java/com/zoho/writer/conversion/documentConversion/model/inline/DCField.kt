/*
 * Holds an inline field of a given DCFieldType with its instruction and result text, both empty
 * until set, an optional targetId and a text style; shallowCopy carries all of them over, taking
 * the style through style.copy().
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

class DCField(var fieldType: DCFieldType) : DCNode(), DCInline {
    var instruction: String = ""
    var resultText: String = ""
    var targetId: String? = null
    var style: DCTextStyle = DCTextStyle()

    override fun shallowCopy(): DCNode = DCField(fieldType).also {
        it.instruction = instruction
        it.resultText = resultText
        it.targetId = targetId
        it.style = style.copy()
    }
}
