/*
 * Serializable holder that groups optional text, section and paragraph styles, each of which stays
 * null until set.
 */
package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWSectionOpStyle
import com.zoho.writer.docTree.styles.ZWTextStyle

import kotlinx.serialization.Serializable

@Serializable
class ZWStyleOp {
    var text: ZWTextStyle? = null
    var section: ZWSectionOpStyle? = null
    var paragraph: ZWParaStyle? = null
}
