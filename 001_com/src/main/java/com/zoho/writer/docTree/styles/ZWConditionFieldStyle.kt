/*
 * Holds a serializable conditional-field style: a list of conditions, optional field info and a
 * pattern, exposed through overridden properties.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes pattern, ftype and type even at their defaults, while id, computed by
 * Utils.getRandomString(7) on each construction, is left out of output when unchanged unless the
 * format encodes defaults.
 */
@Serializable
class ZWConditionFieldStyle(
    override val condition: ZWArrayList<Condition>,
    override val fieldInfos: ZWMap<String, CommonMMInfo>?,
    @EncodeDefault
    override var pattern: String = "( 1 )",
    @EncodeDefault
    var ftype: String = "conditional_if_start",
    override var id: String = Utils.getRandomString(7),
    @EncodeDefault
    override val type: String = "conditional_if_start"
) : AbsZWStyle(), BasicCondition, ZWCommonFieldStyle
