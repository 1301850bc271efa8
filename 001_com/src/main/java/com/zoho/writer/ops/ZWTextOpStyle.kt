package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlinx.serialization.Serializable

@Serializable
public class ZWTextOpStyle : ZWTextStyle(), ZWOpStyle {


    /**
     * Null when the key is absent; private setters leave decoding as the only writer.
     */
    override var cls: String? = null
        private set

    override var fieldinfo: String? = null
        private set

    override var lnktype: Int? = null
        private set


    override var id: String? = null
        private set

}
