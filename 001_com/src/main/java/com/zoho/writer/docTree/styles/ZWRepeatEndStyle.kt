/*
 * Serializable style record for a "repeat_end" node: an id, type tags that default to
 * "repeat_end", and an optional list of TCStyle, exposed through ZWCommonFieldStyle.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWRepeatEndStyle(
    override var id: String,
    // Always written, even when equal to the default
    @EncodeDefault
    override var type: String = "repeat_end",
    @EncodeDefault
    var ftype: String = "repeat_end",
    override var tc: ZWArrayList<TCStyle>? = null
) : ZWCommonFieldStyle{
    /**
     * Declared in the body rather than the constructor, so callers set it after construction;
     * while it stays null it is left out of serialized output unless defaults are encoded.
     */
    override var nodeId: String? = null
    override var listener: StyleChangeObserver?
        get() {
            TODO("Not yet implemented")
        }
        set(value) {}
}
