/*
 * Abstract serializable base for horizontal-rule styles that sets the inherited type to "hr" and
 * encodes it even at that default.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ops.AbsZWOpStyle

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWHRStyle internal constructor(): AbsZWOpStyle(){
    @EncodeDefault
    override var type = "hr"
}
