/*
 * Appends a «id» marker to the shared string reference for each MMInfoRequired info it receives;
 * any other info leaves the string unchanged.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.CommonMMInfo
import com.zoho.writer.docTree.styles.MMInfoRequired
import kotlin.jvm.internal.Ref

internal class MMMappingValueCollector(private val value: Ref.ObjectRef<String>) : (String, CommonMMInfo) -> Unit {
    override fun invoke(str: String, info: CommonMMInfo) {
        value.element = if (info is MMInfoRequired) value.element + "\u00ab${info.id}\u00bb" else value.element
    }
}
