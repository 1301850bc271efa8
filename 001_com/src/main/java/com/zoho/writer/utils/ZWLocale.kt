package com.zoho.writer.utils

import kotlinx.serialization.Serializable

/**
 * Only numberFormat and currency lack defaults, so decoding input missing either fails; absent
 * others become null.
 */
import com.zoho.writer.ds.ZWMap
import kotlinx.serialization.json.Json

// Builds the map from locale identifiers to currency codes and symbols by decoding a JSON table.

@Serializable
class ZWLocale(
    val days: List<String>? = null,
    val months: List<String>? = null,
    val monthsAbbreviated: List<String>? = null,
    val daysAbbreviated: List<String>? = null,
    val dateFormat: DateFormat? = null,
    val timeFormat: TimeFormat? = null,
    val dateTimeFormat: DateFormat? = null,
    val numberFormat: NumberFormat,
    val currency: Currency,
    val firstDayOfWeek: Int? = null,
    val firstDay: Int? = null
)

internal fun getLocaleCurrencySymbolMap(): ZWMap<String, LocaleCurrencyCode> {

    val localeCurrencySymbolMapString = """
        {
            "af": {
                "symbol": "R",
                "currencyCode": "ZAR"
            },
            "sq": {
                "symbol": "ALL",
                "currencyCode": "ALL"
            },
            "am": {
                "symbol": "US$",
                "currencyCode": "USD"
            },
            "ar": {
                "symbol": "ر.ي.",
                "currencyCode": "YER"
            },
            "ar-AE": {
                "symbol": "د.إ.",
                "currencyCode": "AED"
            },
            "ar-BH": {
                "symbol": "د.ب.",
                "currencyCode": "BHD"
            },
            "ar-DZ": {
                "symbol": "د.ج.",
                "currencyCode": "DZD"
            },
            "ar-EG": {
                "symbol": "ج.م",
                "currencyCode": "EGP"
            },
            "ar-KW": {
                "symbol": "د.ك",
                "currencyCode": "KWD"
            },
            "ar-LY": {
                "symbol": "د.ل.",
                "currencyCode": "LYD"
            },
            "ar-MA": {
                "symbol": "د.م.",
                "currencyCode": "MAD"
            },
            "ar-SA": {
                "symbol": "ر.س",
                "currencyCode": "SAR"
            },
            "ar-TN": {
                "symbol": "د.ت.",
                "currencyCode": "TND"
            },
            "ar-QA": {
                "symbol": "ر.ق",
                "currencyCode": "QAR"
            },
            "hy-AM": {
                "symbol": "AMD",
                "currencyCode": "AMD"
            },
            "az": {
                "symbol": "AZN",
                "currencyCode": "AZN"
            },
            "eu": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "be": {
                "symbol": "BYB",
                "currencyCode": "BYB"
            },
            "bn": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "bn-BD": {
                "symbol": "৳",
                "currencyCode": "BDT"
            },
            "bs": {
                "symbol": "BAM",
                "currencyCode": "BAM"
            },
            "br": {
                "symbol": "FRF",
                "currencyCode": "FRF"
            },
            "bg": {
                "symbol": "лв.",
                "currencyCode": "BGN"
            },
            "my": {
                "symbol": "MMK",
                "currencyCode": "MMK"
            },
            "ca": {
                "symbol": "USD",
                "currencyCode": "USD"
            },
            "tzm": {
                "symbol": "MAD",
                "currencyCode": "MAD"
            },
            "tzm-LATN": {
                "symbol": "MAD",
                "currencyCode": "MAD"
            },
            "zh-HANS": {
                "symbol": "¥",
                "currencyCode": "CNY"
            },
            "zh-HK": {
                "symbol": "HK$",
                "currencyCode": "HKD"
            },
            "zh-TW": {
                "symbol": "$",
                "currencyCode": "TWD"
            },
            "cv": {
                "symbol": "RUB",
                "currencyCode": "RUB"
            },
            "hr": {
                "symbol": "kn",
                "currencyCode": "HRK"
            },
            "cs": {
                "symbol": "Kč",
                "currencyCode": "CZK"
            },
            "da": {
                "symbol": "kr.",
                "currencyCode": "DKK"
            },
            "nl": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "nl-BE": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "en-US": {
                "symbol": "$",
                "currencyCode": "USD"
            },
            "en-AU": {
                "symbol": "$",
                "currencyCode": "AUD"
            },
            "en-CA": {
                "symbol": "$",
                "currencyCode": "CAD"
            },
            "en-IN": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "en-IE": {
                "symbol": "£",
                "currencyCode": "GBP"
            },
            "en-IL": {
                "symbol": "₪",
                "currencyCode": "ILS"
            },
            "en-NZ": {
                "symbol": "$",
                "currencyCode": "NZD"
            },
            "en-SG": {
                "symbol": "$",
                "currencyCode": "SGD"
            },
            "en-GB": {
                "symbol": "£",
                "currencyCode": "GBP"
            },
            "en-ZA": {
                "symbol": "R",
                "currencyCode": "ZAR"
            },
            "eo": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "et": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "fo": {
                "symbol": "DKK",
                "currencyCode": "DKK"
            },
            "fa": {
                "symbol": "ریال",
                "currencyCode": "IRR"
            },
            "fj": {
                "symbol": "FJD",
                "currencyCode": "FJD"
            },
            "fi": {
                "symbol": "FIM",
                "currencyCode": "FIM"
            },
            "fr": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "fr-CA": {
                "symbol": "$",
                "currencyCode": "CAD"
            },
            "fr-CH": {
                "symbol": "CHF",
                "currencyCode": "CHF"
            },
            "fy": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "gl-ES": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "ka": {
                "symbol": "GEL",
                "currencyCode": "GEL"
            },
            "de": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "de-AT": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "de-CH": {
                "symbol": "CHF",
                "currencyCode": "CHF"
            },
            "el": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "gu": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "he": {
                "symbol": "₪",
                "currencyCode": "ILS"
            },
            "hi": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "hu": {
                "symbol": "Ft",
                "currencyCode": "HUF"
            },
            "is": {
                "symbol": "ISK",
                "currencyCode": "ISK"
            },
            "id": {
                "symbol": "Rp",
                "currencyCode": "IDR"
            },
            "ga": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "it": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "it-CH": {
                "symbol": "CHF",
                "currencyCode": "CHF"
            },
            "ja-JP": {
                "symbol": "￥",
                "currencyCode": "JPY"
            },
            "jv": {
                "symbol": "IDR",
                "currencyCode": "IDR"
            },
            "kn": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "kk": {
                "symbol": "KZT",
                "currencyCode": "KZT"
            },
            "km": {
                "symbol": "KHR",
                "currencyCode": "KHR"
            },
            "rw": {
                "symbol": "RWF",
                "currencyCode": "RWF"
            },
            "kok": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "ko": {
                "symbol": "₩",
                "currencyCode": "KRW"
            },
            "ku": {
                "symbol": "TRL",
                "currencyCode": "TRL"
            },
            "ky": {
                "symbol": "KGS",
                "currencyCode": "KGS"
            },
            "lo": {
                "symbol": "LAK",
                "currencyCode": "LAK"
            },
            "la": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "lv": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "lt": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "lb": {
                "symbol": "LUF",
                "currencyCode": "LUF"
            },
            "mk": {
                "symbol": "MKD",
                "currencyCode": "MKD"
            },
            "ms": {
                "symbol": "RM",
                "currencyCode": "MYR"
            },
            "ml": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "dv": {
                "symbol": "MVR",
                "currencyCode": "MVR"
            },
            "mt": {
                "symbol": "MTL",
                "currencyCode": "MTL"
            },
            "mi": {
                "symbol": "NZ$",
                "currencyCode": "NZD"
            },
            "mr": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "mn": {
                "symbol": "MNT",
                "currencyCode": "MNT"
            },
            "cnr": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "ne": {
                "symbol": "NPR",
                "currencyCode": "NPR"
            },
            "se": {
                "symbol": "NOK",
                "currencyCode": "NOK"
            },
            "ns-ZA": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            },
            "nb-NO": {
                "symbol": "kr",
                "currencyCode": "NOK"
            },
            "nn-NO": {
                "symbol": "NOK",
                "currencyCode": "NOK"
            },
            "oc-FR": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "or": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "pl": {
                "symbol": "zł",
                "currencyCode": "PLN"
            },
            "pt": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "pt-BR": {
                "symbol": "R$",
                "currencyCode": "BRL"
            },
            "pa": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "qu": {
                "symbol": "BOB",
                "currencyCode": "BOB"
            },
            "ro": {
                "symbol": "RON",
                "currencyCode": "RON"
            },
            "ru": {
                "symbol": "₽",
                "currencyCode": "RUB"
            },
            "gd-GB": {
                "symbol": "£",
                "currencyCode": "GBP"
            },
            "sr": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "sr-Cyrl": {
                "symbol": "RSD",
                "currencyCode": "RSD"
            },
            "ss": {
                "symbol": "SZL",
                "currencyCode": "SZL"
            },
            "sd": {
                "symbol": "PKR",
                "currencyCode": "PKR"
            },
            "si": {
                "symbol": "LKR",
                "currencyCode": "LKR"
            },
            "sk": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "sl": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "es": {
                "symbol": "€",
                "currencyCode": "EUR"
            },
            "es-CL": {
                "symbol": "$",
                "currencyCode": "CLP"
            },
            "es-CO": {
                "symbol": "$",
                "currencyCode": "COP"
            },
            "es-DO": {
                "symbol": "RD$",
                "currencyCode": "DOP"
            },
            "es-EC": {
                "symbol": "$",
                "currencyCode": "USD"
            },
            "es-MX": {
                "symbol": "$",
                "currencyCode": "MXN"
            },
            "es-NI": {
                "symbol": "C$",
                "currencyCode": "NIO"
            },
            "es-PE": {
                "symbol": "S/",
                "currencyCode": "PEN"
            },
            "es-PR": {
                "symbol": "$",
                "currencyCode": "USD"
            },
            "es-UY": {
                "symbol": "UYS",
                "currencyCode": "UYS"
            },
            "es-US": {
                "symbol": "DOP",
                "currencyCode": "DOP"
            },
            "es-AR": {
                "symbol": "$",
                "currencyCode": "ARS"
            },
            "es-BO": {
                "symbol": "Bs",
                "currencyCode": "BOB"
            },
            "es-CR": {
                "symbol": "₡",
                "currencyCode": "CRC"
            },
            "es-CU": {
                "symbol": "$",
                "currencyCode": "CUP"
            },
            "es-GT": {
                "symbol": "Q",
                "currencyCode": "GTQ"
            },
            "es-HN": {
                "symbol": "L",
                "currencyCode": "HNL"
            },
            "es-PA": {
                "symbol": "USD",
                "currencyCode": "USD"
            },
            "es-PH": {
                "symbol": "₱",
                "currencyCode": "PHP"
            },
            "es-PY": {
                "symbol": "Gs.",
                "currencyCode": "PYG"
            },
            "es-SV": {
                "symbol": "$",
                "currencyCode": "USD"
            },
            "es-VE": {
                "symbol": "VEF",
                "currencyCode": "VEF"
            },
            "sw-KE": {
                "symbol": "Ksh",
                "currencyCode": "KES"
            },
            "sv-SE": {
                "symbol": "kr",
                "currencyCode": "SEK"
            },
            "tl": {
                "symbol": "₱",
                "currencyCode": "PHP"
            },
            "tg": {
                "symbol": "TJR",
                "currencyCode": "TJR"
            },
            "tzl": {
                "symbol": "US$",
                "currencyCode": "USD"
            },
            "ta": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "te": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "tet": {
                "symbol": "TPE",
                "currencyCode": "TPE"
            },
            "th": {
                "symbol": "฿",
                "currencyCode": "THB"
            },
            "bo": {
                "symbol": "RMB",
                "currencyCode": "RMB"
            },
            "ts": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            },
            "tn-ZA": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            },
            "tr": {
                "symbol": "₺",
                "currencyCode": "TRY"
            },
            "uk-UA": {
                "symbol": "грн",
                "currencyCode": "UAH"
            },
            "ur-IN": {
                "symbol": "₹",
                "currencyCode": "INR"
            },
            "ug": {
                "symbol": "US$",
                "currencyCode": "USD"
            },
            "uz": {
                "symbol": "UZS",
                "currencyCode": "UZS"
            },
            "ve-ZA": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            },
            "vi": {
                "symbol": "₫",
                "currencyCode": "VND"
            },
            "cy": {
                "symbol": "£",
                "currencyCode": "GBP"
            },
            "xh": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            },
            "yo": {
                "symbol": "NGN",
                "currencyCode": "NGN"
            },
            "zu": {
                "symbol": "ZAR",
                "currencyCode": "ZAR"
            }
        }
    """.trimIndent()

    // Parsing happens on every call, and nothing here caches the result, so a caller that looks up
    // often should keep the returned map instead of calling again. The default Json instance is
    // strict. It rejects unknown keys, so a field other than "symbol" or "currencyCode" throws a
    // SerializationException, and a missing field also throws unless LocaleCurrencyCode gives that
    // property a default. It also rejects trailing commas, unquoted keys and comments, and these
    // errors show up only at runtime when this line executes, not at compile time. For example, a
    // comma after the final "zu" entry would make every call fail rather than just that one entry.
    // The type argument fixes both the key and value types. Changing LocaleCurrencyCode's property
    // names or adding a required property therefore breaks decoding of the whole table, not just
    // the entries that differ.
    return Json.decodeFromString<ZWMap<String, LocaleCurrencyCode>>(localeCurrencySymbolMapString)
}
