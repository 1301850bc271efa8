/*
 * Serializable ZWCommonFieldStyle of type link, with each instance holding its own id.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWLinkEndStyle(
    override var id: String = Utils.getRandomString(10),

    @EncodeDefault
    override val type: String = "link",

    override val tc: ZWArrayList<TCAction>? = null
) : ZWCommonFieldStyle
