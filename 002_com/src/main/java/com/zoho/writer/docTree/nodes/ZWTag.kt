/*
 * Run wrapping one ZWText child, with zero offsets and no parent at first.
 */
package com.zoho.writer.docTree.nodes

class ZWTag(override val style: ZWTagStyle, val child: ZWText) : AbsZWRun(){
    override var start: Int = 0
    override var end: Int = 0
    override var parent: ZWNode? = null
    override val type = ""
}
