/*
 * An insert edit covering from..to with its inserted text, which decides whether a following op
 * can be merged into it or dropped. A merge is allowed only for an insert that starts exactly
 * where this one ends.
 */
package com.zoho.writer.docTree

class DTInsertOp(opContent: String, from: Int, to: Int) : DTOp(opContent, from, to, "Insert") {

    override fun skipOp(incomingOp: DTOp): Boolean {
        // An incoming Update that starts at or after this insert's start and ends at the same end
        // is skippable, e.g. this 4..9 with an update 6..9.
        return incomingOp.type == "Update" && from <= incomingOp.from && to == incomingOp.to
    }

    override fun shouldCombine(incomingOp: DTOp, tableCount: Int): Boolean {
        var shouldCombine = true
        //insert table before text should be separate op
        if (tableCount == 0) {
            val currentChar = opContent.firstOrNull()
            val isCurrentNonBlockChar = currentChar == null || !blockCharsWithoutCell.contains(currentChar);
            val incomingChar = incomingOp.opContent.firstOrNull()
            val isIncomingBlockChar = incomingChar != null && blockCharsWithoutCell.contains(incomingChar)
            if (isCurrentNonBlockChar && isIncomingBlockChar) {
                shouldCombine = false
            }
        }
        return (incomingOp.type == "Insert" && to == incomingOp.from) && (incomingOp.opContent.firstOrNull() != '\u0003' && shouldCombine)
    }
}
