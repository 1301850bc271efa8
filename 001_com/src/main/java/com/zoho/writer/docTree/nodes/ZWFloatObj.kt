/*
 * A floating-object run that carries a style and optional raw bytes, and whose node content is
 * always one fixed control character.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFloatObjStyle

class ZWFloatObj @JvmOverloads constructor(
    override var start: Int,
    override var end: Int,
    override val type: String,
    override var style: ZWFloatObjStyle,
    override var text: String = "\u0013",
    val bytes: ByteArray? = null
) : AbsZWRun(), CommonImage {

    override val nodeContent: String = "\u0013"

    /**
     * The style goes through its own clone() while the bytes array reference is passed as is, and
     * the deep flag is ignored.
     */
    override fun clone(deep: Boolean): ZWFloatObj {
        return ZWFloatObj(
            this.start,
            this.end,
            this.type,
            style.clone() as ZWFloatObjStyle,
            this.text,
            this.bytes
        )
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    /**
     * Each getter gets a JvmName ending in an underscore, because a plain getStart() would clash
     * on the JVM with the getter the start property already generates.
     */
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getText_") fun getText() = text
    @JvmName("getType_") fun getType() = type
}
