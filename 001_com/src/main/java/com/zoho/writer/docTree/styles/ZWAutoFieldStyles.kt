/*
 * Serves as an abstract serializable base for auto-field styles; subclasses must supply isauto and
 * ftype.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
@KeepMembers
abstract class ZWAutoFieldStyles : AbsZWStyle(), ZWCommonAutoFieldStyle{
    /**
     * EncodeDefault makes the serializer write type even while it still holds "autofield".
     */
    @EncodeDefault
    override var type: String = "autofield"


    abstract override var isauto: Int

    abstract override val ftype: ZWAutoFieldType


}
