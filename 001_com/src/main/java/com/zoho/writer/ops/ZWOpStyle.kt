package com.zoho.writer.ops

import com.zoho.writer.docTree.styles.ZWStyle
import kotlinx.serialization.Serializable

/**
 * A style carried by an operation: every op style class (AbsZWOpStyle and the ZWOp*Style classes)
 * implements it, and ZWOpStyleSerializer picks the class from the JSON "type" field. An op style
 * is already its own op form.
 */
@Serializable(ZWOpStyleSerializer::class)
interface ZWOpStyle : ZWStyle {
    override val asOpStyle: ZWOpStyle
        get() = this
}
