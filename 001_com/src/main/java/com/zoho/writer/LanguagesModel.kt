/*
 * Holds built-in locale data as a JSON text and a currency-code-to-symbol map, and gives read
 * access to both through small top-level functions. Both are top-level private vals, so each is
 * built once, when this file's properties are first initialized, and the same objects are then
 * shared by every caller; nothing here changes them afterwards. The JSON is handed out as raw
 * text, so parsing it is left to the caller. getCurrencyCode looks up a locale key in
 * ZWLanguages.zwLanguages and falls back to "USD". Its result can be passed to getCurrencySymbol,
 * which falls back to "$", so the two chained always give a non-null symbol.
 */
package com.zoho.writer

private val languagesJson = "{\n" +
        "\t\"af\": {\n" +
        "\t\t\"code\": \"af\",\n" +
        "\t\t\"name\": \"Afrikaans\",\n" +
        "\t\t\"nativeLangName\": \"Afrikaans\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Suid-Afrika\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"sq\": {\n" +
        "\t\t\"code\": \"sq\",\n" +
        "\t\t\"name\": \"Albanian\",\n" +
        "\t\t\"nativeLangName\": \"shqiptar\",\t\t\n" +
        "\t\t\"countryName\": \"Albania\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Shqipëria\",\n" +
        "\t\t\"countryCode\": \"AL\",\n" +
        "\t\t\"currencyCode\": \"ALL\",\n" +
        "\t\t\"timezones\": [\"Europe/Tirane\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"am\": {\n" +
        "\t\t\"code\": \"am\",\n" +
        "\t\t\"name\": \"Amharic\",\n" +
        "\t\t\"nativeLangName\": \"አማርኛ\",\t\t\n" +
        "\t\t\"countryName\": \"Ethiopia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ኢትዮጵያ\",\n" +
        "\t\t\"countryCode\": \"ET\",\n" +
        "\t\t\"timezones\": [\"Africa/Addis_Ababa\"],\n" +
        "\t\t\"currencyCode\": \"USD\", \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ar\": {\n" +
        "\t\t\"code\": \"ar\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربى\",\t\t\n" +
        "\t\t\"countryName\": \"Yemen\",\n" +
        "\t\t\"countryNameInNativeLang\": \"اليمن\",\n" +
        "\t\t\"countryCode\": \"YE\",\n" +
        "\t\t\"currencyCode\": \"YER\",\n" +
        "\t\t\"timezones\": [\"Asia/Aden\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true \n" +
        "\n" +
        "\t},\n" +
        "\t\"ar-AE\": {\n" +
        "\t\t\"code\": \"ar-AE\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربى\",\n" +
        "\t\t\"countryName\": \"United Arab Emirates\",\n" +
        "\t\t\"countryNameInNativeLang\": \"الإمارات العربية المتحدة\",\n" +
        "\t\t\"countryCode\": \"AE\",\n" +
        "\t\t\"currencyCode\": \"AED\",\n" +
        "\t\t\"timezones\": [\"Asia/Dubai\"],\n" +
        "\t\t\"isDateSupported\"  : true\n" +
        "\t},\t\n" +
        "\t\"ar-BH\": {\n" +
        "\t\t\"code\": \"ar-BH\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربى\",\n" +
        "\t\t\"countryName\": \"Bahrain\",\n" +
        "\t\t\"countryNameInNativeLang\": \"البحرين\",\n" +
        "\t\t\"countryCode\": \"BH\",\n" +
        "\t\t\"currencyCode\": \"BHD\",\n" +
        "\t\t\"timezones\": [\"Asia/Bahrain\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-DZ\": {\n" +
        "\t\t\"code\": \"ar-DZ\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"العربية (الجزائر)\",\t\t\n" +
        "\t\t\"countryName\": \"Algeria\",\n" +
        "\t\t\"countryNameInNativeLang\": \"الالجزائر\",\n" +
        "\t\t\"countryCode\": \"DZ\",\n" +
        "\t\t\"currencyCode\": \"DZD\",\n" +
        "\t\t\"timezones\": [\"Africa/Algiers\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-EG\": {\n" +
        "\t\t\"code\": \"ar-EG\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربى\",\n" +
        "\t\t\"countryName\": \"Egypt\",\n" +
        "\t\t\"countryNameInNativeLang\": \"مصر\",\n" +
        "\t\t\"countryCode\": \"EG\",\n" +
        "\t\t\"currencyCode\": \"EGP\",\n" +
        "\t\t\"timezones\": [\"Africa/Cairo\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-KW\": {\n" +
        "\t\t\"code\": \"ar-KW\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"العربية (الكويت)\",\t\t\n" +
        "\t\t\"countryName\": \"Kuwait\",\n" +
        "\t\t\"countryNameInNativeLang\": \"الكويت\",\n" +
        "\t\t\"countryCode\": \"KW\",\n" +
        "\t\t\"currencyCode\": \"KWD\",\n" +
        "\t\t\"timezones\": [\"Asia/Kuwait\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-LY\": {\n" +
        "\t\t\"code\": \"ar-LY\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"العربية (ليبيا)\",\t\t\n" +
        "\t\t\"countryName\": \"Libya\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ليبيا\",\n" +
        "\t\t\"countryCode\": \"LY\",\n" +
        "\t\t\"currencyCode\": \"LYD\",\n" +
        "\t\t\"timezones\": [\"Africa/Tripoli\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-MA\": {\n" +
        "\t\t\"code\": \"ar-MA\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"العربية (المغرب)\",\t\t\n" +
        "\t\t\"countryName\": \"Morocco\",\n" +
        "\t\t\"countryNameInNativeLang\": \"المغرب\",\n" +
        "\t\t\"countryCode\": \"MA\",\n" +
        "\t\t\"currencyCode\": \"MAD\",\n" +
        "\t\t\"timezones\": [\"Africa/Casablanca\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-SA\": {\n" +
        "\t\t\"code\": \"ar-SA\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربىالعربية (العربية السعودية)\",\t\t\n" +
        "\t\t\"countryName\": \"Saudi Arabia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"العربية السعودية\",\n" +
        "\t\t\"countryCode\": \"SA\",\n" +
        "\t\t\"currencyCode\": \"SAR\",\n" +
        "\t\t\"timezones\": [\"Asia/Riyadh\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-TN\": {\n" +
        "\t\t\"code\": \"ar-TN\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"العربية (تونس)\",\t\t\n" +
        "\t\t\"countryName\": \"Tunisia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"العربية\",\n" +
        "\t\t\"countryCode\": \"TN\",\n" +
        "\t\t\"currencyCode\": \"TND\",\n" +
        "\t\t\"timezones\": [\"Africa/Tunis\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ar-QA\" : {\n" +
        "\t\t\"code\": \"ar-QA\",\n" +
        "\t\t\"name\": \"Arabic\",\n" +
        "\t\t\"nativeLangName\": \"عربى\",\n" +
        "\t\t\"countryName\": \"Qatar\",\n" +
        "\t\t\"countryNameInNativeLang\": \"قطر\",\n" +
        "\t\t\"countryCode\": \"QA\",\n" +
        "\t\t\"currencyCode\": \"QAR\",\n" +
        "\t\t\"timezones\": [\"Asia/Qatar\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"hy-AM\": {\n" +
        "\t\t\"code\": \"hy-AM\",\n" +
        "\t\t\"name\": \"Armenian\",\n" +
        "\t\t\"nativeLangName\": \"հայերեն\",\t\t\n" +
        "\t\t\"countryName\": \"Armenia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Հայաստան\",\n" +
        "\t\t\"countryCode\": \"AM\",\n" +
        "\t\t\"currencyCode\": \"AMD\",\n" +
        "\t\t\"timezones\": [\"Asia/Yerevan\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"az\": {\n" +
        "\t\t\"code\": \"az\",\n" +
        "\t\t\"name\": \"Azerbaijani\",\n" +
        "\t\t\"nativeLangName\": \"Azərbaycan\",\t\t\n" +
        "\t\t\"countryName\": \"Azerbaijan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Azərbaycan\",\n" +
        "\t\t\"countryCode\": \"AZ\",\n" +
        "\t\t\"currencyCode\": \"AZN\",\n" +
        "\t\t\"timezones\": [\"Asia/Baku\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"eu\": {\n" +
        "\t\t\"code\": \"eu\",\n" +
        "\t\t\"name\": \"Basque\",\n" +
        "\t\t\"nativeLangName\": \"Euskal\",\t\t\n" +
        "\t\t\"countryName\": \"Basque Country\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Euskal Herria\",\n" +
        "\t\t\"countryCode\": \"basque\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Madrid\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"be\": {\n" +
        "\t\t\"code\": \"be\",\n" +
        "\t\t\"name\": \"Belarusian\",\n" +
        "\t\t\"nativeLangName\": \"беларускі\",\n" +
        "\t\t\"countryName\": \"Belarus\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Беларусь\",\n" +
        "\t\t\"countryCode\": \"BY\",\n" +
        "\t\t\"currencyCode\": \"BYB\",\n" +
        "\t\t\"timezones\": [\"Europe/Minsk\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"bg\": {\n" +
        "\t\t\"code\": \"bg\",\n" +
        "\t\t\"name\": \"Bulgarian\",\n" +
        "\t\t\"nativeLangName\": \"български\",\t\t\n" +
        "\t\t\"countryName\": \"Bulgaria\",\n" +
        "\t\t\"countryNameInNativeLang\": \"България\",\n" +
        "\t\t\"countryCode\": \"BG\",\n" +
        "\t\t\"currencyCode\": \"BGN\",\n" +
        "\t\t\"timezones\": [\"Europe/Sofia\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"bn\": {\n" +
        "\t\t\"code\": \"bn\",\n" +
        "\t\t\"name\": \"Bengali\",\n" +
        "\t\t\"nativeLangName\": \"বাংলা\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ভারত\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"bn-BD\" : {\n" +
        "\t\t\"code\": \"bn-BD\",\n" +
        "\t\t\"name\": \"Bengali\",\n" +
        "\t\t\"nativeLangName\": \"বাংলা\",\n" +
        "\t\t\"countryName\": \"Bangladesh\",\n" +
        "\t\t\"countryNameInNativeLang\": \"বাংলাদেশ\",\n" +
        "\t\t\"countryCode\": \"BD\",\n" +
        "\t\t\"currencyCode\": \"BDT\",\n" +
        "\t\t\"timezones\": [\"Asia/Dhaka\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"bs\": {\n" +
        "\t\t\"code\": \"bs\",\n" +
        "\t\t\"name\": \"Bosnian\",\n" +
        "\t\t\"nativeLangName\": \"Bosanski\",\t\t\n" +
        "\t\t\"countryName\": \"Bosnia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Bosna\",\n" +
        "\t\t\"countryCode\": \"BA\",\n" +
        "\t\t\"currencyCode\": \"BAM\",\n" +
        "\t\t\"timezones\": [\"Europe/Sarajevo\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"br\": {\n" +
        "\t\t\"code\": \"br\",\n" +
        "\t\t\"name\": \"Breton\",\n" +
        "\t\t\"nativeLangName\": \"Brezhoneg\",\t\t\n" +
        "\t\t\"countryName\": \"France\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Bro-C'hall\",\n" +
        "\t\t\"countryCode\": \"FR\",\n" +
        "\t\t\"currencyCode\": \"FRF\",\n" +
        "\t\t\"timezones\": [\"Europe/Paris\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"my\": {\n" +
        "\t\t\"code\": \"my\",\n" +
        "\t\t\"name\": \"Burmese\",\n" +
        "\t\t\"nativeLangName\": \"မြန်မာဘာသာ\",\t\t\n" +
        "\t\t\"countryName\": \"Myanmar\",\n" +
        "\t\t\"countryNameInNativeLang\": \"မြန်မာ\",\n" +
        "\t\t\"countryCode\": \"MM\",\n" +
        "\t\t\"currencyCode\": \"MMK\",\n" +
        "\t\t\"timezones\": [\"Asia/Yangon\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\t\n" +
        "\t\"km\": {\n" +
        "\t\t\"code\": \"km\",\n" +
        "\t\t\"name\": \"Khmer\",\n" +
        "\t\t\"nativeLangName\": \"ភាសាខ្មែរ\",\t\t\n" +
        "\t\t\"countryName\": \"Cambodia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"កម្ពុជា\",\n" +
        "\t\t\"countryCode\": \"KH\",\n" +
        "\t\t\"currencyCode\": \"KHR\",\n" +
        "\t\t\"timezones\": [\"Asia/Phnom_Penh\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ca\": {\n" +
        "\t\t\"code\": \"ca\",\n" +
        "\t\t\"name\": \"Catalan\",\n" +
        "\t\t\"nativeLangName\": \"Català\",\t\t\n" +
        "\t\t\"countryName\": \"Spain\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Espanya\",\n" +
        "\t\t\"countryCode\": \"ES\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Africa/Ceuta\",\"Atlantic/Canary\",\"Europe/Madrid\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"tzm\": {\n" +
        "\t\t\"code\": \"tzm\",\n" +
        "\t\t\"name\": \"Central Atlas Tamazight\",\n" +
        "\t\t\"nativeLangName\": \"ⵜⴰⵎⴰⵣⵉⵖⵜ\",\t\t\n" +
        "\t\t\"countryName\": \"Morroco\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ⵍⵎⵖⵔⵉⴱ\",\n" +
        "\t\t\"countryCode\": \"MA\",\n" +
        "\t\t\"currencyCode\": \"MAD\",\n" +
        "\t\t\"timezones\": [\"Africa/Casablanca\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tzm-LATN\": {\n" +
        "\t\t\"code\": \"tzm-LATN\",\n" +
        "\t\t\"name\": \"Central Atlas Tamazight Latin\",\n" +
        "\t\t\"nativeLangName\": \"Tamazi\u0263t\",\t\t\n" +
        "\t\t\"countryName\": \"Morroco\",\n" +
        "\t\t\"countryNameInNativeLang\": \"lm\u0263rib\",\n" +
        "\t\t\"countryCode\": \"MA\",\n" +
        "\t\t\"currencyCode\": \"MAD\",\n" +
        "\t\t\"timezones\": [\"Africa/Casablanca\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"zh-HANS\": {\n" +
        "\t\t\"code\": \"zh-HANS\",\n" +
        "\t\t\"name\": \"Chinese\",\n" +
        "\t\t\"nativeLangName\": \"中文\",\t\t\n" +
        "\t\t\"countryName\": \"China\",\n" +
        "\t\t\"countryNameInNativeLang\": \"中国\",\n" +
        "\t\t\"countryCode\": \"CN\",\n" +
        "\t\t\"currencyCode\": \"CNY\",\n" +
        "\t\t\"timezones\": [\"Asia/Shanghai\",\"Asia/Urumqi\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"zh-HK\": {\n" +
        "\t\t\"code\": \"zh-HK\",\n" +
        "\t\t\"name\": \"Chinese\",\n" +
        "\t\t\"nativeLangName\": \"中文\",\t\t\n" +
        "\t\t\"countryName\": \"Hong kong\",\n" +
        "\t\t\"countryNameInNativeLang\": \"香港\",\n" +
        "\t\t\"countryCode\": \"HK\",\n" +
        "\t\t\"currencyCode\": \"HKD\",\n" +
        "\t\t\"timezones\": [\"Asia/Hong_Kong\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"zh-TW\": {\n" +
        "\t\t\"code\": \"zh-TW\",\n" +
        "\t\t\"name\": \"Chinese\",\n" +
        "\t\t\"nativeLangName\": \"中文\",\t\t\n" +
        "\t\t\"countryName\": \"Taiwan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"台灣\",\n" +
        "\t\t\"countryCode\": \"TW\",\n" +
        "\t\t\"currencyCode\": \"TWD\",\n" +
        "\t\t\"timezones\": [\"Asia/Taipei\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"cv\": {\n" +
        "\t\t\"code\": \"cv\",\n" +
        "\t\t\"name\": \"Chuvash\",\n" +
        "\t\t\"nativeLangName\": \"Чӑвашла\",\t\t\n" +
        "\t\t\"countryName\": \"Russia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"\u0420\u0430\u00e7\u00e7\u0435\u0439\",\n" +
        "\t\t\"countryCode\": \"RU\",\n" +
        "\t\t\"currencyCode\": \"RUB\",\n" +
        "\t\t\"timezones\": [\"Asia/Anadyr\",\"Asia/Barnaul\",\"Asia/Chita\",\"Asia/Irkutsk\",\"Asia/Kamchatka\",\"Asia/Khandyga\",\"Asia/Krasnoyarsk\",\"Asia/Magadan\",\"Asia/Novokuznetsk\",\"Asia/Novosibirsk\",\"Asia/Omsk\",\"Asia/Sakhalin\",\"Asia/Srednekolymsk\",\"Asia/Tomsk\",\"Asia/Ust-Nera\",\"Asia/Vladivostok\",\"Asia/Yakutsk\",\"Asia/Yekaterinburg\",\"Europe/Astrakhan\",\"Europe/Kaliningrad\",\"Europe/Kirov\",\"Europe/Moscow\",\"Europe/Samara\",\"Europe/Saratov\",\"Europe/Ulyanovsk\",\"Europe/Volgograd\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"hr\": {\n" +
        "\t\t\"code\": \"hr\",\n" +
        "\t\t\"name\": \"Croatian\",\n" +
        "\t\t\"nativeLangName\": \"Hrvatski\",\t\t\n" +
        "\t\t\"countryName\": \"Croatia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Hrvatska\",\n" +
        "\t\t\"countryCode\": \"HR\",\n" +
        "\t\t\"currencyCode\": \"HRK\",\n" +
        "\t\t\"timezones\": [\"Europe/Zagreb\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"cs\": {\n" +
        "\t\t\"code\": \"cs\",\n" +
        "\t\t\"name\": \"Czech\",\n" +
        "\t\t\"nativeLangName\": \"čeština\",\t\t\n" +
        "\t\t\"countryName\": \"Czechia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Česko\",\n" +
        "\t\t\"countryCode\": \"CZ\",\n" +
        "\t\t\"currencyCode\": \"CZK\",\n" +
        "\t\t\"timezones\": [\"Europe/Prague\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"da\": {\n" +
        "\t\t\"code\": \"da\",\n" +
        "\t\t\"name\": \"Danish\",\n" +
        "\t\t\"nativeLangName\": \"dansk\",\t\t\n" +
        "\t\t\"countryName\": \"Denmark\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Danmark\",\n" +
        "\t\t\"countryCode\": \"DK\",\n" +
        "\t\t\"currencyCode\": \"DKK\",\n" +
        "\t\t\"timezones\": [\"Europe/Copenhagen\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"nl\": {\n" +
        "\t\t\"code\": \"nl\",\n" +
        "\t\t\"name\": \"Dutch\",\n" +
        "\t\t\"nativeLangName\": \"Nederlands\",\t\t\n" +
        "\t\t\"countryName\": \"The Netherlands\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Nederland\",\n" +
        "\t\t\"countryCode\": \"NL\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Amsterdam\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"nl-BE\": {\n" +
        "\t\t\"code\": \"nl-BE\",\n" +
        "\t\t\"name\": \"Dutch\",\n" +
        "\t\t\"nativeLangName\": \"Vlaams-Nederlands\",\t\t\n" +
        "\t\t\"countryName\": \"Belgium\",\n" +
        "\t\t\"countryNameInNativeLang\": \"België\",\n" +
        "\t\t\"countryCode\": \"BE\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Brussels\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"en-US\": {\n" +
        "\t\t\"code\": \"en-US\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (US)\",\t\t\n" +
        "\t\t\"countryName\": \"United States\",\n" +
        "\t\t\"countryNameInNativeLang\": \"United States\",\n" +
        "\t\t\"countryCode\": \"US\",\n" +
        "\t\t\"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/Adak\",\"America/Anchorage\",\"America/Boise\",\"America/Chicago\",\"America/Denver\",\"America/Detroit\",\"America/Indiana/Indianapolis\",\"America/Indiana/Knox\",\"America/Indiana/Marengo\",\"America/Indiana/Petersburg\",\"America/Indiana/Tell_City\",\"America/Indiana/Vevay\",\"America/Indiana/Vincennes\",\"America/Indiana/Winamac\",\"America/Juneau\",\"America/Kentucky/Louisville\",\"America/Kentucky/Monticello\",\"America/Los_Angeles\",\"America/Menominee\",\"America/Metlakatla\",\"America/New_York\",\"America/Nome\",\"America/North_Dakota/Beulah\",\"America/North_Dakota/Center\",\"America/North_Dakota/New_Salem\",\"America/Phoenix\",\"America/Sitka\",\"America/Yakutat\",\"Pacific/Honolulu\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-AU\": {\n" +
        "\t\t\"code\": \"en-AU\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (AU)\",\t\t\n" +
        "\t\t\"countryName\": \"Australia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Australia\",\n" +
        "\t\t\"countryCode\": \"AU\",\n" +
        "\t\t\"currencyCode\": \"AUD\",\n" +
        "\t\t\"timezones\": [\"Antarctica/Macquarie\",\"Australia/Adelaide\",\"Australia/Brisbane\",\"Australia/Broken_Hill\",\"Australia/Currie\",\"Australia/Darwin\",\"Australia/Eucla\",\"Australia/Hobart\",\"Australia/Lindeman\",\"Australia/Lord_Howe\",\"Australia/Melbourne\",\"Australia/Perth\",\"Australia/Sydney\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-CA\": {\n" +
        "\t\t\"code\": \"en-CA\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (CA)\",\t\t\n" +
        "\t\t\"countryName\": \"Canada\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Canada\",\n" +
        "\t\t\"countryCode\": \"CA\",\n" +
        "\t\t\"currencyCode\": \"CAD\",\n" +
        "\t\t\"timezones\": [\"America/Atikokan\",\"America/Blanc-Sablon\",\"America/Cambridge_Bay\",\"America/Creston\",\"America/Dawson\",\"America/Dawson_Creek\",\"America/Edmonton\",\"America/Fort_Nelson\",\"America/Glace_Bay\",\"America/Goose_Bay\",\"America/Halifax\",\"America/Inuvik\",\"America/Iqaluit\",\"America/Moncton\",\"America/Nipigon\",\"America/Pangnirtung\",\"America/Rainy_River\",\"America/Rankin_Inlet\",\"America/Regina\",\"America/Resolute\",\"America/St_Johns\",\"America/Swift_Current\",\"America/Thunder_Bay\",\"America/Toronto\",\"America/Vancouver\",\"America/Whitehorse\",\"America/Winnipeg\",\"America/Yellowknife\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-IN\": {\n" +
        "\t\t\"code\": \"en-IN\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (IN)\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"India\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"currencyCode\": \"INR\", \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-IE\": {\n" +
        "\t\t\"code\": \"en-IE\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (IE)\",\t\t\n" +
        "\t\t\"countryName\": \"Ireland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Ireland\",\n" +
        "\t\t\"countryCode\": \"IE\",\n" +
        "\t\t\"currencyCode\": \"GBP\",\n" +
        "\t\t\"timezones\": [\"Europe/Dublin\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"en-IL\": {\n" +
        "\t\t\"code\": \"en-IL\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (IL)\",\t\t\n" +
        "\t\t\"countryName\": \"Israel\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Israel\",\n" +
        "\t\t\"countryCode\": \"IL\",\n" +
        "\t\t\"currencyCode\": \"ILS\",\n" +
        "\t\t\"timezones\": [\"Asia/Jerusalem\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"en-NZ\": {\n" +
        "\t\t\"code\": \"en-NZ\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (NZ)\",\t\t\n" +
        "\t\t\"countryName\": \"New Zealand\",\n" +
        "\t\t\"countryNameInNativeLang\": \"New Zealand\",\n" +
        "\t\t\"countryCode\": \"NZ\",\n" +
        "\t\t\"currencyCode\": \"NZD\",\n" +
        "\t\t\"timezones\": [\"Pacific/Auckland\",\"Pacific/Chatham\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-SG\": {\n" +
        "\t\t\"code\": \"en-SG\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (SG)\",\t\t\n" +
        "\t\t\"countryName\": \"Singapore\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Singapore\",\n" +
        "\t\t\"countryCode\": \"SG\",\n" +
        "\t\t\"currencyCode\": \"SGD\",\n" +
        "\t\t\"timezones\": [\"Asia/Singapore\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"en-GB\": {\n" +
        "\t\t\"code\": \"en-GB\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (UK)\",\t\t\n" +
        "\t\t\"countryName\": \"United Kingdom\",\n" +
        "\t\t\"countryNameInNativeLang\": \"United Kingdom\",\n" +
        "\t\t\"countryCode\": \"GB\",\n" +
        "\t\t\"currencyCode\": \"GBP\",\n" +
        "\t\t\"timezones\": [\"Europe/London\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"en-ZA\": {\n" +
        "\t\t\"code\": \"en-ZA\",\n" +
        "\t\t\"name\": \"English\",\n" +
        "\t\t\"nativeLangName\": \"English (ZA)\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"South Africa\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"eo\": {\n" +
        "\t\t\"code\": \"eo\",\n" +
        "\t\t\"name\": \"Esperanto\",\n" +
        "\t\t\"nativeLangName\": \"Esperanto\",\t\t\n" +
        "\t\t\"countryName\": \"Estonia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Eesti\",\n" +
        "\t\t\"countryCode\": \"EE\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Tallinn\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"et\": {\n" +
        "\t\t\"code\": \"et\",\n" +
        "\t\t\"name\": \"Estonian\",\n" +
        "\t\t\"nativeLangName\": \"Eesti keel\",\t\t\n" +
        "\t\t\"countryName\": \"Estonia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Eesti\",\n" +
        "\t\t\"countryCode\": \"EE\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Tallinn\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fo\": {\n" +
        "\t\t\"code\": \"fo\",\n" +
        "\t\t\"name\": \"Faroese\",\n" +
        "\t\t\"nativeLangName\": \"Føroyskt\",\t\t\n" +
        "\t\t\"countryName\": \"Faroe Islands\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Føroyar\",\n" +
        "\t\t\"countryCode\": \"FO\",\n" +
        "\t\t\"currencyCode\": \"DKK\",\n" +
        "\t\t\"timezones\": [\"Atlantic/Faroe\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fa\": {\n" +
        "\t\t\"code\": \"fa\",\n" +
        "\t\t\"name\": \"Farsi\",\n" +
        "\t\t\"nativeLangName\": \"فارسی\",\t\t\n" +
        "\t\t\"countryName\": \"Iran\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ایران\",\n" +
        "\t\t\"countryCode\": \"IR\",\t\t\n" +
        "\t\t\"currencyCode\": \"IRR\",\n" +
        "\t\t\"timezones\": [\"Asia/Tehran\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fj\": {\n" +
        "\t\t\"code\": \"fj\",\n" +
        "\t\t\"name\": \"Fijian\",\n" +
        "\t\t\"nativeLangName\": \"Vakaviti\",\t\t\n" +
        "\t\t\"countryName\": \"Fiji\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Viti\",\n" +
        "\t\t\"countryCode\": \"FJ\",\n" +
        "\t\t\"currencyCode\": \"FJD\",\n" +
        "\t\t\"timezones\": [\"Pacific/Fiji\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fi\": {\n" +
        "\t\t\"code\": \"fi\",\n" +
        "\t\t\"name\": \"Finnish\",\n" +
        "\t\t\"nativeLangName\": \"suomi\",\t\t\n" +
        "\t\t\"countryName\": \"Finland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Suomi\",\n" +
        "\t\t\"countryCode\": \"FI\",\n" +
        "\t\t\"currencyCode\": \"FIM\",\n" +
        "\t\t\"timezones\": [\"Europe/Helsinki\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"fr\": {\n" +
        "\t\t\"code\": \"fr\",\n" +
        "\t\t\"name\": \"French\",\n" +
        "\t\t\"nativeLangName\": \"Français\",\t\t\n" +
        "\t\t\"countryName\": \"France\",\n" +
        "\t\t\"countryNameInNativeLang\": \"France\",\n" +
        "\t\t\"countryCode\": \"FR\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Paris\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fr-CA\": {\n" +
        "\t\t\"code\": \"fr-CA\",\n" +
        "\t\t\"name\": \"French\",\n" +
        "\t\t\"nativeLangName\": \"français canadien\",\t\t\n" +
        "\t\t\"countryName\": \"Canada\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Canada\",\n" +
        "\t\t\"countryCode\": \"CA\",\n" +
        "\t\t\"currencyCode\": \"CAD\",\n" +
        "\t\t\"timezones\": [\"America/Atikokan\",\"America/Blanc-Sablon\",\"America/Cambridge_Bay\",\"America/Creston\",\"America/Dawson\",\"America/Dawson_Creek\",\"America/Edmonton\",\"America/Fort_Nelson\",\"America/Glace_Bay\",\"America/Goose_Bay\",\"America/Halifax\",\"America/Inuvik\",\"America/Iqaluit\",\"America/Moncton\",\"America/Nipigon\",\"America/Pangnirtung\",\"America/Rainy_River\",\"America/Rankin_Inlet\",\"America/Regina\",\"America/Resolute\",\"America/St_Johns\",\"America/Swift_Current\",\"America/Thunder_Bay\",\"America/Toronto\",\"America/Vancouver\",\"America/Whitehorse\",\"America/Winnipeg\",\"America/Yellowknife\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fr-CH\": {\n" +
        "\t\t\"code\": \"fr-CH\",\n" +
        "\t\t\"name\": \"French\",\n" +
        "\t\t\"nativeLangName\": \"français de Suisse\",\t\t\n" +
        "\t\t\"countryName\": \"Switzerland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Suisse\",\n" +
        "\t\t\"countryCode\": \"CH\",\n" +
        "\t\t\"currencyCode\": \"CHF\",\n" +
        "\t\t\"timezones\": [\"Europe/Zurich\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"fy\": {\n" +
        "\t\t\"code\": \"fy\",\n" +
        "\t\t\"name\": \"Frisian\",\n" +
        "\t\t\"nativeLangName\": \"Frysk\",\t\t\n" +
        "\t\t\"countryName\": \"Netherlands\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Nederl\u00e2n\",\n" +
        "\t\t\"countryCode\": \"NL\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Amsterdam\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"gl-ES\": {\n" +
        "\t\t\"code\": \"gl-ES\",\n" +
        "\t\t\"name\": \"Galician\",\n" +
        "\t\t\"nativeLangName\": \"Galego\",\t\t\n" +
        "\t\t\"countryName\": \"Spain\",\n" +
        "\t\t\"countryNameInNativeLang\": \"España\",\n" +
        "\t\t\"countryCode\": \"ES\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Africa/Ceuta\",\"Atlantic/Canary\",\"Europe/Madrid\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ka\": {\n" +
        "\t\t\"code\": \"ka\",\n" +
        "\t\t\"name\": \"Georgian\",\n" +
        "\t\t\"nativeLangName\": \"ქართული\",\t\t\n" +
        "\t\t\"countryName\": \"Georgia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"საქართველო\",\n" +
        "\t\t\"countryCode\": \"GE\",\n" +
        "\t\t\"currencyCode\": \"GEL\",\n" +
        "\t\t\"timezones\": [\"Asia/Tbilisi\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"de\": {\n" +
        "\t\t\"code\": \"de\",\n" +
        "\t\t\"name\": \"German\",\n" +
        "\t\t\"nativeLangName\": \"Deutsch\",\t\t\n" +
        "\t\t\"countryName\": \"Germany\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Deutschland\",\n" +
        "\t\t\"countryCode\": \"DE\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Berlin\",\"Europe/Busingen\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"de-AT\": {\n" +
        "\t\t\"code\": \"de-AT\",\n" +
        "\t\t\"name\": \"German\",\n" +
        "\t\t\"nativeLangName\": \"Deutsch (AT)\",\t\t\n" +
        "\t\t\"countryName\": \"Austria\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Österreich\",\n" +
        "\t\t\"countryCode\": \"AT\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Vienna\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"de-CH\": {\n" +
        "\t\t\"code\": \"de-CH\",\n" +
        "\t\t\"name\": \"German\",\n" +
        "\t\t\"nativeLangName\": \"Schwyzerdütsch\",\t\t\n" +
        "\t\t\"countryName\": \"Switzerland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Schweiz\",\n" +
        "\t\t\"countryCode\": \"CH\",\n" +
        "\t\t\"currencyCode\": \"CHF\",\n" +
        "\t\t\"timezones\": [\"Europe/Zurich\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"el\": {\n" +
        "\t\t\"code\": \"el\",\n" +
        "\t\t\"name\": \"Greek\",\n" +
        "\t\t\"nativeLangName\": \"ελληνικά\",\t\t\n" +
        "\t\t\"countryName\": \"Greece\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Ελλάδα\",\n" +
        "\t\t\"countryCode\": \"GR\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Athens\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"gu\": {\n" +
        "\t\t\"code\": \"gu\",\n" +
        "\t\t\"name\": \"Gujarati\",\n" +
        "\t\t\"nativeLangName\": \"ગુજરાતી\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ભારત\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"he\": {\n" +
        "\t\t\"code\": \"he\",\n" +
        "\t\t\"name\": \"Hebrew\",\n" +
        "\t\t\"nativeLangName\": \"עברית\",\t\t\n" +
        "\t\t\"countryName\": \"Israel\",\n" +
        "\t\t\"countryNameInNativeLang\": \"יישראל\",\n" +
        "\t\t\"countryCode\": \"IL\",\n" +
        "\t\t\"currencyCode\": \"ILS\",\n" +
        "\t\t\"timezones\": [\"Asia/Jerusalem\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"hi\": {\n" +
        "\t\t\"code\": \"hi\",\n" +
        "\t\t\"name\": \"Hindi\",\n" +
        "\t\t\"nativeLangName\": \"हिंदी\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"भारत\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"hu\": {\n" +
        "\t\t\"code\": \"hu\",\n" +
        "\t\t\"name\": \"Hungarian\",\n" +
        "\t\t\"nativeLangName\": \"magyar\",\t\t\n" +
        "\t\t\"countryName\": \"Hungary\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Magyarország\",\n" +
        "\t\t\"countryCode\": \"HU\",\n" +
        "\t\t\"currencyCode\": \"HUF\",\n" +
        "\t\t\"timezones\": [\"Europe/Budapest\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"id\": {\n" +
        "\t\t\"code\": \"id\",\n" +
        "\t\t\"name\": \"Indonesian\",\n" +
        "\t\t\"nativeLangName\": \"bahasa Indonesia\",\t\t\n" +
        "\t\t\"countryName\": \"Indonesia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Indonesia\",\n" +
        "\t\t\"countryCode\": \"ID\",\n" +
        "\t\t\"currencyCode\": \"IDR\",\n" +
        "\t\t\"timezones\": [\"Asia/Jakarta\",\"Asia/Jayapura\",\"Asia/Makassar\",\"Asia/Pontianak\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ga\": {\n" +
        "\t\t\"code\": \"ga\",\n" +
        "\t\t\"name\": \"Irish\",\n" +
        "\t\t\"nativeLangName\": \"Gaeilge\",\t\t\n" +
        "\t\t\"countryName\": \"Ireland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Éire\",\n" +
        "\t\t\"countryCode\": \"IE\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Dublin\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"is\": {\n" +
        "\t\t\"code\": \"is\",\n" +
        "\t\t\"name\": \"Icelandic\",\n" +
        "\t\t\"nativeLangName\": \"Íslenska\",\t\t\n" +
        "\t\t\"countryName\": \"Island\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Ísland\",\n" +
        "\t\t\"countryCode\": \"IS\",\n" +
        "\t\t\"currencyCode\": \"ISK\",\n" +
        "\t\t\"timezones\": [\"Atlantic/Reykjavik\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"it\": {\n" +
        "\t\t\"code\": \"it\",\n" +
        "\t\t\"name\": \"Italian\",\n" +
        "\t\t\"nativeLangName\": \"italiano\",\t\t\n" +
        "\t\t\"countryName\": \"Italy\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Italia\",\n" +
        "\t\t\"countryCode\": \"IT\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Rome\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"it-CH\": {\n" +
        "\t\t\"code\": \"it-CH\",\n" +
        "\t\t\"name\": \"Italian\",\n" +
        "\t\t\"nativeLangName\": \"svizzero italiano\",\t\t\n" +
        "\t\t\"countryName\": \"Switzerland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Svizzera\u00a0\",\n" +
        "\t\t\"countryCode\": \"CH\",\n" +
        "\t\t\"currencyCode\": \"CHF\",\n" +
        "\t\t\"timezones\": [\"Europe/Zurich\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ja-JP\": {\n" +
        "\t\t\"code\": \"ja-JP\",\n" +
        "\t\t\"name\": \"Japanese\",\n" +
        "\t\t\"nativeLangName\": \"日本語\",\t\t\n" +
        "\t\t\"countryName\": \"Japan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"日本\",\n" +
        "\t\t\"countryCode\": \"JP\",\n" +
        "\t\t\"currencyCode\": \"JPY\",\n" +
        "\t\t\"timezones\": [\"Asia/Tokyo\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"jv\": {\n" +
        "\t\t\"code\": \"jv\",\n" +
        "\t\t\"name\": \"Javanese\",\n" +
        "\t\t\"nativeLangName\": \"baṣa Jawa\",\t\t\n" +
        "\t\t\"countryName\": \"Indonesia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Indonésia\",\n" +
        "\t\t\"countryCode\": \"ID\",\n" +
        "\t\t\"currencyCode\": \"IDR\",\n" +
        "\t\t\"timezones\": [\"Asia/Jakarta\",\"Asia/Jayapura\",\"Asia/Makassar\",\"Asia/Pontianak\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"kn\": {\n" +
        "\t\t\"code\": \"kn\",\n" +
        "\t\t\"name\": \"Kannada\",\n" +
        "\t\t\"nativeLangName\": \"ಕನ್ನಡ\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ಭಾರತ\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"kk\": {\n" +
        "\t\t\"code\": \"kk\",\n" +
        "\t\t\"name\": \"Kazakh\",\n" +
        "\t\t\"nativeLangName\": \"\u049a\u0430\u0437\u0430\u049b\u00a0\u0442\u0456\u043b\u0456\",\t\t\n" +
        "\t\t\"countryName\": \"Kazakhstan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Қазақстан\",\n" +
        "\t\t\"countryCode\": \"KZ\",\n" +
        "\t\t\"currencyCode\": \"KZT\",\n" +
        "\t\t\"timezones\": [\"Asia/Almaty\",\"Asia/Aqtau\",\"Asia/Aqtobe\",\"Asia/Atyrau\",\"Asia/Oral\",\"Asia/Qyzylorda\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"rw\": {\n" +
        "\t\t\"code\": \"rw\",\n" +
        "\t\t\"name\": \"Kinyarwanda\",\n" +
        "\t\t\"nativeLangName\": \"Ikinyarwanda\",\t\t\n" +
        "\t\t\"countryName\": \"Rwanda\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Rwanda\",\n" +
        "\t\t\"countryCode\": \"RW\",\n" +
        "\t\t\"currencyCode\": \"RWF\",\n" +
        "\t\t\"timezones\": [\"Africa/Kigali\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"kok\": {\n" +
        "\t\t\"code\": \"kok\",\n" +
        "\t\t\"name\": \"Konkani Latin script\",\n" +
        "\t\t\"nativeLangName\": \"कोंकणी\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"भारत\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ko\": {\n" +
        "\t\t\"code\": \"ko\",\n" +
        "\t\t\"name\": \"Korean\",\n" +
        "\t\t\"nativeLangName\": \"한국어\",\t\t\n" +
        "\t\t\"countryName\": \"Korea\",\n" +
        "\t\t\"countryNameInNativeLang\": \"대한민국\",\n" +
        "\t\t\"countryCode\": \"KR\",\n" +
        "\t\t\"currencyCode\": \"KRW\",\n" +
        "\t\t\"timezones\": [\"Asia/Seoul\",\"Asia/Pyongyang\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ku\": {\n" +
        "\t\t\"code\": \"ku\",\n" +
        "\t\t\"name\": \"Kurdish\",\n" +
        "\t\t\"nativeLangName\": \"کوردی\",\t\t\n" +
        "\t\t\"countryName\": \"Turkey\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Tirkiye\",\n" +
        "\t\t\"countryCode\": \"TR\",\n" +
        "\t\t\"currencyCode\": \"TRL\",\n" +
        "\t\t\"timezones\": [\"Europe/Istanbul\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ky\": {\n" +
        "\t\t\"code\": \"ky\",\n" +
        "\t\t\"name\": \"Kyrgyz\",\n" +
        "\t\t\"nativeLangName\": \"кыргызча\",\t\t\n" +
        "\t\t\"countryName\": \"Kyrgyzstan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Кыргызстан\",\n" +
        "\t\t\"countryCode\": \"KG\",\n" +
        "\t\t\"currencyCode\": \"KGS\",\n" +
        "\t\t\"timezones\": [\"Asia/Bishkek\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"lo\": {\n" +
        "\t\t\"code\": \"lo\",\n" +
        "\t\t\"name\": \"Lao\",\n" +
        "\t\t\"nativeLangName\": \"ລາວ\",\t\t\n" +
        "\t\t\"countryName\": \"Lao People's Democratic Republic\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ເມືອງລາວ\",\n" +
        "\t\t\"countryCode\": \"LA\",\n" +
        "\t\t\"currencyCode\": \"LAK\",\n" +
        "\t\t\"timezones\": [\"Asia/Vientiane\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"la\": {\n" +
        "\t\t\"code\": \"la\",\n" +
        "\t\t\"name\": \"Latin\",\n" +
        "\t\t\"nativeLangName\": \"lingua latīna\",\t\t\n" +
        "\t\t\"countryName\": \"Vatican City\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Status Civitatis Vaticanae\",\n" +
        "\t\t\"countryCode\": \"VA\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Vatican\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"lv\": {\n" +
        "\t\t\"code\": \"lv\",\n" +
        "\t\t\"name\": \"Latvian\",\n" +
        "\t\t\"nativeLangName\": \"Latviešu valoda\",\t\t\n" +
        "\t\t\"countryName\": \"Latvia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Latvija\",\n" +
        "\t\t\"countryCode\": \"LV\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Riga\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"lt\": {\n" +
        "\t\t\"code\": \"lt\",\n" +
        "\t\t\"name\": \"Lithuanian\",\n" +
        "\t\t\"nativeLangName\": \"lietuvių kalba\",\t\t\n" +
        "\t\t\"countryName\": \"Lithuania\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Lietuva\",\n" +
        "\t\t\"countryCode\": \"LT\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Vilnius\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"lb\": {\n" +
        "\t\t\"code\": \"lb\",\n" +
        "\t\t\"name\": \"Luxembourgish\",\n" +
        "\t\t\"nativeLangName\": \"Lëtzebuergesch\",\t\t\n" +
        "\t\t\"countryName\": \"Luxembourg\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Lëtzebuerg\",\n" +
        "\t\t\"countryCode\": \"LU\",\n" +
        "\t\t\"currencyCode\": \"LUF\",\n" +
        "\t\t\"timezones\": [\"Europe/Luxembourg\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"mk\": {\n" +
        "\t\t\"code\": \"mk\",\n" +
        "\t\t\"name\": \"Macedonian\",\n" +
        "\t\t\"nativeLangName\": \"Македонски\",\t\t\n" +
        "\t\t\"countryName\": \"North Macedonia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Северна Македонија\",\n" +
        "\t\t\"countryCode\": \"MK\",\n" +
        "\t\t\"currencyCode\": \"MKD\",\n" +
        "\t\t\"timezones\": [\"Europe/Skopje\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"mi\": {\n" +
        "\t\t\"code\": \"mi\",\n" +
        "\t\t\"name\": \"Maori\",\n" +
        "\t\t\"nativeLangName\": \"Te reo Māori\",\t\t\n" +
        "\t\t\"countryName\": \"New Zealand\",\n" +
        "\t\t\"countryNameInNativeLang\": \"New Zealand\",\n" +
        "\t\t\"countryCode\": \"NZ\",\n" +
        "\t\t\"currencyCode\": \"NZD\",\n" +
        "\t\t\"timezones\": [\"Pacific/Auckland\",\"Pacific/Chatham\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ms\": {\n" +
        "\t\t\"code\": \"ms\",\n" +
        "\t\t\"name\": \"Malay\",\n" +
        "\t\t\"nativeLangName\": \"Bahasa Melayu\",\t\t\n" +
        "\t\t\"countryName\": \"Malaysia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Malaysia\",\n" +
        "\t\t\"countryCode\": \"MY\",\n" +
        "\t\t\"currencyCode\": \"MYR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kuala_Lumpur\",\"Asia/Kuching\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ml\": {\n" +
        "\t\t\"code\": \"ml\",\n" +
        "\t\t\"name\": \"Malayalam\",\n" +
        "\t\t\"nativeLangName\": \"മലയാളം\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ഇന്ത്യ\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"dv\": {\n" +
        "\t\t\"code\": \"dv\",\n" +
        "\t\t\"name\": \"Maldivian\",\n" +
        "\t\t\"nativeLangName\": \"\u078b\u07a8\u0788\u07ac\u0780\u07a8\",\t\t\n" +
        "\t\t\"countryName\": \"Maldives\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ދިވެހިރާއްޖެ\",\n" +
        "\t\t\"countryCode\": \"MV\",\n" +
        "\t\t\"currencyCode\": \"MVR\",\n" +
        "\t\t\"timezones\": [\"Indian/Maldives\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"mt\": {\n" +
        "\t\t\"code\": \"mt\",\n" +
        "\t\t\"name\": \"Maltese\",\n" +
        "\t\t\"nativeLangName\": \"Malti\",\t\t\n" +
        "\t\t\"countryName\": \"Malta\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Malta\",\n" +
        "\t\t\"countryCode\": \"MT\",\n" +
        "\t\t\"currencyCode\": \"MTL\",\n" +
        "\t\t\"timezones\": [\"Europe/Malta\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"mr\": {\n" +
        "\t\t\"code\": \"mr\",\n" +
        "\t\t\"name\": \"Marathi\",\n" +
        "\t\t\"nativeLangName\": \"मराठी\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"भारत\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"mn\": {\n" +
        "\t\t\"code\": \"mn\",\n" +
        "\t\t\"name\": \"Mongolian\",\n" +
        "\t\t\"nativeLangName\": \"монгол хэл\",\t\t\n" +
        "\t\t\"countryName\": \"\u041congolia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Монгол Улс\",\n" +
        "\t\t\"countryCode\": \"MN\",\n" +
        "\t\t\"currencyCode\": \"MNT\",\n" +
        "\t\t\"timezones\": [\"Asia/Choibalsan\",\"Asia/Hovd\",\"Asia/Ulaanbaatar\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"cnr\": {\n" +
        "\t\t\"code\": \"cnr\",\n" +
        "\t\t\"name\": \"Montenegrin\",\n" +
        "\t\t\"nativeLangName\": \"црногорски\",\t\t\n" +
        "\t\t\"countryName\": \"Montenegro\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Црна Гора\",\n" +
        "\t\t\"countryCode\": \"ME\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Podgorica\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ne\": {\n" +
        "\t\t\"code\": \"ne\",\n" +
        "\t\t\"name\": \"Nepali\",\n" +
        "\t\t\"nativeLangName\": \"नेपाली\",\t\t\n" +
        "\t\t\"countryName\": \"Nepal\",\n" +
        "\t\t\"countryNameInNativeLang\": \"नेपाल\",\n" +
        "\t\t\"countryCode\": \"NP\",\n" +
        "\t\t\"currencyCode\": \"NPR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kathmandu\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"se\": {\n" +
        "\t\t\"code\": \"se\",\n" +
        "\t\t\"name\": \"Northern Sami\",\n" +
        "\t\t\"nativeLangName\": \"davvisámegiella\",\t\t\n" +
        "\t\t\"countryName\": \"Norway\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Norga\",\n" +
        "\t\t\"countryCode\": \"NO\",\n" +
        "\t\t\"currencyCode\": \"NOK\",\n" +
        "\t\t\"timezones\": [\"Europe/Oslo\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"nb-NO\": {\n" +
        "\t\t\"code\": \"nb-NO\",\n" +
        "\t\t\"name\": \"NorwegianBokmal\",\n" +
        "\t\t\"nativeLangName\": \"bokmål\",\t\t\n" +
        "\t\t\"countryName\": \"Norway\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Norge\",\n" +
        "\t\t\"countryCode\": \"NO\",\n" +
        "\t\t\"currencyCode\": \"NOK\",\n" +
        "\t\t\"timezones\": [\"Europe/Oslo\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"nn-NO\": {\n" +
        "\t\t\"code\": \"nn-NO\",\n" +
        "\t\t\"name\": \"NorwegianNynorsk\",\n" +
        "\t\t\"nativeLangName\": \"nynorsk\",\t\t\n" +
        "\t\t\"countryName\": \"Norway\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Noreg\",\n" +
        "\t\t\"countryCode\": \"NO\",\n" +
        "\t\t\"currencyCode\": \"NOK\",\n" +
        "\t\t\"timezones\": [\"Europe/Oslo\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ns-ZA\": {\n" +
        "\t\t\"code\": \"ns-ZA\",\n" +
        "\t\t\"name\": \"NorthernSotho\",\n" +
        "\t\t\"nativeLangName\": \"Sesotho sa Leboa\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Afrika-Borwa\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"currencyCode\": \"ZAR\", \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"oc-FR\": {\n" +
        "\t\t\"code\": \"oc-FR\",\n" +
        "\t\t\"name\": \"Occitan\",\n" +
        "\t\t\"nativeLangName\": \"Occitan\",\t\t\n" +
        "\t\t\"countryName\": \"France\",\n" +
        "\t\t\"countryNameInNativeLang\": \"França\",\n" +
        "\t\t\"countryCode\": \"FR\",\n" +
        "\t\t\"timezones\": [\"Europe/Paris\"],\n" +
        "\t\t\"currencyCode\": \"EUR\", \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"or\": {\n" +
        "\t\t\"code\": \"or\",\n" +
        "\t\t\"name\": \"Oriya\",\n" +
        "\t\t\"nativeLangName\": \"ଓଡ଼ିଆ\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ଭାରତ\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"currencyCode\": \"INR\", \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"pl\": {\n" +
        "\t\t\"code\": \"pl\",\n" +
        "\t\t\"name\": \"Polish\",\n" +
        "\t\t\"nativeLangName\": \"polski\",\t\t\n" +
        "\t\t\"countryName\": \"Poland\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Polska\",\n" +
        "\t\t\"countryCode\": \"PL\",\n" +
        "\t\t\"currencyCode\": \"PLN\",\n" +
        "\t\t\"timezones\": [\"Europe/Warsaw\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"pt\": {\n" +
        "\t\t\"code\": \"pt\",\n" +
        "\t\t\"name\": \"Portuguese\",\n" +
        "\t\t\"nativeLangName\": \"Português\",\t\t\n" +
        "\t\t\"countryName\": \"Portugal\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Portugal\",\n" +
        "\t\t\"countryCode\": \"PT\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Atlantic/Azores\",\"Atlantic/Madeira\",\"Europe/Lisbon\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"pt-BR\": {\n" +
        "\t\t\"code\": \"pt-BR\",\n" +
        "\t\t\"name\": \"Portuguese\",\n" +
        "\t\t\"nativeLangName\": \"Português do Brasil\",\t\t\n" +
        "\t\t\"countryName\": \"Brazil\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Brasil\",\n" +
        "\t\t\"countryCode\": \"BR\",\n" +
        "\t\t\"currencyCode\": \"BRL\",\n" +
        "\t\t\"timezones\": [\"America/Araguaina\",\"America/Bahia\",\"America/Belem\",\"America/Boa_Vista\",\"America/Campo_Grande\",\"America/Cuiaba\",\"America/Eirunepe\",\"America/Fortaleza\",\"America/Maceio\",\"America/Manaus\",\"America/Noronha\",\"America/Porto_Velho\",\"America/Recife\",\"America/Rio_Branco\",\"America/Santarem\",\"America/Sao_Paulo\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"pa\": {\n" +
        "\t\t\"code\": \"pa\",\n" +
        "\t\t\"name\": \"Punjabi\",\n" +
        "\t\t\"nativeLangName\": \"ਪੰਜਾਬੀ\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ਭਾਰਤ\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"qu\": {\n" +
        "\t\t\"code\": \"qu\",\n" +
        "\t\t\"name\": \"Quechua\",\n" +
        "\t\t\"nativeLangName\": \"Qhichwa\",\t\t\n" +
        "\t\t\"countryName\": \"Peru\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Peru\",\n" +
        "\t\t\"countryCode\": \"PE\",\n" +
        "\t\t\"currencyCode\": \"BOB\",\n" +
        "\t\t\"timezones\": [\"America/Lima\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ro\": {\n" +
        "\t\t\"code\": \"ro\",\n" +
        "\t\t\"name\": \"Romanian\",\n" +
        "\t\t\"nativeLangName\": \"limba română\",\t\t\n" +
        "\t\t\"countryName\": \"Romania\",\n" +
        "\t\t\"countryNameInNativeLang\": \"România\",\n" +
        "\t\t\"countryCode\": \"RO\",\n" +
        "\t\t\"currencyCode\": \"RON\",\n" +
        "\t\t\"timezones\": [\"Europe/Bucharest\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ru\": {\n" +
        "\t\t\"code\": \"ru\",\n" +
        "\t\t\"name\": \"Russian\",\n" +
        "\t\t\"nativeLangName\": \"русский язык\",\t\t\n" +
        "\t\t\"countryName\": \"Russia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Россия\",\n" +
        "\t\t\"countryCode\": \"RU\",\n" +
        "\t\t\"currencyCode\": \"RUB\",\n" +
        "\t\t\"timezones\": [\"Asia/Anadyr\",\"Asia/Barnaul\",\"Asia/Chita\",\"Asia/Irkutsk\",\"Asia/Kamchatka\",\"Asia/Khandyga\",\"Asia/Krasnoyarsk\",\"Asia/Magadan\",\"Asia/Novokuznetsk\",\"Asia/Novosibirsk\",\"Asia/Omsk\",\"Asia/Sakhalin\",\"Asia/Srednekolymsk\",\"Asia/Tomsk\",\"Asia/Ust-Nera\",\"Asia/Vladivostok\",\"Asia/Yakutsk\",\"Asia/Yekaterinburg\",\"Europe/Astrakhan\",\"Europe/Kaliningrad\",\"Europe/Kirov\",\"Europe/Moscow\",\"Europe/Samara\",\"Europe/Saratov\",\"Europe/Ulyanovsk\",\"Europe/Volgograd\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"gd-GB\": {\n" +
        "\t\t\"code\": \"gd-GB\",\n" +
        "\t\t\"name\": \"Scottish Gaelic\",\n" +
        "\t\t\"nativeLangName\": \"G\u00e0idhlig\u00a0\",\t\t\n" +
        "\t\t\"countryName\": \"United Kingdom\",\n" +
        "\t\t\"countryNameInNativeLang\": \"An Rìoghachd Aonaichte\",\n" +
        "\t\t\"countryCode\": \"GB\",\n" +
        "\t\t\"currencyCode\": \"GBP\",\n" +
        "\t\t\"timezones\": [\"Europe/London\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"sr\": {\n" +
        "\t\t\"code\": \"sr\",\n" +
        "\t\t\"name\": \"Serbian\",\n" +
        "\t\t\"nativeLangName\": \"српски\",\t\t\n" +
        "\t\t\"countryName\": \"Serbia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Србија\",\n" +
        "\t\t\"countryCode\": \"RS\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Belgrade\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"sr-Cyrl\": {\n" +
        "\t\t\"code\": \"sr-Cyrl\",\n" +
        "\t\t\"name\": \"Serbian Cyrillic\",\n" +
        "\t\t\"nativeLangName\": \"српска ћирилица\",\t\t\n" +
        "\t\t\"countryName\": \"Serbia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Србија\",\n" +
        "\t\t\"countryCode\": \"RS\",\n" +
        "\t\t\"currencyCode\": \"RSD\",\n" +
        "\t\t\"timezones\": [\"Europe/Belgrade\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"sd\": {\n" +
        "\t\t\"code\": \"sd\",\n" +
        "\t\t\"name\": \"Sindhi\",\n" +
        "\t\t\"nativeLangName\": \"سنڌي\",\t\t\n" +
        "\t\t\"countryName\": \"Pakistan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"پاڪستان\",\n" +
        "\t\t\"countryCode\": \"PK\",\n" +
        "\t\t\"currencyCode\": \"PKR\",\n" +
        "\t\t\"timezones\": [\"Asia/Karachi\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"si\": {\n" +
        "\t\t\"code\": \"si\",\n" +
        "\t\t\"name\": \"Sinhalese\",\n" +
        "\t\t\"nativeLangName\": \"සිංහල\",\t\t\n" +
        "\t\t\"countryName\": \"Sri Lanka\",\n" +
        "\t\t\"countryNameInNativeLang\": \"\u0dc1\u0dca\u0dbb\u0dd3\u00a0\u0dbd\u0d82\u0d9a\u0dcf\u0dc0\",\n" +
        "\t\t\"countryCode\": \"LK\",\n" +
        "\t\t\"currencyCode\": \"LKR\",\n" +
        "\t\t\"timezones\": [\"Asia/Colombo\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"sk\": {\n" +
        "\t\t\"code\": \"sk\",\n" +
        "\t\t\"name\": \"Slovak\",\n" +
        "\t\t\"nativeLangName\": \"Slovensko\",\t\t\n" +
        "\t\t\"countryName\": \"Slovensko\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Slovensko\",\n" +
        "\t\t\"countryCode\": \"SK\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Bratislava\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"sl\": {\n" +
        "\t\t\"code\": \"sl\",\n" +
        "\t\t\"name\": \"Slovenian\",\n" +
        "\t\t\"nativeLangName\": \"Slovenščina\",\t\t\n" +
        "\t\t\"countryName\": \"Slovenia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Slovenija\",\n" +
        "\t\t\"countryCode\": \"SI\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Europe/Ljubljana\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es\": {\n" +
        "\t\t\"code\": \"es\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español\",\t\t\n" +
        "\t\t\"countryName\": \"Spain\",\n" +
        "\t\t\"countryNameInNativeLang\": \"España\",\n" +
        "\t\t\"countryCode\": \"ES\",\n" +
        "\t\t\"currencyCode\": \"EUR\",\n" +
        "\t\t\"timezones\": [\"Africa/Ceuta\",\"Atlantic/Canary\",\"Europe/Madrid\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-CL\": {\n" +
        "\t\t\"code\": \"es-CL\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español chileno\",\t\t\n" +
        "\t\t\"countryName\": \"Chile\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Chile\",\n" +
        "\t\t\"countryCode\": \"CL\",\n" +
        "\t\t\"currencyCode\": \"CLP\",\n" +
        "\t\t\"timezones\": [\"America/Punta_Arenas\",\"America/Santiago\",\"Pacific/Easter\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-CO\": {\n" +
        "\t\t\"code\": \"es-CO\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español colombiano\",\t\t\n" +
        "\t\t\"countryName\": \"Columbia\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Colombia\",\n" +
        "\t\t\"countryCode\": \"CO\",\n" +
        "\t\t\"currencyCode\": \"COP\",\n" +
        "\t\t\"timezones\": [\"America/Bogota\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-DO\": {\n" +
        "\t\t\"code\": \"es-DO\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"Español dominicano\",\t\t\n" +
        "\t\t\"countryName\": \"Dominican Republic\",\n" +
        "\t\t\"countryNameInNativeLang\": \"República Dominicana\",\n" +
        "\t\t\"countryCode\": \"DO\",\n" +
        "\t\t\"currencyCode\": \"DOP\",\n" +
        "\t\t\"timezones\": [\"America/Santo_Domingo\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\n" +
        "\t},\n" +
        "\t\"es-EC\": {\n" +
        "\t\t\"code\": \"es-EC\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"espa\u00f1ol\u00a0ecuatoriano\",\t\t\n" +
        "\t\t\"countryName\": \"Ecuador\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Ecuador\",\n" +
        "\t\t\"countryCode\": \"EC\",\n" +
        "\t\t\"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/Guayaquil\",\"Pacific/Galapagos\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-MX\": {\n" +
        "\t\t\"code\": \"es-MX\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español mexicano\",\t\t\n" +
        "\t\t\"countryName\": \"Mexico\",\n" +
        "\t\t\"countryNameInNativeLang\": \"México\",\n" +
        "\t\t\"countryCode\": \"MX\",\n" +
        "\t\t\"currencyCode\": \"MXN\",\n" +
        "\t\t\"timezones\": [\"America/Bahia_Banderas\",\"America/Cancun\",\"America/Chihuahua\",\"America/Hermosillo\",\"America/Matamoros\",\"America/Mazatlan\",\"America/Merida\",\"America/Mexico_City\",\"America/Monterrey\",\"America/Ojinaga\",\"America/Tijuana\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-NI\": {\n" +
        "\t\t\"code\": \"es-NI\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"Español nicaragüense\",\t\t\n" +
        "\t\t\"countryName\": \"Nicaragua\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Nicaragua\",\n" +
        "\t\t\"countryCode\": \"NI\",\n" +
        "\t\t\"currencyCode\": \"NIO\",\n" +
        "\t\t\"timezones\": [\"America/Managua\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-PE\": {\n" +
        "\t\t\"code\": \"es-PE\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"Español peruano\",\t\t\n" +
        "\t\t\"countryName\": \"Peru\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Perú\",\n" +
        "\t\t\"countryCode\": \"PE\",\n" +
        "\t\t\"currencyCode\": \"PEN\",\n" +
        "\t\t\"timezones\": [\"America/Lima\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-PR\": {\n" +
        "\t\t\"code\": \"es-PR\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español puertorriqueño\",\t\t\n" +
        "\t\t\"countryName\": \"Puerto rico\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Puerto Rico\",\n" +
        "\t\t\"countryCode\": \"PR\",\n" +
        "\t\t\"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/Puerto_Rico\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-UY\": {\n" +
        "\t\t\"code\": \"es-UY\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español uruguayo\",\t\t\n" +
        "\t\t\"countryName\": \"Uruguay\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Uruguay\",\n" +
        "\t\t\"countryCode\": \"UY\",\n" +
        "\t\t\"currencyCode\": \"UYS\",\n" +
        "\t\t\"timezones\": [\"America/Montevideo\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-US\": {\n" +
        "\t\t\"code\": \"es-US\",\n" +
        "\t\t\"name\": \"Spanish\",\n" +
        "\t\t\"nativeLangName\": \"español\",\t\t\n" +
        "\t\t\"countryName\": \"United States\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Estados Unidos\",\n" +
        "\t\t\"countryCode\": \"US\",\n" +
        "\t\t\"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/Adak\",\"America/Anchorage\",\"America/Boise\",\"America/Chicago\",\"America/Denver\",\"America/Detroit\",\"America/Indiana/Indianapolis\",\"America/Indiana/Knox\",\"America/Indiana/Marengo\",\"America/Indiana/Petersburg\",\"America/Indiana/Tell_City\",\"America/Indiana/Vevay\",\"America/Indiana/Vincennes\",\"America/Indiana/Winamac\",\"America/Juneau\",\"America/Kentucky/Louisville\",\"America/Kentucky/Monticello\",\"America/Los_Angeles\",\"America/Menominee\",\"America/Metlakatla\",\"America/New_York\",\"America/Nome\",\"America/North_Dakota/Beulah\",\"America/North_Dakota/Center\",\"America/North_Dakota/New_Salem\",\"America/Phoenix\",\"America/Sitka\",\"America/Yakutat\",\"Pacific/Honolulu\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"es-AR\": {\n" +
        "        \"code\": \"es-AR\",\n" +
        "        \"name\": \"Spanish (AR)\",\n" +
        "        \"nativeLangName\": \"español argentina\",\n" +
        "        \"countryName\": \"Argentina\",\n" +
        "        \"countryNameInNativeLang\": \"Argentina\",\n" +
        "        \"countryCode\": \"AR\",\n" +
        "        \"currencyCode\": \"ARS\",\n" +
        "\t\t\"timezones\": [\"America/Argentina/Buenos_Aires\",\"America/Argentina/Catamarca\",\"America/Argentina/ComodRivadavia\",\"America/Argentina/Cordoba\",\"America/Argentina/Jujuy\",\"America/Argentina/La_Rioja\",\"America/Argentina/Mendoza\",\"America/Argentina/Rio_Gallegos\",\"America/Argentina/Salta\",\"America/Argentina/San_Juan\",\"America/Argentina/San_Luis\",\"America/Argentina/Tucuman\",\"America/Argentina/Ushuaia\",\"America/Buenos_Aires\",\"America/Catamarca\",\"America/Cordoba\",\"America/Jujuy\",\"America/Mendoza\",\"America/Rosario\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-BO\": {\n" +
        "        \"code\": \"es-BO\",\n" +
        "        \"name\": \"Spanish (BO)\",\n" +
        "        \"nativeLangName\": \"español bolivia\",\n" +
        "        \"countryName\": \"Bolivia\",\n" +
        "        \"countryNameInNativeLang\": \"Bolivia\",\n" +
        "        \"countryCode\": \"BO\",\n" +
        "        \"currencyCode\": \"BOB\",\n" +
        "\t\t\"timezones\": [\"America/La_Paz\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-CR\": {\n" +
        "        \"code\": \"es-CR\",\n" +
        "        \"name\": \"Spanish (CR)\",\n" +
        "        \"nativeLangName\": \"español costa rica\",\n" +
        "        \"countryName\": \"Costa Rica\",\n" +
        "        \"countryNameInNativeLang\": \"Costa Rica\",\n" +
        "        \"countryCode\": \"CR\",\n" +
        "        \"currencyCode\": \"CRC\",\n" +
        "\t\t\"timezones\": [\"America/Costa_Rica\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-CU\": {\n" +
        "        \"code\": \"es-CU\",\n" +
        "        \"name\": \"Spanish (CU)\",\n" +
        "        \"nativeLangName\": \"español cuba\",\n" +
        "        \"countryName\": \"Cuba\",\n" +
        "        \"countryNameInNativeLang\": \"Cuba\",\n" +
        "        \"countryCode\": \"CU\",\n" +
        "        \"currencyCode\": \"CUP\",\n" +
        "\t\t\"timezones\": [\"America/Havana\",\"Cuba\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-GT\": {\n" +
        "        \"code\": \"es-GT\",\n" +
        "        \"nativeLangName\": \"español guatemala\",\n" +
        "        \"countryCode\": \"GT\",\n" +
        "        \"name\": \"Spanish (GT)\",\n" +
        "        \"countryName\": \"Guatemala\",\n" +
        "        \"countryNameInNativeLang\": \"Guatemala\",\n" +
        "        \"currencyCode\": \"GTQ\",\n" +
        "\t\t\"timezones\": [\"America/Guatemala\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-HN\": {\n" +
        "        \"code\": \"es-HN\",\n" +
        "        \"name\": \"Spanish (HN)\",\n" +
        "        \"nativeLangName\": \"español honduras\",\n" +
        "        \"countryName\": \"Honduras\",\n" +
        "        \"countryNameInNativeLang\": \"Honduras\",\n" +
        "        \"countryCode\": \"HN\",\n" +
        "        \"currencyCode\": \"HNL\",\n" +
        "\t\t\"timezones\": [\"America/Tegucigalpa\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-PA\": {\n" +
        "        \"code\": \"es-PA\",\n" +
        "        \"name\": \"Spanish (PA)\",\n" +
        "        \"nativeLangName\": \"español panama\",\n" +
        "        \"countryName\": \"Panama\",\n" +
        "        \"countryNameInNativeLang\": \"Panama\",\n" +
        "        \"countryCode\": \"PA\",\n" +
        "        \"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/Panama\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-PH\": {\n" +
        "        \"code\": \"es-PH\",\n" +
        "        \"name\": \"Spanish (PH)\",\n" +
        "        \"nativeLangName\": \"español philippines\",\n" +
        "        \"countryName\": \"Philippines\",\n" +
        "        \"countryNameInNativeLang\": \"Philippines\",\n" +
        "        \"countryCode\": \"PH\",\n" +
        "        \"currencyCode\": \"PHP\",\n" +
        "\t\t\"timezones\": [ \"Asia/Manila\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-PY\": {\n" +
        "        \"code\": \"es-PY\",\n" +
        "        \"name\": \"Spanish (PY)\",\n" +
        "        \"nativeLangName\": \"español paraguay\",\n" +
        "        \"countryName\": \"Paraguay\",\n" +
        "        \"countryNameInNativeLang\": \"Paraguay\",\n" +
        "        \"countryCode\": \"PY\",\n" +
        "        \"currencyCode\": \"PYG\",\n" +
        "\t\t\"timezones\": [\"America/Asuncion\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-SV\": {\n" +
        "        \"code\": \"es-SV\",\n" +
        "        \"name\": \"Spanish (SV)\",\n" +
        "        \"nativeLangName\": \"español el salvador\",\n" +
        "        \"countryName\": \"El Salvador\",\n" +
        "        \"countryNameInNativeLang\": \"El Salvador\",\n" +
        "        \"countryCode\": \"SV\",\n" +
        "        \"currencyCode\": \"USD\",\n" +
        "\t\t\"timezones\": [\"America/El_Salvador\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "    \"es-VE\": {\n" +
        "        \"code\": \"es-VE\",\n" +
        "        \"name\": \"Spanish (VE)\",\n" +
        "        \"nativeLangName\": \"español venezuela\",\n" +
        "        \"countryName\": \"Venezuela\",\n" +
        "        \"countryNameInNativeLang\": \"Venezuela\",\n" +
        "        \"countryCode\": \"VE\",\n" +
        "        \"currencyCode\": \"VEF\",\n" +
        "\t\t\"timezones\": [\"America/Caracas\"],\n" +
        "\t\t\"isProofingSupported\": true\n" +
        "    },\n" +
        "\t\"sv-SE\": {\n" +
        "\t\t\"code\": \"sv-SE\",\n" +
        "\t\t\"name\": \"Swedish\",\n" +
        "\t\t\"nativeLangName\": \"svenska\",\t\t\n" +
        "\t\t\"countryName\": \"Sweden\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Sverige\",\n" +
        "\t\t\"countryCode\": \"SE\",\n" +
        "\t\t\"currencyCode\": \"SEK\",\n" +
        "\t\t\"timezones\": [\"Europe/Stockholm\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"sw-KE\": {\n" +
        "\t\t\"code\": \"sw-KE\",\n" +
        "\t\t\"name\": \"Swahili\",\n" +
        "\t\t\"nativeLangName\": \"Swahili\",\t\t\n" +
        "\t\t\"countryName\": \"Kenya\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Kenya\",\n" +
        "\t\t\"countryCode\": \"KE\",\n" +
        "\t\t\"currencyCode\": \"KES\",\n" +
        "\t\t\"timezones\": [\"Africa/Nairobi\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ss\": {\n" +
        "\t\t\"code\": \"ss\",\n" +
        "\t\t\"name\": \"SiSwati\",\n" +
        "\t\t\"nativeLangName\": \"siSwati\",\t\t\n" +
        "\t\t\"countryName\": \"Eswatini\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Eswatini\",\n" +
        "\t\t\"countryCode\": \"SZ\",\n" +
        "\t\t\"currencyCode\": \"SZL\",\n" +
        "\t\t\"timezones\": [\"Africa/Mbabane\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tl\": {\n" +
        "\t\t\"code\": \"tl\",\n" +
        "\t\t\"name\": \"Tagalog\",\n" +
        "\t\t\"nativeLangName\": \"Tagalog\",\t\t\n" +
        "\t\t\"countryName\": \"Philippines\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Pilipinas\",\n" +
        "\t\t\"countryCode\": \"PH\",\n" +
        "\t\t\"currencyCode\": \"PHP\",\n" +
        "\t\t\"timezones\": [\"Asia/Manila\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tg\": {\n" +
        "\t\t\"code\": \"tg\",\n" +
        "\t\t\"name\": \"Tajik\",\n" +
        "\t\t\"nativeLangName\": \"тоҷики\",\t\t\n" +
        "\t\t\"countryName\": \"Tajikistan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Тоҷикистон\",\n" +
        "\t\t\"countryCode\": \"TJ\",\n" +
        "\t\t\"currencyCode\": \"TJR\",\n" +
        "\t\t\"timezones\": [\"Asia/Dushanbe\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tzl\": {\n" +
        "\t\t\"code\": \"tzl\",\n" +
        "\t\t\"name\": \"Talossan\",\n" +
        "\t\t\"nativeLangName\": \"Talossan\",\t\t\n" +
        "\t\t\"countryName\": \"Kingdom of Talossa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Regipäts Talossan\",\n" +
        "\t\t\"countryCode\": \"talossa\",\n" +
        "\t\t\"timezones\": [],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ta\": {\n" +
        "\t\t\"code\": \"ta\",\n" +
        "\t\t\"name\": \"Tamil\",\n" +
        "\t\t\"nativeLangName\": \"தமிழ்\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"இந்தியா\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"te\": {\n" +
        "\t\t\"code\": \"te\",\n" +
        "\t\t\"name\": \"Telugu\",\n" +
        "\t\t\"nativeLangName\": \"తెలుగు\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"భారతదేశం\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tet\": {\n" +
        "\t\t\"code\": \"tet\",\n" +
        "\t\t\"name\": \"Tetun Dili\",\n" +
        "\t\t\"nativeLangName\": \"Lian Tetun\",\t\t\n" +
        "\t\t\"countryName\": \"Timor-Leste\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Timór Lorosa'e\",\n" +
        "\t\t\"countryCode\": \"TL\",\n" +
        "\t\t\"currencyCode\": \"TPE\",\n" +
        "\t\t\"timezones\": [\"Asia/Dili\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"th\": {\n" +
        "\t\t\"code\": \"th\",\n" +
        "\t\t\"name\": \"Thai\",\n" +
        "\t\t\"nativeLangName\": \"ภาษาไทย\",\t\t\n" +
        "\t\t\"countryName\": \"Thailand\",\n" +
        "\t\t\"countryNameInNativeLang\": \"ประเทศไทย\",\n" +
        "\t\t\"countryCode\": \"TH\",\n" +
        "\t\t\"currencyCode\": \"THB\",\n" +
        "\t\t\"timezones\": [\"Asia/Bangkok\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"bo\": {\n" +
        "\t\t\"code\": \"bo\",\n" +
        "\t\t\"name\": \"Tibetan\",\n" +
        "\t\t\"nativeLangName\": \"\u0f56\u0f56\u0f7c\u0f51\u0f0b\u0f66\u0f90\u0f51\u0f0b\",\t\t\n" +
        "\t\t\"countryName\": \"China\",\n" +
        "\t\t\"countryNameInNativeLang\": \"\u0f62\u0f92\u0fb1\u0f0b\u0f53\u0f42\",\n" +
        "\t\t\"countryCode\": \"CN\",\n" +
        "\t\t\"currencyCode\": \"RMB\",\n" +
        "\t\t\"timezones\": [\"Asia/Shanghai\",\"Asia/Urumqi\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"tn-ZA\": {\n" +
        "\t\t\"code\": \"tn-ZA\",\n" +
        "\t\t\"name\": \"Tswana\",\n" +
        "\t\t\"nativeLangName\": \"Setswana\",\t\t\n" +
        "\t\t\"countryName\": \"South\u00a0Africa\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Aferika Borwa\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ts\": {\n" +
        "\t\t\"code\": \"ts\",\n" +
        "\t\t\"name\": \"Tsonga\",\n" +
        "\t\t\"nativeLangName\": \"xiTsonga\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Afrika-Dzonga\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"tr\": {\n" +
        "\t\t\"code\": \"tr\",\n" +
        "\t\t\"name\": \"Turkish\",\n" +
        "\t\t\"nativeLangName\": \"Türkçe\",\t\t\n" +
        "\t\t\"countryName\": \"Turkey\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Türkiye\",\n" +
        "\t\t\"countryCode\": \"TR\",\n" +
        "\t\t\"currencyCode\": \"TRY\",\n" +
        "\t\t\"timezones\": [\"Europe/Istanbul\"], \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"uk-UA\": {\n" +
        "\t\t\"code\": \"uk-UA\",\n" +
        "\t\t\"name\": \"Ukrainian\",\n" +
        "\t\t\"nativeLangName\": \"українська мова\",\t\t\n" +
        "\t\t\"countryName\": \"Ukraine\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Україна\",\n" +
        "\t\t\"countryCode\": \"UA\",\n" +
        "\t\t\"currencyCode\": \"UAH\",\n" +
        "\t\t\"timezones\": [\"Europe/Kiev\",\"Europe/Simferopol\",\"Europe/Uzhgorod\",\"Europe/Zaporozhye\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ur-IN\": {\n" +
        "\t\t\"code\": \"ur-IN\",\n" +
        "\t\t\"name\": \"Urdu\",\n" +
        "\t\t\"nativeLangName\": \"\u0627\u064f\u0631\u062f\u064f\u0648\u200e\",\t\t\n" +
        "\t\t\"countryName\": \"India\",\n" +
        "\t\t\"countryNameInNativeLang\": \"بھارت\",\n" +
        "\t\t\"countryCode\": \"IN\",\n" +
        "\t\t\"currencyCode\": \"INR\",\n" +
        "\t\t\"timezones\": [\"Asia/Kolkata\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"ug\": {\n" +
        "\t\t\"code\": \"ug\",\n" +
        "\t\t\"name\": \"Uyghur\",\n" +
        "\t\t\"nativeLangName\": \"ئۇيغۇرچە\",\t\t\n" +
        "\t\t\"countryName\": \"China\",\n" +
        "\t\t\"countryNameInNativeLang\": \"\u062c\u06c7\u06ad\u06af\u0648\",\n" +
        "\t\t\"countryCode\": \"CN\",\n" +
        "\t\t\"timezones\": [\"Asia/Shanghai\",\"Asia/Urumqi\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"uz\": {\n" +
        "\t\t\"code\": \"uz\",\n" +
        "\t\t\"name\": \"Uzbek\",\n" +
        "\t\t\"nativeLangName\": \"oʻzbek tili\",\t\t\n" +
        "\t\t\"countryName\": \"Uzbekistan\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Oʻzbekiston\",\n" +
        "\t\t\"countryCode\": \"UZ\",\n" +
        "\t\t\"currencyCode\": \"UZS\",\n" +
        "\t\t\"timezones\": [\"Asia/Samarkand\",\"Asia/Tashkent\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"ve-ZA\": {\n" +
        "\t\t\"code\": \"ve-ZA\",\n" +
        "\t\t\"name\": \"Venda\",\n" +
        "\t\t\"nativeLangName\": \"Tshivenḓa\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Afurika Tshipembe\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"vi\": {\n" +
        "\t\t\"code\": \"vi\",\n" +
        "\t\t\"name\": \"Vietnamese\",\n" +
        "\t\t\"nativeLangName\": \"tiếng việt\",\t\t\n" +
        "\t\t\"countryName\": \"Vietnam\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Việt Nam\",\n" +
        "\t\t\"countryCode\": \"VN\",\n" +
        "\t\t\"currencyCode\": \"VND\",\n" +
        "\t\t\"timezones\": [\"Asia/Ho_Chi_Minh\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"cy\": {\n" +
        "\t\t\"code\": \"cy\",\n" +
        "\t\t\"name\": \"Welsh\",\n" +
        "\t\t\"nativeLangName\": \"Cymraeg\",\t\t\n" +
        "\t\t\"countryName\": \"United Kingdom\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Y Deyrnas Unedig\",\n" +
        "\t\t\"countryCode\": \"UK\",\n" +
        "\t\t\"currencyCode\": \"GBP\",\n" +
        "\t\t\"timezones\": [\"Europe/London\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"yo\": {\n" +
        "\t\t\"code\": \"yo\",\n" +
        "\t\t\"name\": \"Yoruba Nigeria\",\n" +
        "\t\t\"nativeLangName\": \"Yorùbá\",\t\t\n" +
        "\t\t\"countryName\": \"Nigeria\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Oril\u1eb9\u0300-\u00e8d\u00e8 N\u00e0\u00ecj\u00edr\u00ed\u00e0\",\n" +
        "\t\t\"countryCode\": \"NG\",\n" +
        "\t\t\"currencyCode\": \"NGN\",\n" +
        "\t\t\"timezones\": [\"Africa/Lagos\"],\n" +
        "\t\t\"isDateSupported\": true\n" +
        "\t},\n" +
        "\t\"xh\": {\n" +
        "\t\t\"code\": \"xh\",\n" +
        "\t\t\"name\": \"Xhosa\",\n" +
        "\t\t\"nativeLangName\": \"Xhosa\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Suid-Afrika\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t},\n" +
        "\t\"zu\": {\n" +
        "\t\t\"code\": \"zu\",\n" +
        "\t\t\"name\": \"Zulu\",\n" +
        "\t\t\"nativeLangName\": \"isiZulu\",\t\t\n" +
        "\t\t\"countryName\": \"South Africa\",\n" +
        "\t\t\"countryNameInNativeLang\": \"Suid-Afrika\",\n" +
        "\t\t\"countryCode\": \"ZA\",\n" +
        "\t\t\"currencyCode\": \"ZAR\",\n" +
        "\t\t\"timezones\": [\"Africa/Johannesburg\"],\n" +
        "\t\t\"isDateSupported\": true, \n" +
        "\t\t\"isProofingSupported\": true\n" +
        "\t}\n" +
        "}\n"

/**
 * Maps an ISO 4217 currency code to a display symbol. Lookup is by exact, case-sensitive key:
 * "EUR" gives "€", while "eur" finds nothing. Symbols are not unique, so a symbol cannot be turned
 * back into one code. "$" is shared by USD, AUD, CAD, MXN and others; "﷼" by IRR, OMR, QAR, SAR
 * and YER; "лв" by BGN, KZT, KGS and UZS. "KRW" is listed twice. mapOf keeps the value of the last
 * pair for a repeated key, and both pairs hold "₩", so the map has one KRW entry with that symbol.
 * mapOf also keeps insertion order, and a repeated key does not move, so iteration shows KRW at
 * its first position. A "$" after letters, as in "BZ$" or "R$", is plain text in Kotlin because no
 * identifier or brace follows it. "\$b" and "\$U" need the backslash, because without it Kotlin
 * reads $b and $U as string templates naming b and U. Not every currencyCode used in the language
 * table is a key here. "AED" is one, but "BHD", "DZD" and "KWD" are not, and those reach the "$"
 * default in getCurrencySymbol.
 */
private val currencySymbolMap = mapOf(
    "ALL" to "Lek",
    "AFN" to "؋",
    "ARS" to "$",
    "AWG" to "ƒ",
    "AUD" to "$",
    "AZN" to "₼",
    "BSD" to "$",
    "BBD" to "$",
    "BYN" to "Br",
    "BZD" to "BZ$",
    "BMD" to "$",
    "BOB" to "\$b",
    "BAM" to "KM",
    "BWP" to "P",
    "BGN" to "лв",
    "BRL" to "R$",
    "BND" to "$",
    "KHR" to "៛",
    "CAD" to "$",
    "KYD" to "$",
    "CLP" to "$",
    "CNY" to "¥",
    "COP" to "$",
    "CRC" to "₡",
    "HRK" to "kn",
    "CUP" to "₱",
    "CZK" to "Kč",
    "DKK" to "kr",
    "DOP" to "RD$",
    "XCD" to "$",
    "EGP" to "£",
    "SVC" to "$",
    "EUR" to "€",
    "FKP" to "£",
    "FJD" to "$",
    "GHS" to "¢",
    "GIP" to "£",
    "GTQ" to "Q",
    "GGP" to "£",
    "GYD" to "$",
    "HNL" to "L",
    "HKD" to "$",
    "HUF" to "Ft",
    "ISK" to "kr",
    "INR" to "₹",
    "IDR" to "Rp",
    "IRR" to "﷼",
    "IMP" to "£",
    "ILS" to "₪",
    "JMD" to "J$",
    "JPY" to "¥",
    "JEP" to "£",
    "KZT" to "лв",
    "KPW" to "₩",
    "KRW" to "₩",
    "KGS" to "лв",
    "LAK" to "₭",
    "LBP" to "£",
    "LRD" to "$",
    "MKD" to "ден",
    "MYR" to "RM",
    "MUR" to "₨",
    "MXN" to "$",
    "MNT" to "₮",
    "MZN" to "MT",
    "NAD" to "$",
    "NPR" to "₨",
    "ANG" to "ƒ",
    "NZD" to "$",
    "NIO" to "C$",
    "NGN" to "₦",
    "NOK" to "kr",
    "OMR" to "﷼",
    "PKR" to "₨",
    "PAB" to "B/.",
    "PYG" to "Gs",
    "PEN" to "S/.",
    "PHP" to "₱",
    "PLN" to "zł",
    "QAR" to "﷼",
    "RON" to "lei",
    "RUB" to "₽",
    "SHP" to "£",
    "SAR" to "﷼",
    "RSD" to "Дин.",
    "SCR" to "₨",
    "SGD" to "$",
    "SBD" to "$",
    "SOS" to "S",
    "KRW" to "₩",
    "ZAR" to "R",
    "LKR" to "₨",
    "SEK" to "kr",
    "CHF" to "CHF",
    "SRD" to "$",
    "SYP" to "£",
    "TWD" to "NT$",
    "THB" to "฿",
    "TTD" to "TT$",
    "TRY" to "₺",
    "TVD" to "$",
    "UAH" to "₴",
    "AED" to "د.إ",
    "GBP" to "£",
    "USD" to "$",
    "UYU" to "\$U",
    "UZS" to "лв",
    "VEF" to "Bs",
    "VND" to "₫",
    "YER" to "﷼",
    "ZWD" to "Z$"
)

/**
 * Returns the raw JSON text, not parsed data, and the same String instance on every call. Each
 * caller that needs entries parses it itself. Since the text is large, parsing it once and keeping
 * the result avoids repeating that work on each call.
 */
fun getLanguagesJson(): String {
    // Kotlin Strings are immutable, so returning the shared instance lets no caller alter the text
    // that other callers receive.
    return languagesJson
}

/**
 * Returns the one shared map instance on every call rather than building a new one. Its static
 * type is the read-only Map, so callers cannot add or remove entries through it without a cast.
 * Because every call returns the same object, identity comparisons hold across calls.
 */
fun getCurrencySymbolMap(): Map<String, String> {
    // Iteration follows the declaration order of the pairs above, which is not alphabetical ("ANG"
    // comes after "NPR", "AED" near the end). A caller that shows these entries sorted has to sort
    // them itself.
    return currencySymbolMap
}

/**
 * Returns the symbol for a currency code, or "$" when the code is not a key of currencySymbolMap.
 * That includes a code in another letter case or with surrounding whitespace. For example, "GBP"
 * gives "£", while "BHD" and "gbp" both give "$". The result is never null. The "$" default lines
 * up with the "USD" default of getCurrencyCode, so a missing locale still shows "$". A known "USD"
 * and an unknown code look the same to the caller.
 */
fun getCurrencySymbol(currencyCode: String): String {
    // Map indexing returns null only for a missing key, and no stored value is null. The "$"
    // fallback therefore applies only to absent codes, while codes such as "CAD" or "HKD" return
    // their own stored "$".
    return currencySymbolMap[currencyCode] ?: "$"
}

/**
 * Looks up the given key exactly in ZWLanguages.zwLanguages and returns that entry's currency
 * code. The ?. and ?: together give "USD" in two cases: when there is no entry for the key, and
 * when the entry's currencyCode is null. The result is never null, so a caller cannot tell the
 * fallback apart from an entry that really holds "USD". Chained with getCurrencySymbol, an unknown
 * key yields "USD" and then "$".
 */
fun getCurrencyCode(locale: String): String {
    // The parameter is used as the key exactly as given, with no trimming or case change here. The
    // caller must pass the same spelling that ZWLanguages.zwLanguages uses for its keys.
    val data = ZWLanguages.zwLanguages[locale]
    // Only null triggers the fallback. Any non-null currencyCode in the entry comes back
    // unchanged, with no check that it is a key of currencySymbolMap.
    return data?.currencyCode ?: "USD"
}
