/*
 * The base edit op, with content and a from..to range; skipOp and shouldCombine default to false.
 */
package com.zoho.writer.docTree

open class DTOp(var opContent: String, var from: Int, var to: Int, type: String) : BaseDTOp(type) {
    open fun skipOp(incomingOp: DTOp): Boolean = false

    open fun shouldCombine(incomingOp: DTOp, tableCount: Int = 0): Boolean = false

    /**
     * Adds the incoming length to to: 3..5 merged with 5..7 gives 3..7.
     */
    open fun combineOp(incomingOp: DTOp) {
        to += incomingOp.to - incomingOp.from
        opContent += incomingOp.opContent
    }

    open fun destroy(){
        type = ""
        from = 0
        to = 0
        opContent = ""
    }

}
