package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCShapeStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCMargins

/**
 * A text box containing block content.
 */
class DCTextBox : DCCompositeNode(), DCInline {

    /** Full visual property bag for the text box shape. */
    var style: DCShapeStyle = DCShapeStyle()

    /** Internal margins. */
    var internalMargins: DCMargins? = null

    /** Text anchor type. */
    var textAnchor: String? = null

    /** Auto-fit text to shape. */
    var autofit: Boolean = false

    /**
     * The block content inside the text box.
     */
    val blocks: List<DCBlock>
        get() = children.filterIsInstance<DCBlock>()

    /**
     * Only block nodes may be nested, so runs and other inlines must sit inside a block first.
     */
    override fun accepts(child: DCNode): Boolean = child is DCBlock

    /**
     * Children are not copied. The style goes through copy(), while internalMargins is passed as
     * the same DCMargins reference.
     */
    override fun shallowCopy(): DCNode = DCTextBox().also {
        it.style = style.copy()
        it.internalMargins = internalMargins
        it.textAnchor = textAnchor
        it.autofit = autofit
    }
}
