/*
 * A text run with start and end offsets, a text string and a ZWTextStyle, which reports its type
 * as "text".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle
import java.util.Locale

open class ZWText(override var start: Int, override var end: Int, override var text: String = "", override var style: ZWTextStyle = ZWTextStyle()) : AbsZWRun() {
    override val type: String
        get() = "text"

    /**
     * Overwrites the stored text with root-locale casing, so the change is lasting and the same on
     * every device locale.
     */
    fun setCaps() {
        text = text.uppercase(Locale.ROOT)
    }
    fun setSmallCaps(){
        text = text.lowercase(Locale.ROOT)
    }
}
