/*
 * A text box that is both a document root and a run inside a paragraph, standing as a single
 * control character in the text. Its width comes from its style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle

class ZWTextBox(override val style: ZWTextBoxStyle) : ZWRoot(), ZWRun {
    override val nodeContent = "\u0013"
    override var start: Int = 0
    override  var end: Int = 0
    override val type: String = "dummyType"
    override val contentString: String
        get() = "\u0013"
    override var parent: ZWParentNode<ZWRun>? = null
        set(value) {
            // The section is updated from the new parent before the field is stored, and a null
            // parent clears it.
            setSection(value?.section)
            field = value
        }
    override fun isWidthInPercentage(): Boolean = false

    override fun setParentNode(parent: ZWParentNode<out ZWLeafNode>) {
        this.parent = parent as ZWParentNode<ZWRun>
    }

    /**
     * The single unit applies to both height and width.
     */
    @JvmOverloads
    constructor(height: Float, width: Float, unit: String = "px") : this(ZWTextBoxStyle(height, unit, width, unit))

    override fun getBoundingWidth(): Float {
        return style.wid
    }

    override fun clone(deep: Boolean): ZWTextBox {
        // No copy is made, so the "clone" shares all state with this box.
        return this
    }

    /**
     * Uses ZWRun's format rather than the one ZWRoot supplies.
     */
    override val format: ZWStyle
        get() = super<ZWRun>.format

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getParent_") fun getParent() = parent
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
}
