/*
 * Holds the serializable settings of a fillable number or percent field, with companion factories
 * that build preset instances; each call to a factory or a companion property returns a new
 * object.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * EncodeDefault writes the defaulted fields even when they keep their defaults; id is taken from
 * Utils.getRandomString(7) on each construction that passes no id.
 */
@Serializable
data class ZWNumberFillableFieldInfo(
    override var subType: ZWFillableFieldSubtype,
    override var value: String,
    override var maxLength: Int,
    @EncodeDefault var numberFormat: String = "",
    @EncodeDefault var locale: String? = null,
    @EncodeDefault override var hidden: Boolean = false,
    @EncodeDefault override var print: Boolean = true,
    override val id: String = Utils.getRandomString(7)
) : ZWFillableFieldInfoInterface, ZWCommonFillableFieldInfo {

    companion object {
        fun getNumberFormat(): ZWNumberFillableFieldInfo {
            return ZWNumberFillableFieldInfo(
                subType = ZWFillableFieldSubtype.number,
                value = "",
                maxLength = 10,
                numberFormat = "0",
                locale = "en-US"
            )
        }

        /**
         * Same preset as getNumberFormat except the subtype and the "0%" pattern.
         */
        fun getPercent(): ZWNumberFillableFieldInfo {
            return ZWNumberFillableFieldInfo(
                subType = ZWFillableFieldSubtype.percent,
                value = "",
                maxLength = 10,
                numberFormat = "0%",
                locale = "en-US"
            )
        }
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("numberFormat_") val numberFormat get() = getNumberFormat()
    /**
     * The JvmName renames keep these getters from clashing with getNumberFormat() and getPercent()
     * on the JVM.
     */
    @get:JvmName("percent_") val percent get() = getPercent()
}
}
