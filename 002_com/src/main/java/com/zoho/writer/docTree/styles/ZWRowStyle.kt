/*
 * Serializable table row style with an id prefixed "rw_", optional alignment, height, height rule
 * and no-split flag left null until set, and a "row" type tag that @EncodeDefault writes even at
 * its default.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
data class ZWRowStyle @JvmOverloads constructor(
    var id : String = "rw_"+Utils.getRandomString(4),
    var al: ZWTableAlign? = null,
    var ht: String? = null,
    var htRule: String? = null,
    var cantsplit: Boolean? = null,
    @EncodeDefault
    override val type: String = "row",
    override var tc: ZWArrayList<TCAction>? = null
): ZWStyle {

    fun setAlign(zwTableAlign: ZWTableAlign){
        this.al = zwTableAlign
    }

    fun setHeight(value: String){
        ht = value
    }

    fun setHeightRule(value: ZWTableRowHeightRuleType){

        // Stores the enum's string value rather than the enum, keeping htRule a plain String.
        this.htRule = value.value
    }

}
