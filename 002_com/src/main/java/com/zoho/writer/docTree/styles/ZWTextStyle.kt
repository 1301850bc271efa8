package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
open class ZWTextStyle : ZWDefaultTextStyle(), ZWStyle{
    // Always written out, even when it still holds the default value
    @EncodeDefault
    override val type: String = "text"

    override var tc: ZWArrayList<TCAction>? = null
    /**
     * Unlike type, these null defaults are left out of serialized output unless the format encodes
     * defaults.
     */
    var url: String? = null
    var tooltip: String? = null

    fun setUrlLink(urlLink: String?) {
        url = urlLink
    }
}
