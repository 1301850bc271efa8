/*
 * Turns a numeric string into text through a Soros instance, built once from that language's Soros
 * file; codes outside supportedLanguages fall back to English. convertNumberToText returns the
 * input number unchanged when Soros gives an empty string or throws.
 */
package com.zoho.writer

public class ZWNumberToText(public val userLanguageCode: String = "en") {
    private lateinit var sorosObj: Soros

    init {
        // Unsupported languages fall back to English
        val langCode = if (isLanguageSupported(this.userLanguageCode)) this.userLanguageCode else "en"

        this.sorosObj = Soros(getSorosLanguageFile(langCode), langCode)
    }

    public fun convertNumberToText(type: String, number: String): String {
        try{
            val inputNum = number
            var convertType = type

            if(convertType != "") {
                // Keeps one space between type and number, so "ordinal" with "21" becomes "ordinal
                // 21", while an empty type sends "21" on its own.
                if(convertType[convertType.length - 1] != ' ') {
                    convertType = "$convertType "
                }
            }

            val result = sorosObj.run(convertType + inputNum)

            if(result == "") return inputNum
            return result
        } catch (ex: Exception) {
            println("Exception in soros: " + ex.message)
            return number
        }
    }

    public companion object {
        public val supportedLanguages: ArrayList<String> = arrayListOf("Suzhou", "sl", "de", "it", "pt", "he", "hr", "et", "is", "id", "ro", "ko", "es", "gl", "da", "fi", "hu", "sh", "bg", "th", "ca", "cs", "uk", "nl", "zh", "Roman", "vi", "lg", "no", "mt", "lb", "lt", "tr", "mr", "lv", "af", "ms", "sr", "fr", "ga", "ru", "sq", "ja", "en", "eo", "hu_Hung", "pl", "el", "sv")

        /**
         * Exact, case-sensitive lookup, so "EN" or "en-US" falls back to English in the
         * constructor.
         */
        public fun isLanguageSupported(languageCode: String): Boolean {
            return supportedLanguages.contains(languageCode)
        }
    }
}
