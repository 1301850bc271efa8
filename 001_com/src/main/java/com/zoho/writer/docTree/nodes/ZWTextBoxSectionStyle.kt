/*
 * Section style for text boxes, serialized with kotlinx.serialization, where each instance gets a
 * random six-character sid unless one is passed.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWSectionStyle
import com.zoho.writer.utils.Utils

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWTextBoxSectionStyle(override var sid: String = Utils.getRandomString(6)) :
    ZWSectionStyle() {
    /**
     * Forces st to be written even though it only holds its default.
     */
    @EncodeDefault
    override val st: String = "textbox"
}
