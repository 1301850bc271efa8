/*
 * Serializable hyperlink style that keeps its link kind as a plain integer, set from a ZWLinkType.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Because of EncodeDefault, type is written out even when left at "link".
 */
@Serializable
data class ZWLinkStyle @JvmOverloads constructor(override var id: String = Utils.getRandomString(10), var url: String? = null, var lnktype: Int,
                       var target: String? = null, var tooltip: String? = null, @EncodeDefault override var type: String = "link",override val tc: ZWArrayList<TCAction>? =null):
    ZWCommonFieldStyle {

    fun setUrlLink(link:String?){
        this.url = link
    }

    /**
     * Only the enum's integer value is kept in lnktype.
     */
    fun setType(zwLinkType:ZWLinkType){
        this.lnktype = zwLinkType.value
    }

}
