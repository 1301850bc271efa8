/*
 * Serializable style of a named range: name, zuid, id, optional tc actions and info, with type
 * fixed to "namedrange".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * tc and info are left out of output while null, unless the format encodes defaults.
 */
@Serializable
class ZWNameRangeStyle(val name: String, val zuid: String, override val id: String = Utils.getRandomString(12),override val tc: ZWArrayList<TCAction>? = null,var info: NamedRangeInfo? = null) :
    ZWCommonFieldStyle {
    // always written, even when it holds the default
    @EncodeDefault
    override val type: String = "namedrange"

}
