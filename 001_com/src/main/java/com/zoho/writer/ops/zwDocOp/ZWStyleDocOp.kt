package com.zoho.writer.ops.zwDocOp

/**
 * An op that opens or closes a style range (ZWStyleStartDocOp, ZWStyleEndDocOp): the range's style
 * id, the id a transform gave it, and which end of an annotation it marks.
 */
interface ZWStyleDocOp {
    var id: String?
    var xFormedStyleId: Long?
    fun isAnnotationStart(): Boolean
    fun isAnnotationEnd(): Boolean
}
