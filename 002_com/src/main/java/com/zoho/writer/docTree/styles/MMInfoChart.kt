/*
 * Chart field info backed by a mapping from string keys to CommonMMInfo entries.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWMap

internal class MMInfoChart(override val mapping: ZWMap<String, CommonMMInfo>) : MMInfoMapping {
    val subFormInfo = chartType
}
