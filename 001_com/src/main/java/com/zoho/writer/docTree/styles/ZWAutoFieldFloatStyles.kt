/*
 * Base for floating auto fields that fixes type to "autofield" and leaves isauto and ftype for
 * each subclass to supply.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
abstract class ZWAutoFieldFloatStyles : ZWFloatObjectFieldStyle(), ZWCommonAutoFieldStyle {
    /**
     * Encoded even when unchanged, so every serialized subclass carries this type value.
     */
    @EncodeDefault
    override var type: String = "autofield"
    abstract override var isauto: Int
    abstract override val ftype: ZWAutoFieldType
}
