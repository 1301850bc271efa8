/*
 * Shared base for serializable document ops: holds a priority flag and an optional list of
 * integral styles.
 */
package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.docTree.ZWNewStyleSerializer
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable
public abstract class AbstractZWDocOp : ZWDocOp {
    public var isPriorityOp: Boolean = false

    /**
     * Each style element is written and read through ZWNewStyleSerializer instead of the default
     * serializer.
     */
    public var integralStyles: ZWArrayList<@Serializable(with = ZWNewStyleSerializer::class) ZWStyle>? = null

    /**
     * Gives false for both a null list and an empty one.
     */
    public fun hasIntegralStyles(): Boolean = integralStyles?.isNotEmpty() == true
}
