/*
 * A delete op merges with a following delete that has the same from.
 */
package com.zoho.writer.docTree

class DTDeleteOp(opContent: String, from: Int, to: Int) : DTOp(opContent, from, to, "Delete") {
    override fun shouldCombine(incomingOp: DTOp, tableCount: Int): Boolean = incomingOp.type == "Delete" && from == incomingOp.from
}
