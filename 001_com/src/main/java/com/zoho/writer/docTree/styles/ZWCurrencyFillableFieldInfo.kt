/*
 * Holds the settings of a fillable currency field for serialization: the ISO code comes from the
 * locale, and the symbol comes from that code.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.getCurrencyCode
import com.zoho.writer.getCurrencySymbol
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Default arguments are evaluated in parameter order, so an omitted currencyISOCode comes from
 * locale and an omitted currencySymbol comes from that code. EncodeDefault writes these fields
 * even when they keep their defaults.
 */
@Serializable
data class ZWCurrencyFillableFieldInfo @JvmOverloads constructor(
    override var value: String,
    override var maxLength: Int,
    var locale: String,
    var format: String? = null,
    @EncodeDefault
    var currencyISOCode: String = getCurrencyCode(locale),
    @EncodeDefault
    var currencySymbol: String = getCurrencySymbol(currencyISOCode),
    val useCurrencySymbol: Boolean,
    @EncodeDefault
    override var hidden: Boolean = false,
    @EncodeDefault
    override var print: Boolean = true,
    override val id: String = Utils.getRandomString(7)
) : ZWFillableFieldInfoInterface, ZWCommonFillableFieldInfo {
    @EncodeDefault
    override var subType: ZWFillableFieldSubtype = ZWFillableFieldSubtype.currency

    fun setZWLocale(locale: String) {
        this.locale = locale;
        // The code must be set before the symbol, because the next line reads the new code.
        this.currencyISOCode = getCurrencyCode(locale);
        this.currencySymbol = getCurrencySymbol(this.currencyISOCode);
    }


    companion object {


        /**
         * Get the default currency fillable field info
         * @return Default currency fillable field info
         */
        fun getDefault(): ZWCurrencyFillableFieldInfo {
            // Passes an empty format, and leaves the id to be a random 7-character string.
            return ZWCurrencyFillableFieldInfo("", 13, "en-US", "", useCurrencySymbol = true)
        }
    }

}
