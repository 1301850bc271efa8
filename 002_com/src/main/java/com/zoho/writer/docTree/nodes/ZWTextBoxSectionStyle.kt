package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * sid defaults to Utils.getRandomString(6), evaluated again for each new instance.
 */
@Serializable
class ZWTextBoxSectionStyle @JvmOverloads constructor(override val sid:String= Utils.getRandomString(6)): ZWSectionStyle() {
    // always serialized, even when it holds the default value
    @EncodeDefault
    override val st: String = "textbox"
}
