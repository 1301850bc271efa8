/*
 * Serializable break style under ZWHRStyle whose bid always mirrors cls.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
class ZWBreakStyle( val cls : String) : ZWHRStyle() {
    /**
     * EncodeDefault makes kotlinx.serialization write bid even though it only repeats cls.
     */
    @EncodeDefault
    val bid : String = cls
}
