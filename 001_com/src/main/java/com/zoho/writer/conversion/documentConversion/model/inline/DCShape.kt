/*
 * An inline shape whose only state of its own is a shape style.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle

/**
 * An inline shape. Only its style data is kept.
 */
class DCShape : DCNode(), DCInline {

    var style: DCShapeStyle = DCShapeStyle()

    /**
     * shallowCopy gives the new shape style.copy(), so the two nodes never hold the same style
     * instance.
     */
    override fun shallowCopy(): DCNode = DCShape().also {
        it.style = style.copy()
    }
}
