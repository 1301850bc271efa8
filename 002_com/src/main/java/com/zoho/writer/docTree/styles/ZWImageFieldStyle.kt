/*
 * Describes an image fill-in field for serialization: its size, source, alt text, render mode and
 * change actions, plus constant type and class tags that are always emitted.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWImageFieldStyle @JvmOverloads constructor(
    override var ht: Float,
    override var wid: Float,
    @SerialName("ffInfo")
    val fillableFieldInfo: ZWImageFieldInfo,
    @EncodeDefault
    var src: String? = null,
    override var render_type: String? = "inline",
    var alt: String = "",
    override var tc: ZWArrayList<TCAction>? = null
) :ZWFloatObjectFieldStyle(),ZWFillableFieldStyle{

    /**
     * Each instance gets a freshly generated id unless deserialized input supplies one.
     */
    override var id: String = Utils.getRandomString(6)

    /**
     * EncodeDefault puts these constant tags in the output even though they equal their defaults.
     */
    @EncodeDefault
    override val type: String = "image"
    @EncodeDefault
    val cls: String = "fillablefield"

    // Floating images give the id assigned here, else the inherited stored one
    @Transient
    override var fid: String? = null
        get() = if (render_type == "float") field ?: super.fid else null
        set(value) { field = value }

    fun setImagePath(path: String) {
        src = path
    }

}
