/*
 * Serializable holder of a mutable value string, isauto defaulting to 0, and optional LHS list.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import kotlinx.serialization.Serializable

@Serializable
internal class RHS(
    var isauto: Int = 0, var value: String, val fieldInfo: ZWArrayList<LHS>? = null
)
