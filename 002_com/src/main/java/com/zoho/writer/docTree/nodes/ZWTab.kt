/*
 * Tab run whose text starts as a single tab character.
 */
package com.zoho.writer.docTree.nodes

class ZWTab(override var start: Int, override var end: Int, override var style: ZWTabStyle) : AbsZWRun() {
    override val type = "tab"
    override var text = "\t"
}
