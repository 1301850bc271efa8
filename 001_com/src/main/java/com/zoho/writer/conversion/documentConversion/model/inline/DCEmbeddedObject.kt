/*
 * Models an embedded object placed inline by url, with optional width and height lengths and a
 * style that starts as a freshly constructed DCEmbeddedObjectStyle.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCEmbeddedObjectStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

class DCEmbeddedObject(
    var url: String = "",
    var width: DCLength? = null,
    var height: DCLength? = null,
) : DCNode(), DCInline {
    var style: DCEmbeddedObjectStyle = DCEmbeddedObjectStyle()

    /**
     * width and height go to the new node as they are, while the style is replaced with
     * style.copy().
     */
    override fun shallowCopy(): DCNode = DCEmbeddedObject(url, width, height).also {
        it.style = style.copy()
    }
}
