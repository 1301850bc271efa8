/*
 * Describes a line break as a serializable ZWStyle whose type tag is always br.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
class ZWLineBreakStyle : ZWStyle {

    /**
     * Formats that skip default values would otherwise drop this br tag from output.
     */
    @EncodeDefault
    override val type: String = "br"
    override var tc: ZWArrayList<TCAction>? = null
        private set

    var brktype: String? = null
}
