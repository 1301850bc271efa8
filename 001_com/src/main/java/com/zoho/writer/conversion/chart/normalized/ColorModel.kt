package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Normalized color model for chart conversion.
 */
@Serializable
sealed class ColorModel {
    /**
     * Automatic color.
     */
    @Serializable
    @SerialName("auto")
    object Auto : ColorModel()

    /**
     * Theme color reference.
     * @property themeIndex Theme color index
     */
    @Serializable
    @SerialName("theme")
    data class Theme(val themeIndex: Int) : ColorModel()

    /**
     * Scheme color reference.
     * @property name Scheme color name
     * @property tint Optional tint value
     * @property shade Optional shade value
     */
    @Serializable
    @SerialName("scheme")
    data class Scheme(val name: String, val tint: Double? = null, val shade: Double? = null) : ColorModel()

    /**
     * Preset color reference.
     * @property name Preset color name
     */
    @Serializable
    @SerialName("preset")
    data class Preset(val name: String) : ColorModel()

    /**
     * RGB color reference.
     * @property hex RGB hex string
     * @property alpha Optional alpha value
     */
    @Serializable
    @SerialName("rgb")
    data class Rgb(val hex: String, val alpha: Double? = null) : ColorModel()
}
