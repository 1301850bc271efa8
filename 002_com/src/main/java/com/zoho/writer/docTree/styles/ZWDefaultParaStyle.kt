/*
 * Serializable default paragraph style that carries optional text format, list data and link, and
 * always writes its type field even when left at the default, with a helper to turn it into a list
 * paragraph.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWDefaultParaStyle @JvmOverloads constructor(
    var textFormat: ZWDefaultTextStyle? = null,
    var ls_data: ZWListStyleData? = null,
    var link: Link? = null,
    var ps_type: String? = null,
    @EncodeDefault
    override val type: String = "paragraph",
    var info: Info
) : PStyle(), ZWStyle {
    /**
     * Sets the list data and marks the paragraph type as list in one step.
     */
    fun toListParagraphStyle(zwListStyleData: ZWListStyleData) {
        this.ls_data = zwListStyleData
        ps_type = "list"
    }

    /**
     * Starts null; the private setter lets other code read it but not assign it.
     */
    override var tc: ZWArrayList<TCAction>? = null
        private set
}
