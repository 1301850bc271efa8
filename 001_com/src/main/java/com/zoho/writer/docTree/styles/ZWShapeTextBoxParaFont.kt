package com.zoho.writer.docTree.styles

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * The font style is defined by this.
 * @property ref It contains the font theme over the shape text box paragraph.
 * @property fontFamily It contains the font family details.
 * @property symbol It contains the font family details.
 * @property styles It contains the font style details.
 * */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class ZWShapeTextBoxParaFont @JvmOverloads constructor(
    @EncodeDefault
    var ref: String? = "MINOR",
    var fontFamily: ZWShapeTextBoxParaFontFamily? = null,
    var symbol: ZWShapeTextBoxParaFontFamily? = null,
    var styles: List<ZWShapeTextBoxParaFontStyle>? = null,
) {
    /**
     * Stores only the value of the given ref, so ref stays a plain String and serializes as text
     * rather than as a nested object.
     */
    fun setZWShapeTextBoxParaRef(zwShapeTextBoxParaRef: ZWShapeTextBoxParaRef) {
        // Replaces the default "MINOR"; since ref carries @EncodeDefault, it is written out even
        // when left at that default.
        this.ref = zwShapeTextBoxParaRef.value
    }
}
