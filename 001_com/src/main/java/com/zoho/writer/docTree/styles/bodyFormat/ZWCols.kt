/*
 * Holds multi-column layout settings (column count, widths, spacings, equal-width flag, separator)
 * as a serializable data class, with setters that change it in place and a clone that copies it.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Multiple column data class
@Serializable
data class ZWCols(
    var defaultspace: String? = null,
    var count: Int,
    var width: ZWArrayList<String>,
    @EncodeDefault val seperator:String="0",
    var space:ZWArrayList<String>,
    var iseqwidth: Boolean,
    // Not serialized; always restored to the default separator style
    @Transient var separatorFormats: SeparatorFormats= SeparatorFormats("0px", "solid", "#ccc")
) {
    fun setColumnCount(count: Int) {
        this.count=count
    }

    fun setColumnsSpace(space: ZWArrayList<String>) {
        this.space=space
    }

    fun isEqualWidth(value: Boolean) {
        iseqwidth=value
    }

    fun setColumnsWidth(widths: ZWArrayList<String>) {
        width=widths
    }

    /**
     * The copy is shallow, so the clone shares the same width and space lists and separatorFormats
     * object. Editing those lists affects both instances, but replacing them through the setters
     * does not.
     */
    fun clone(): ZWCols {
        return copy()
    }
}
