/*
 * Serializable op style holding a required type plus optional values that default to null, so
 * fields missing from the input stay null.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWBorders
import kotlinx.serialization.Serializable

@Serializable
class ZWHrOpStyle(
    override val type:String
):AbsZWOpStyle(){

    var cls:String? = null
        private set

    var bid:String? = null
        private set

    var wid:Double? = null
        private set


    var border: ZWBorderValue? = null
        private set

    /**
     * Unlike the other optional fields, al has a public setter, so outside code can change it
     * after construction.
     */
    var al:Int? = null

    var borders:ZWBorders? = null
        private set

}
