/*
 * Extends the serializable text style with four optional attributes that start as null.
 */
package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlinx.serialization.Serializable

@Serializable
public class ZWTextOpStyle : ZWTextStyle(), ZWOpStyle {


    /**
     * Private setters leave code outside this class able only to read these values.
     */
    var cls: String? = null
        private set

    var fieldinfo: String? = null
        private set

    var lnktype: Int? = null
        private set


    var id: String? = null
        private set

}
