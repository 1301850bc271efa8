/*
 * Serializable style for a tag end, holding its display type, an id and track changes.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * When no id is passed, each instance gets one from Utils.getRandomString(7); type defaults to
 * "tag" and is encoded even when left at that default.
 */
@Serializable
class ZWTagEndStyle(val display_type: String, val id: String = Utils.getRandomString(7),
                    @EncodeDefault override val type: String = "tag"): ZWStyle {

    override var tc: ZWArrayList<TCAction>? = null
}
