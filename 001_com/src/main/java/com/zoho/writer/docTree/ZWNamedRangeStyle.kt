/*
 * Serializable style for a named range; when no id is given, each instance gets one from
 * Utils.getRandomString(12).
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.AbsZWStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWNamedRangeStyle(val name: String, val zuid: String, override var id : String = Utils.getRandomString(12), var info : NamedRangeInfo? = null): AbsZWStyle(), ZWCommonFieldStyle {
    /**
     * This forces type into the output even though it equals its default.
     */
    @EncodeDefault
    override val type : String = "namedrange"
}
