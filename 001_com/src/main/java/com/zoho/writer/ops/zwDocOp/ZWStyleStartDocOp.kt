/*
 * Marks the start of a style annotation in a document operation, serialized with its styles under
 * the key "as"; it takes one position and reports itself as an annotation start, never an end.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWStyleStartDocOp(@SerialName("as") var styles: ZWStartOpStyle, override var id: String? = null,override var xFormedStyleId: Long? = null) :
    AbstractZWDocOp(),ZWStyleDocOp {
    /**
     * Replaces styles and id in place and leaves xFormedStyleId unchanged.
     */
    fun changeStyles(begin: ZWStartOpStyle, 	id: String) {
        this.styles=begin
        this.id=id
    }

    /**
     * The copy shares the same styles instance and id, while xFormedStyleId falls back to its
     * default of null.
     */
    override fun clone(): ZWStyleStartDocOp {
        return ZWStyleStartDocOp(styles, id);
    }

    override fun length(): Int {
        return 1
    }

    override fun length(len: Int) {
        TODO("Not yet implemented")
    }

    override fun isAnnotationStart(): Boolean {
        return true
    }

    override fun isAnnotationEnd(): Boolean {
        return false
    }

    override fun toString(): String {
        return "{'as':{'start':${styles.toString()}}}"
    }

    override fun cut(len:Int): ZWDocOp {

       TODO("Not yet implemented")

    }
    override fun splitAt(idx: Int): ZWDocOp{

        TODO("Not yet implemented")
    }

}
