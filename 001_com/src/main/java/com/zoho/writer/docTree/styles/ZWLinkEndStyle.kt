/*
 * Serializable style marking a link end, given a random id by default and type "link" by default.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault makes kotlinx.serialization output type even when it keeps its "link" default.
 */
@Serializable
class ZWLinkEndStyle(override var id:String = Utils.getRandomString(10), @EncodeDefault override val type: String = "link") : AbsZWStyle(), ZWCommonFieldStyle
