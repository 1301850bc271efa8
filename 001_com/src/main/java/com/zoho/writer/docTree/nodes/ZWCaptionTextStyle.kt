/*
 * Defines a serializable text style whose cls value defaults to "sequence".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWTextStyle
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWCaptionTextStyle(@EncodeDefault val cls: String = "sequence") : ZWTextStyle(){

}
