/*
 * A text box that is both a root and a run, sized through a ZWTextBoxStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import kotlin.jvm.JvmOverloads

class ZWTextBox(override val style: ZWTextBoxStyle) : ZWRoot(), ZWRun {
    override var start: Int = 0
    override var end: Int = 0
    override val type: String
        get() = "dummyType"
    /**
     * Setting a parent also copies that parent's section onto the box, or null when the parent is
     * null.
     */
    override var parent: ZWNode? = null
        set(value) {
            section = value?.section
            field = value
        }

    /**
     * Height and width share one unit: (100f, 50f) builds ZWTextBoxStyle(100f, "px", 50f, "px").
     */
    @JvmOverloads
    constructor(height: Float, width: Float, unit: String = "px") : this(ZWTextBoxStyle(height, unit, width, unit) )


}
