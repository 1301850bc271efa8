package com.zoho.writer.docTree

import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ops.ZWOpStyle

class DTUpdateOp(oldStyle: ZWStyle?, style: ZWMap<String, ZWOpStyle>, opContent : String, from:Int, to:Int) : DTOp(opContent, from, to, "Update") {
    var oldStyle: ZWStyle? = oldStyle
    var style: ZWMap<String, ZWOpStyle> = style


    override fun destroy() {
        super.destroy()
        oldStyle = null
        style = ZWMap()
    }

    override fun skipOp(incomingOp: DTOp): Boolean {
        return incomingOp.type == "Update" && from == incomingOp.from && to == incomingOp.to
    }

    /**
     * Only an Update that starts exactly where this one ends qualifies, e.g. 0..5 then 5..8;
     * tableCount is ignored.
     */
    override fun shouldCombine(incomingOp: DTOp, tableCount: Int): Boolean {
        return incomingOp.type == "Update" && to == incomingOp.from
    }

    /**
     * Keeps the incoming style instead of its own; a non-DTUpdateOp argument throws
     * ClassCastException.
     */
    override fun combineOp(incomingOp: DTOp) {
        super.combineOp(incomingOp)
        style = (incomingOp as DTUpdateOp).style
    }
}
