/*
 * Serializable section style fixed to the "footnote" st, with sid defaulting to
 * Utils.getRandomString(6).
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.utils.Utils
import kotlin.jvm.JvmOverloads
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
class ZWFootNoteSectionStyle @JvmOverloads constructor(override val sid: String = Utils.getRandomString(6)) : ZWSectionStyle() {

    /**
     * EncodeDefault writes this default into the output, which kotlinx.serialization would
     * otherwise omit.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @EncodeDefault
    override val st: String = "footnote"
}
