package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.ZWParagraph
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Deserialization fails without "nvOProps", because nonVisualShapeProps has no default; a missing
 * "type" falls back to "SHAPE".
 */
@Serializable
open class ZWShapeData(
    var containerDim: ZWShapeContainerDim? = null,
    @SerialName("btransform")
    var transformProperties: ZWShapeTransformProps? = null,
    @SerialName("nvOProps")
    // required value
    var nonVisualShapeProps: ZWShapeNonVisualShapeProps,
    @SerialName("props")
    var properties: ZWShapeProps? = null,
    @SerialName("themeRef")
    var themeReference: ZWShapeThemeReference? = null,
    var textBody: ZWShapeTextBody? = null,
    @SerialName("type")
    override var type: String = "SHAPE"
) : ZWShapeDataContainer() {

    /**
     * Stores the enum's string value, which is what gets serialized under "type".
     */
    fun setZWShapeType(zwShapeType: ZWShapeType) {
        this.type = zwShapeType.value
    }

    @JvmOverloads
    fun createParagraph(paraStyle: ZWParaStyle = ZWParaStyle()): ZWParagraph {
        //TODO should start & end be 0?
        return ZWParagraph(start = 0, end = 0, paraStyle = paraStyle)
    }

    companion object {
        /**
         * properties, themeReference and textBody stay null here.
         */
        fun getDefault(): ZWShapeData {
            return ZWShapeData(
                containerDim = ZWShapeContainerDim.getDefault(),
                transformProperties = ZWShapeTransformProps.getDefault(),
                nonVisualShapeProps = ZWShapeNonVisualShapeProps.getDefault(),
                type = ZWShapeType.Shape.value
            )
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("default_") val default get() = getDefault()
}

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getNonVisualShapeProps_") fun getNonVisualShapeProps() = nonVisualShapeProps
    @JvmName("getTextBody_") fun getTextBody() = textBody
}
