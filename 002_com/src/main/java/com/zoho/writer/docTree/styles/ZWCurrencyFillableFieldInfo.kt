/*
 * Holds a serializable currency fillable field whose ISO code and symbol are derived from its
 * locale, both when it is built and when setZWLocale changes the locale.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.getCurrencyCode
import com.zoho.writer.getCurrencySymbol
import com.zoho.writer.utils.Utils
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 * Defaults resolve in parameter order: currencyISOCode from locale, then currencySymbol from that
 * code, unless either is passed in; each instance gets a fresh seven-character random id.
 */
@Serializable
data class ZWCurrencyFillableFieldInfo @JvmOverloads constructor(
    override var value: String,
    override var maxLength: Int,
    var locale: String,
    var format: String,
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
): ZWFillableFieldInfoInterface, ZWCommonFillableFieldInfo {
    @EncodeDefault
    override var subType: ZWFillableFieldSubtype = ZWFillableFieldSubtype.currency
    companion object{
        /**
         * Each call builds a new empty en-US field with its own random id.
         */
        fun getDefault(): ZWCurrencyFillableFieldInfo{
            return ZWCurrencyFillableFieldInfo(
                locale = "en-US",
                value = "",
                maxLength = 13,
                format = "",
                useCurrencySymbol = true
            )
        }
    }
    fun setZWLocale(locale: String){
        this.locale = locale
        // The code must be updated before the symbol, since the symbol is looked up from it;
        // reversing them would keep the old locale's symbol.
        this.currencyISOCode = getCurrencyCode(locale)
        this.currencySymbol = getCurrencySymbol(currencyISOCode)
    }
}
