/*
 * Represents a document operation that closes a style annotation: it reports itself as an
 * annotation end rather than a start and counts as one unit of length. Its styles and id can be
 * swapped together after creation.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Marks the end of a style annotation, serialized as `{'as':{'end':...}}`.
 */
@Serializable
class ZWStyleEndDocOp(@SerialName("as") var styles: ZWEndOpStyle,
                      override var id: String? = null,
                      override var xFormedStyleId: Long? = null
) : AbstractZWDocOp(), ZWStyleDocOp {

    override fun isAnnotationStart(): Boolean = false

    override fun isAnnotationEnd(): Boolean = true

    /**
     * The copy holds the same styles object and leaves xFormedStyleId null.
     */
    override fun clone(): ZWStyleEndDocOp = ZWStyleEndDocOp(styles, id)

    /**
     * Always one, whatever the styles hold.
     */
    override fun length(): Int = 1

    override fun length(len: Int) {
        TODO("Not yet implemented")
    }

    override fun toString(): String = "{'as':{'end':$styles}}"

    override fun cut(len: Int): ZWDocOp {
        TODO("Not yet implemented")
    }

    override fun splitAt(idx: Int): ZWDocOp {
        TODO("Not yet implemented")
    }

    fun changeStyles(end: ZWEndOpStyle, id: String) {
        styles = end
        this.id = id
    }

}
